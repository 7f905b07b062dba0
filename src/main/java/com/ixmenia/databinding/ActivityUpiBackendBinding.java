/*
 * Built by the app's mapper from a layout that is already inflated, the constructor looks up every
 * child by id once and stores it in a final field. The layout declares no variables or
 * observables, so the ViewDataBinding hooks at the end have no work to do.
 */
package com.ixmenia.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.ixmenia.R;

/**
 * Typed handles to R.layout.activity_upi_backend, which DataBindingUtil binds through the app's
 * DataBinderMapperImpl. mainLayout is the root.
 */
public class ActivityUpiBackendBinding extends ViewDataBinding {
  @NonNull
  public final EditText amountField;

  @NonNull
  public final LinearLayout containerSections;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final LinearLayout mainLayout;

  @NonNull
  public final MaterialButton materialButton1;

  @NonNull
  public final MaterialButton materialButton2;

  @NonNull
  public final MaterialButton materialButton3;

  @NonNull
  public final MaterialButton materialButton4;

  @NonNull
  public final TextView minimun;

  @NonNull
  public final Button pay;

  @NonNull
  public final TextView rulePageId;

  @NonNull
  public final RecyclerView rvlist;

  @NonNull
  public final TextView tvAddAmountText;

  @NonNull
  public final TextView tvHeader;

  @NonNull
  public final TextView walletAmount;

  public ActivityUpiBackendBinding(DataBindingComponent component, @NonNull View root) {
    // A count of 0 registers no observable fields with the base class for change tracking.
    super(component, root, 0);
    // findChildViewById searches every descendant of root but never root itself, which is why
    // mainLayout is assigned directly; the lookups are independent, so their order does not
    // matter.
    this.amountField = ViewBindings.findChildViewById(root, R.id.amountField);
    this.containerSections = ViewBindings.findChildViewById(root, R.id.containerSections);
    this.ivBack = ViewBindings.findChildViewById(root, R.id.ivBack);
    // The cast requires the layout's root to be a LinearLayout, or construction throws
    // ClassCastException.
    this.mainLayout = (LinearLayout) root;
    this.materialButton1 = ViewBindings.findChildViewById(root, R.id.materialButton1);
    this.materialButton2 = ViewBindings.findChildViewById(root, R.id.materialButton2);
    this.materialButton3 = ViewBindings.findChildViewById(root, R.id.materialButton3);
    this.materialButton4 = ViewBindings.findChildViewById(root, R.id.materialButton4);
    this.minimun = ViewBindings.findChildViewById(root, R.id.minimun);
    this.pay = ViewBindings.findChildViewById(root, R.id.pay);
    this.rulePageId = ViewBindings.findChildViewById(root, R.id.rulePageId);
    this.rvlist = ViewBindings.findChildViewById(root, R.id.rvlist);
    this.tvAddAmountText = ViewBindings.findChildViewById(root, R.id.tvAddAmountText);
    this.tvHeader = ViewBindings.findChildViewById(root, R.id.tvHeader);
    this.walletAmount = ViewBindings.findChildViewById(root, R.id.walletAmount);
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
