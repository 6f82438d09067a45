package com.instacart.shopper.topnav.overflow.menu.item.impl.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.instacart.design.row.RowView;

/**
 * View binding for the overflow sheet. Only the root and the nested safety toolkit binding are
 * kept as fields.
 */
public final class OverflowSheetBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final BadgedSafetyToolkitBinding badgedSafetyToolkit;

  /**
   * The nested binding is stored as given, so badgedSafetyToolkit.getRoot() is a child inside this
   * sheet's root.
   */
  public OverflowSheetBinding(ConstraintLayout rootView,
      BadgedSafetyToolkitBinding badgedSafetyToolkit, RowView firstRow,
      RowView secondRow, RowView thirdRow) {
    this.rootView = rootView;
    this.badgedSafetyToolkit = badgedSafetyToolkit;
  }

  /**
   * Returns the sheet's ConstraintLayout, which is the view to attach or show.
   */
  @Override
  public final View getRoot() {
    return rootView;
  }

}
