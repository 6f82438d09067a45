package com.instacart.design.icon.databinding;

import android.view.View;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.instacart.design.molecules.Button;

/**
 * Binds a content sheet in a NestedScrollView: a ConstraintLayout container, primary and secondary
 * buttons, and a Space named buttonSpacing.
 */
public final class DsInternalStandardContentSheetBinding implements ViewBinding {
  @NonNull
  public final NestedScrollView rootView;

  @NonNull
  public final Space buttonSpacing;

  @NonNull
  public final Button primaryActionView;

  @NonNull
  public final Button secondaryActionView;

  @NonNull
  public final ConstraintLayout sheetContainer;

  public DsInternalStandardContentSheetBinding(@NonNull NestedScrollView rootView,
      @NonNull Space buttonSpacing, @NonNull Button primaryActionView,
      @NonNull Button secondaryActionView, @NonNull ConstraintLayout sheetContainer) {
    this.rootView = rootView;
    this.buttonSpacing = buttonSpacing;
    this.primaryActionView = primaryActionView;
    this.secondaryActionView = secondaryActionView;
    this.sheetContainer = sheetContainer;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
