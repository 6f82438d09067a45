package com.instacart.shopper.onboarding.comeback.promotion.impl.databinding;

import android.view.View;
import android.widget.ScrollView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.instacart.design.organisms.TopNavigationLayout;
import com.instacart.design.organisms.loading.GenericLoading;
import com.instacart.design.row.RowView;
import com.instacart.shopper.onboarding.comeback.promotion.ComebackPromoView;
import com.instacart.shopper.onboarding.utils.views.FooterButtons;

/**
 * Typed view references for the promotion funnel activity. The fields are final and set once in
 * the constructor, so a binding always points at the same views.
 */
public final class ActivityComebackPromotionFunnelBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final RowView bottomRow;

  public final FooterButtons buttonFooter;

  public final ComebackPromoView comebackPromoView;

  public final LottieAnimationView confetti;

  public final GenericLoading loadingView;

  public final ScrollView mainContentScrollView;

  public final TopNavigationLayout topNavBar;

  /**
   * The arguments are stored as given, with no null checks. The caller must pass views from the
   * same inflated hierarchy.
   */
  public ActivityComebackPromotionFunnelBinding(ConstraintLayout rootView,
      RowView bottomRow, FooterButtons buttonFooter,
      ComebackPromoView comebackPromoView, LottieAnimationView confetti,
      GenericLoading loadingView, ScrollView mainContentScrollView,
      TopNavigationLayout topNavBar) {
    this.rootView = rootView;
    this.bottomRow = bottomRow;
    this.buttonFooter = buttonFooter;
    this.comebackPromoView = comebackPromoView;
    this.confetti = confetti;
    this.loadingView = loadingView;
    this.mainContentScrollView = mainContentScrollView;
    this.topNavBar = topNavBar;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }
}
