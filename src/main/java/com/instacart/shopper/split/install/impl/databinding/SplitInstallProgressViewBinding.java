package com.instacart.shopper.split.install.impl.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.instacart.design.molecules.Button;
import com.instacart.design.row.RowView;

/**
 * Holds the root layout, the button and the row exactly as passed in; getRoot returns the root.
 */
public final class SplitInstallProgressViewBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final Button button;

  public final RowView row;

  public SplitInstallProgressViewBinding(ConstraintLayout rootView, Button button, RowView row) {
    this.rootView = rootView;
    this.button = button;
    this.row = row;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }
}
