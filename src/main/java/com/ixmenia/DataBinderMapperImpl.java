/*
 * Maps a layout id to the binding that wraps an inflated view of that layout, for the merged
 * androidx mapper that adds this one. Only the single-view getDataBinder can return a binding; the
 * view-array form, the tag lookup and the BR-id lookup always answer null or 0.
 */
package com.ixmenia;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ixmenia.databinding.ActivityHomeBinding;
import com.ixmenia.databinding.ActivityUpiBackendBinding;

/**
 * The app's data-binding layouts and the binding class of each.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    if (layoutId == R.layout.activity_home) {
      return new ActivityHomeBinding(component, view);
    }
    if (layoutId == R.layout.activity_upi_backend) {
      return new ActivityUpiBackendBinding(component, view);
    }
    // Unknown ids answer null, meaning the layout is not this mapper's.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    return 0;
  }

  @Override
  public String convertBrIdToString(int id) {
    return null;
  }
}
