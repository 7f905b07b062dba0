/*
 * Binds the views of the navigation_menu layout, whose root is a NavigationView, to typed fields.
 * inflate builds that tree, optionally adds it to a parent and passes the root to bind, which can
 * also be called on a tree inflated elsewhere. bind looks each child id up in a fixed order,
 * throws on the first one that is absent, and otherwise hands every view to the private
 * constructor. The root appears twice in the result: as rootView, returned by getRoot, and as the
 * public navigationDrawer field, which is the same object.
 */
package com.ixmenia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.navigation.NavigationView;
import com.ixmenia.R;

public final class NavigationMenuBinding implements ViewBinding {
  /**
   * Root NavigationView, cast from the View given to bind; navigationDrawer holds the same
   * reference.
   */
  @NonNull
  private final NavigationView rootView;

  @NonNull
  public final RelativeLayout addAccountdetails;

  @NonNull
  public final RelativeLayout addMoneyLayout;

  @NonNull
  public final RelativeLayout bidHhh;

  @NonNull
  public final RelativeLayout changePassword;

  /**
   * One of the ImageView children; bind requires it like every other listed view.
   */
  @NonNull
  public final ImageView closedrawer;

  @NonNull
  public final RelativeLayout editprofile;

  @NonNull
  public final RelativeLayout feedbackLayout;

  @NonNull
  public final RelativeLayout gameRate;

  @NonNull
  public final RelativeLayout helpLayout;

  @NonNull
  public final RelativeLayout historyGameLayout;

  @NonNull
  public final RelativeLayout historyLayout;

  @NonNull
  public final RelativeLayout howToPlayLayout;

  @NonNull
  public final ImageView ivUserProfile;

  @NonNull
  public final RelativeLayout ivUserProfileLayout;

  @NonNull
  public final RelativeLayout logoutLayout;

  @NonNull
  public final RelativeLayout myAppliedGameLayout;

  @NonNull
  public final RelativeLayout myUpdateappLayout;

  @NonNull
  public final RelativeLayout myWiningGameLayout;

  /**
   * Filled by bind with the root view itself rather than by a child lookup, so it is identical to
   * what getRoot returns.
   */
  @NonNull
  public final NavigationView navigationDrawer;

  @NonNull
  public final RelativeLayout notificationID;

  @NonNull
  public final RelativeLayout refundPolicyLayout;

  @NonNull
  public final RelativeLayout resetPinLayout;

  @NonNull
  public final RelativeLayout shareAppEarnLayout;

  @NonNull
  public final RelativeLayout termsConditionLayout;

  @NonNull
  public final TextView tvUserName;

  @NonNull
  public final RelativeLayout withDrawHistorLayout;

  @NonNull
  public final RelativeLayout withDrawLayout;

  /**
   * Private, so bind is the only source of instances and every field is non-null once one exists.
   */
  private NavigationMenuBinding(@NonNull NavigationView rootView,
      @NonNull RelativeLayout addAccountdetails, @NonNull RelativeLayout addMoneyLayout,
      @NonNull RelativeLayout bidHhh, @NonNull RelativeLayout changePassword,
      @NonNull ImageView closedrawer, @NonNull RelativeLayout editprofile,
      @NonNull RelativeLayout feedbackLayout, @NonNull RelativeLayout gameRate,
      @NonNull RelativeLayout helpLayout, @NonNull RelativeLayout historyGameLayout,
      @NonNull RelativeLayout historyLayout, @NonNull RelativeLayout howToPlayLayout,
      @NonNull ImageView ivUserProfile, @NonNull RelativeLayout ivUserProfileLayout,
      @NonNull RelativeLayout logoutLayout, @NonNull RelativeLayout myAppliedGameLayout,
      @NonNull RelativeLayout myUpdateappLayout, @NonNull RelativeLayout myWiningGameLayout,
      @NonNull NavigationView navigationDrawer, @NonNull RelativeLayout notificationID,
      @NonNull RelativeLayout refundPolicyLayout, @NonNull RelativeLayout resetPinLayout,
      @NonNull RelativeLayout shareAppEarnLayout, @NonNull RelativeLayout termsConditionLayout,
      @NonNull TextView tvUserName, @NonNull RelativeLayout withDrawHistorLayout,
      @NonNull RelativeLayout withDrawLayout) {
    // Assigns views in the order bind passes them. The parameter list must stay aligned with the
    // call in bind, because many adjacent parameters share the RelativeLayout type and a swap
    // would still compile.
    this.rootView = rootView;
    this.addAccountdetails = addAccountdetails;
    this.addMoneyLayout = addMoneyLayout;
    this.bidHhh = bidHhh;
    this.changePassword = changePassword;
    this.closedrawer = closedrawer;
    this.editprofile = editprofile;
    this.feedbackLayout = feedbackLayout;
    this.gameRate = gameRate;
    this.helpLayout = helpLayout;
    this.historyGameLayout = historyGameLayout;
    this.historyLayout = historyLayout;
    this.howToPlayLayout = howToPlayLayout;
    this.ivUserProfile = ivUserProfile;
    this.ivUserProfileLayout = ivUserProfileLayout;
    this.logoutLayout = logoutLayout;
    this.myAppliedGameLayout = myAppliedGameLayout;
    this.myUpdateappLayout = myUpdateappLayout;
    this.myWiningGameLayout = myWiningGameLayout;
    this.navigationDrawer = navigationDrawer;
    this.notificationID = notificationID;
    this.refundPolicyLayout = refundPolicyLayout;
    this.resetPinLayout = resetPinLayout;
    this.shareAppEarnLayout = shareAppEarnLayout;
    this.termsConditionLayout = termsConditionLayout;
    this.tvUserName = tvUserName;
    this.withDrawHistorLayout = withDrawHistorLayout;
    this.withDrawLayout = withDrawLayout;
  }

