package com.instacart.shopper.safety.alert.impl.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.instacart.design.molecules.Button;
import com.instacart.design.organisms.Footer;
import com.instacart.design.organisms.TopNavigationLayout;
import com.instacart.shopper.epoxy.SingleContextPoolEpoxyRecyclerView;

/**
 * Typed references to the safety alert activity's views. Each field is set once in the
 * constructor, is final and is declared non-null.
 */
public final class ActivitySafetyAlertBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final Button safetyAlertAction;

  @NonNull
  public final Footer safetyAlertActionContainer;

  @NonNull
  public final SingleContextPoolEpoxyRecyclerView safetyAlertContent;

  @NonNull
  public final TopNavigationLayout safetyAlertLayout;

  public ActivitySafetyAlertBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button safetyAlertAction, @NonNull Footer safetyAlertActionContainer,
      @NonNull SingleContextPoolEpoxyRecyclerView safetyAlertContent,
      @NonNull TopNavigationLayout safetyAlertLayout) {
    this.rootView = rootView;
    this.safetyAlertAction = safetyAlertAction;
    this.safetyAlertActionContainer = safetyAlertActionContainer;
    this.safetyAlertContent = safetyAlertContent;
    this.safetyAlertLayout = safetyAlertLayout;
  }

  /**
   * Returns the ConstraintLayout given to the constructor, which ViewBinding treats as the
   * layout's root view.
   */
  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
