/*
 * Click listener that dismisses the bottom sheet dialog it was constructed with on every click,
 * whatever view was clicked.
 */
package com.instacart.telvaren.v2.schedule;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetDialog;

public final class DismissDialogClickListener implements View.OnClickListener {
  public final BottomSheetDialog dialog;

  public DismissDialogClickListener(BottomSheetDialog dialog) {
    this.dialog = dialog;
  }

  @Override
  public final void onClick(View v) {
    this.dialog.dismiss();
  }
}
