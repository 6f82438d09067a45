package com.instacart.design.icon.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.instacart.design.molecules.Button;

/**
 * Binds a selection sheet: a ConstraintLayout root holding a RecyclerView and one secondary
 * Button.
 */
public final class DsInternalSelectionSheetBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final Button secondaryActionView;

  public DsInternalSelectionSheetBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView recyclerView, @NonNull Button secondaryActionView) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.secondaryActionView = secondaryActionView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
