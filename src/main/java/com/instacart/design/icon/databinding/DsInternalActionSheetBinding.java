package com.instacart.design.icon.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.instacart.design.molecules.Button;
import com.instacart.design.row.RowView;
import com.instacart.design.view.DesignTextView;

/**
 * Binds an action sheet in a NestedScrollView: a description, a secondary button and five fixed
 * option rows.
 */
public final class DsInternalActionSheetBinding implements ViewBinding {
  @NonNull
  public final NestedScrollView rootView;

  @NonNull
  public final DesignTextView descriptionView;

  @NonNull
  public final Button secondaryActionView;

  /**
   * Option rows are fixed slots numbered 1 to 5; because every field is non-null, a sheet with
   * fewer options still holds all five views.
   */
  @NonNull
  public final RowView sheetOptionView1;

  @NonNull
  public final RowView sheetOptionView2;

  @NonNull
  public final RowView sheetOptionView3;

  @NonNull
  public final RowView sheetOptionView4;

  @NonNull
  public final RowView sheetOptionView5;

  public DsInternalActionSheetBinding(@NonNull NestedScrollView rootView,
      @NonNull DesignTextView descriptionView, @NonNull Button secondaryActionView,
      @NonNull RowView sheetOptionView1, @NonNull RowView sheetOptionView2,
      @NonNull RowView sheetOptionView3, @NonNull RowView sheetOptionView4,
      @NonNull RowView sheetOptionView5) {
    this.rootView = rootView;
    this.descriptionView = descriptionView;
    this.secondaryActionView = secondaryActionView;
    this.sheetOptionView1 = sheetOptionView1;
    this.sheetOptionView2 = sheetOptionView2;
    this.sheetOptionView3 = sheetOptionView3;
    this.sheetOptionView4 = sheetOptionView4;
    this.sheetOptionView5 = sheetOptionView5;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
