/*
 * Built by the app's mapper from a home layout that is already inflated, it resolves each view
 * once in the constructor and holds no binding state afterwards; the variable and update hooks
 * below all do nothing.
 */
package com.ixmenia.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.ixmenia.R;

/**
 * Typed handles to R.layout.activity_home, which DataBindingUtil binds through the app's
 * DataBinderMapperImpl. The drawer is the root; rightDrawer binds the included navigation_menu.
 */
public class ActivityHomeBinding extends ViewDataBinding {
  @NonNull
  public final BottomNavigationView bottomNavigationView;

  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final NavigationMenuBinding rightDrawer;

  public ActivityHomeBinding(DataBindingComponent component, @NonNull View root) {
    // A local field count of 0 registers no observables, which is why onFieldChange and
    // hasPendingBindings can answer false.
    super(component, root, 0);
    this.bottomNavigationView = ViewBindings.findChildViewById(root, R.id.bottomNavigationView);
    // The cast requires the layout's root to be a DrawerLayout; any other root throws
    // ClassCastException here.
    this.drawerLayout = (DrawerLayout) root;
    this.rightDrawer = NavigationMenuBinding.bind(root.findViewById(R.id.rightDrawer));
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object value) {
    return false;
  }

  @Override
  protected void executeBindings() {
  }

  @Override
  public void invalidateAll() {
  }

  @Override
  public boolean hasPendingBindings() {
    return false;
  }
}
