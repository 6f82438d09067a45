package com.instacart.shopper.reimbursement.list.impl.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.instacart.design.organisms.FooterButton;
import com.instacart.design.organisms.TopNavigationLayout;
import com.instacart.shopper.epoxy.SingleContextPoolEpoxyRecyclerView;

/**
 * Holds the reimbursement list screen's views. All fields are final and set once.
 */
public final class ActivityReimbursementListBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final FooterButton reimbursementCta;

  @NonNull
  public final SingleContextPoolEpoxyRecyclerView reimbursementList;

  @NonNull
  public final TopNavigationLayout reimbursementNav;

  /**
   * The parameter order differs from the field order: the nav comes before the list. Callers must
   * pass them in this order, or the types will not match.
   */
  public ActivityReimbursementListBinding(@NonNull ConstraintLayout rootView,
      @NonNull FooterButton reimbursementCta,
      @NonNull TopNavigationLayout reimbursementNav,
      @NonNull SingleContextPoolEpoxyRecyclerView reimbursementList) {
    this.rootView = rootView;
    this.reimbursementCta = reimbursementCta;
    this.reimbursementList = reimbursementList;
    this.reimbursementNav = reimbursementNav;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
