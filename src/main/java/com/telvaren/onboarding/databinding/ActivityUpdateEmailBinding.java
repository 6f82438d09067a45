package com.telvaren.onboarding.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.instacart.design.molecules.Button;
import com.instacart.design.organisms.TopNavigationLayout;
import com.instacart.shopper.epoxy.SingleContextPoolEpoxyRecyclerView;

/**
 * Holds the update-email screen's views; getRoot returns the ConstraintLayout that contains them.
 */
public final class ActivityUpdateEmailBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TopNavigationLayout toolbar;

  @NonNull
  public final SingleContextPoolEpoxyRecyclerView updateEmailContent;

  @NonNull
  public final Button updateEmailSave;

  /**
   * The argument order differs from the field order: the save button comes second, so callers must
   * pass it before the toolbar.
   */
  public ActivityUpdateEmailBinding(@NonNull ConstraintLayout rootView, @NonNull Button updateEmailSave,
      @NonNull TopNavigationLayout toolbar,
      @NonNull SingleContextPoolEpoxyRecyclerView updateEmailContent) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.updateEmailContent = updateEmailContent;
    this.updateEmailSave = updateEmailSave;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
