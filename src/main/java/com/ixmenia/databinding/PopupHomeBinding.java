/*
 * Binds the popup_home layout, whose root is a LinearLayout, to a Button and two ImageView fields.
 * inflate builds the tree, optionally attaches it and passes the root to bind, which builds an
 * instance only when all three views are found.
 */
package com.ixmenia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixmenia.R;

public final class PopupHomeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnOk;

  @NonNull
  public final ImageView ivClosePopup;

  @NonNull
  public final ImageView popupImage;

  /**
   * Private, so every instance comes from bind with all views present.
   */
  private PopupHomeBinding(@NonNull LinearLayout rootView, @NonNull Button btnOk,
      @NonNull ImageView ivClosePopup, @NonNull ImageView popupImage) {
    this.rootView = rootView;
    this.btnOk = btnOk;
    this.ivClosePopup = ivClosePopup;
    this.popupImage = popupImage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToParent false because true would make the inflater return parent, not
    // the layout root that bind expects. Attaching is done by addView instead, which needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.popup_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Requires btnOk, ivClosePopup and popupImage below rootView. The first missing one stops the
   * lookups and raises a NullPointerException naming it, for example
   * "com.ixmenia:id/popupImage".
   */
  @NonNull
  public static PopupHomeBinding bind(@NonNull View rootView) {
    // Holds the id being looked up, so after a break it names the failing view for the message.
    int id;
    missingId: {
      id = R.id.btnOk;
      Button btnOk = ViewBindings.findChildViewById(rootView, id);
      if (btnOk == null) {
        break missingId;
      }

      id = R.id.ivClosePopup;
      ImageView ivClosePopup = ViewBindings.findChildViewById(rootView, id);
      if (ivClosePopup == null) {
        break missingId;
      }

      id = R.id.popupImage;
      ImageView popupImage = ViewBindings.findChildViewById(rootView, id);
      if (popupImage == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout, checked only after all three
      // lookups succeed.
      return new PopupHomeBinding((LinearLayout) rootView, btnOk, ivClosePopup, popupImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