  /**
   * Returns the NavigationView root, the same object as navigationDrawer, as ViewBinding requires.
   */
  @Override
  @NonNull
  public NavigationView getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root gets no LayoutParams from one, and the tree stays detached until a
   * caller adds it.
   */
  @NonNull
  public static NavigationMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NavigationMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching, since inflate with true would return parent instead
    // of the NavigationView root that bind needs. parent is still passed so LayoutParams can be
    // built for the root.
    View root = inflater.inflate(R.layout.navigation_menu, parent, false);
    if (attachToParent) {
      // Calling with attachToParent true and a null parent fails here, so a parent must be
      // supplied with it.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NavigationMenuBinding bind(@NonNull View rootView) {
    // Set before each lookup, so after a break it still holds the id that failed. Because every
    // break comes after an assignment, the read below the block compiles.
    int id;
    // Each failed lookup breaks out of this block, skipping the return and reaching the throw.
    // Lookups run in declared order, so a layout missing both gameRate and tvUserName is reported
    // as missing gameRate.
    missingId: {
      id = R.id.addAccountdetails;
      // findChildViewById is generic, so its result is cast to the declared local type. A view
      // with this id but a different class raises ClassCastException rather than the missing-id
      // exception.
      RelativeLayout addAccountdetails = ViewBindings.findChildViewById(rootView, id);
      if (addAccountdetails == null) {
        break missingId;
      }

      id = R.id.addMoneyLayout;
      RelativeLayout addMoneyLayout = ViewBindings.findChildViewById(rootView, id);
      if (addMoneyLayout == null) {
        break missingId;
      }

      id = R.id.bidHhh;
      RelativeLayout bidHhh = ViewBindings.findChildViewById(rootView, id);
      if (bidHhh == null) {
        break missingId;
      }

      id = R.id.changePassword;
      RelativeLayout changePassword = ViewBindings.findChildViewById(rootView, id);
      if (changePassword == null) {
        break missingId;
      }

      id = R.id.closedrawer;
      ImageView closedrawer = ViewBindings.findChildViewById(rootView, id);
      if (closedrawer == null) {
        break missingId;
      }

      id = R.id.editprofile;
      RelativeLayout editprofile = ViewBindings.findChildViewById(rootView, id);
      if (editprofile == null) {
        break missingId;
      }

      id = R.id.feedbackLayout;
      RelativeLayout feedbackLayout = ViewBindings.findChildViewById(rootView, id);
      if (feedbackLayout == null) {
        break missingId;
      }

      id = R.id.gameRate;
      RelativeLayout gameRate = ViewBindings.findChildViewById(rootView, id);
      if (gameRate == null) {
        break missingId;
      }

      id = R.id.helpLayout;
      RelativeLayout helpLayout = ViewBindings.findChildViewById(rootView, id);
      if (helpLayout == null) {
        break missingId;
      }

      id = R.id.historyGameLayout;
      RelativeLayout historyGameLayout = ViewBindings.findChildViewById(rootView, id);
      if (historyGameLayout == null) {
        break missingId;
      }

      id = R.id.historyLayout;
      RelativeLayout historyLayout = ViewBindings.findChildViewById(rootView, id);
      if (historyLayout == null) {
        break missingId;
      }

      id = R.id.howToPlayLayout;
      RelativeLayout howToPlayLayout = ViewBindings.findChildViewById(rootView, id);
      if (howToPlayLayout == null) {
        break missingId;
      }

      id = R.id.ivUserProfile;
      ImageView ivUserProfile = ViewBindings.findChildViewById(rootView, id);
      if (ivUserProfile == null) {
        break missingId;
      }

      id = R.id.ivUserProfileLayout;
      RelativeLayout ivUserProfileLayout = ViewBindings.findChildViewById(rootView, id);
      if (ivUserProfileLayout == null) {
        break missingId;
      }

      id = R.id.logoutLayout;
      RelativeLayout logoutLayout = ViewBindings.findChildViewById(rootView, id);
      if (logoutLayout == null) {
        break missingId;
      }

      id = R.id.myAppliedGameLayout;
      RelativeLayout myAppliedGameLayout = ViewBindings.findChildViewById(rootView, id);
      if (myAppliedGameLayout == null) {
        break missingId;
      }

      id = R.id.myUpdateappLayout;
      RelativeLayout myUpdateappLayout = ViewBindings.findChildViewById(rootView, id);
      if (myUpdateappLayout == null) {
        break missingId;
      }

      id = R.id.myWiningGameLayout;
      RelativeLayout myWiningGameLayout = ViewBindings.findChildViewById(rootView, id);
      if (myWiningGameLayout == null) {
        break missingId;
      }

      // The root is cast here rather than looked up, and id is left unchanged. A root that is not
      // a NavigationView raises ClassCastException, but only after the lookups above have
      // succeeded, so an absent earlier child is reported first.
      NavigationView navigationDrawer = (NavigationView) rootView;

      // Lookups resume after the cast, and a failure from here on still reaches the same throw
      // with this id.
      id = R.id.notificationID;
      RelativeLayout notificationID = ViewBindings.findChildViewById(rootView, id);
      if (notificationID == null) {
        break missingId;
      }

      id = R.id.refundPolicyLayout;
      RelativeLayout refundPolicyLayout = ViewBindings.findChildViewById(rootView, id);
      if (refundPolicyLayout == null) {
        break missingId;
      }

      id = R.id.resetPinLayout;
      RelativeLayout resetPinLayout = ViewBindings.findChildViewById(rootView, id);
      if (resetPinLayout == null) {
        break missingId;
      }

      id = R.id.shareAppEarnLayout;
      RelativeLayout shareAppEarnLayout = ViewBindings.findChildViewById(rootView, id);
      if (shareAppEarnLayout == null) {
        break missingId;
      }

      id = R.id.termsConditionLayout;
      RelativeLayout termsConditionLayout = ViewBindings.findChildViewById(rootView, id);
      if (termsConditionLayout == null) {
        break missingId;
      }

      id = R.id.tvUserName;
      TextView tvUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvUserName == null) {
        break missingId;
      }

      id = R.id.withDrawHistorLayout;
      RelativeLayout withDrawHistorLayout = ViewBindings.findChildViewById(rootView, id);
      if (withDrawHistorLayout == null) {
        break missingId;
      }

      id = R.id.withDrawLayout;
      RelativeLayout withDrawLayout = ViewBindings.findChildViewById(rootView, id);
      if (withDrawLayout == null) {
        break missingId;
      }

      // The root is cast a second time here; this cannot fail once the earlier cast has passed.
      return new NavigationMenuBinding((NavigationView) rootView, addAccountdetails, addMoneyLayout,
          bidHhh, changePassword, closedrawer, editprofile, feedbackLayout, gameRate, helpLayout,
          historyGameLayout, historyLayout, howToPlayLayout, ivUserProfile, ivUserProfileLayout,
          logoutLayout, myAppliedGameLayout, myUpdateappLayout, myWiningGameLayout,
          navigationDrawer, notificationID, refundPolicyLayout, resetPinLayout, shareAppEarnLayout,
          termsConditionLayout, tvUserName, withDrawHistorLayout, withDrawLayout);
    }
    // Resolves the id to its full resource name, for example "com.ixmenia:id/withDrawLayout", so
    // the message says which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown instead of returning a partly filled binding, so no field is ever left null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
