/*
 * Binds the item_detail layout, whose root element is itself the single TextView, so rootView and
 * tvDetail always refer to the same object.
 */
package com.ixmenia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ixmenia.R;

public final class ItemDetailBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView tvDetail;

  private ItemDetailBinding(@NonNull TextView rootView, @NonNull TextView tvDetail) {
    this.rootView = rootView;
    this.tvDetail = tvDetail;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDetailBinding bind(@NonNull View rootView) {
    // Checked explicitly because @NonNull does not stop a null at run time, and casting null
    // succeeds in Java. Without this check, a binding with null fields would be built.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No lookup is needed here; the cast throws ClassCastException if the root is not a TextView.
    TextView tvDetail = (TextView) rootView;

    return new ItemDetailBinding((TextView) rootView, tvDetail);
  }
}
