package com.instacart.shopper.shopping.list.impl.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.instacart.design.row.RowView;

/**
 * View binding whose getRoot always returns the ConstraintLayout passed to the constructor.
 */
public final class AddOnItemSheetBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public AddOnItemSheetBinding(ConstraintLayout rootView, RowView firstRow, RowView secondRow,
      RowView thirdRow, View extraView) {
    this.rootView = rootView;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }
}
