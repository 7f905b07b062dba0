/*
 * Gives typed access to the rule page layout's section container and back button, plus its root
 * LinearLayout. inflate builds the view tree and always finishes in bind, which looks up each
 * required child and constructs the binding only when all are present, so a binding never holds a
 * null view.
 */
package com.ixmenia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixmenia.R;

public final class ActivityRulePageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout containerSections;

  @NonNull
  public final ImageView ivBack;

  private ActivityRulePageBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout containerSections, @NonNull ImageView ivBack) {
    this.rootView = rootView;
    this.containerSections = containerSections;
    this.ivBack = ivBack;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRulePageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRulePageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater derive layout params from it even when not attaching; the
    // view is added below only on request, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_rule_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRulePageBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out with id still naming the missing view, so one error path
    // serves every check.
    missingId: {
      id = R.id.containerSections;
      LinearLayout containerSections = ViewBindings.findChildViewById(rootView, id);
      if (containerSections == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      return new ActivityRulePageBinding((LinearLayout) rootView, containerSections, ivBack);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
