package com.instacart.shopper.last.mile.delivery.impl.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.card.MaterialCardView;
import com.instacart.design.molecules.Button;
import com.instacart.design.organisms.TopNavigationLayout;
import com.instacart.shopper.epoxy.SingleContextPoolEpoxyRecyclerView;

public final class ActivityLastMileIntroBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final MaterialCardView buttonHolder;

  @NonNull
  public final Button isLmdIntroButton;

  @NonNull
  public final SingleContextPoolEpoxyRecyclerView isLmdIntroRv;

  @NonNull
  public final TopNavigationLayout isLmdIntroTopNav;

  public ActivityLastMileIntroBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialCardView buttonHolder, @NonNull Button isLmdIntroButton,
      @NonNull TopNavigationLayout isLmdIntroTopNav,
      @NonNull SingleContextPoolEpoxyRecyclerView isLmdIntroRv) {
    this.rootView = rootView;
    this.buttonHolder = buttonHolder;
    this.isLmdIntroButton = isLmdIntroButton;
    this.isLmdIntroRv = isLmdIntroRv;
    this.isLmdIntroTopNav = isLmdIntroTopNav;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

}
