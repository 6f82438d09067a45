package com.instacart.shopper.achievement.rewards.detail.screen.impl.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.instacart.design.organisms.FooterButton;
import com.instacart.design.organisms.TopNavigationLayout;
import com.instacart.shopper.epoxy.SingleContextPoolEpoxyRecyclerView;

/**
 * Holds the views of the rewards detail screen layout. Every field is set once in the constructor
 * and never reassigned.
 */
public final class ActivityAchievementRewardsDetailBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final SingleContextPoolEpoxyRecyclerView achievementRewardsDetailList;

  @NonNull
  public final TopNavigationLayout achievementRewardsDetailNav;

  @NonNull
  public final FooterButton achievementRewardsDetailRedeemCta;

  /**
   * The parameters come in a different order than the fields are declared. All four types differ,
   * so swapped arguments fail to compile. Null is not checked here despite the annotations.
   */
  public ActivityAchievementRewardsDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull FooterButton achievementRewardsDetailRedeemCta,
      @NonNull TopNavigationLayout achievementRewardsDetailNav,
      @NonNull SingleContextPoolEpoxyRecyclerView achievementRewardsDetailList) {
    this.rootView = rootView;
    this.achievementRewardsDetailList = achievementRewardsDetailList;
    this.achievementRewardsDetailNav = achievementRewardsDetailNav;
    this.achievementRewardsDetailRedeemCta = achievementRewardsDetailRedeemCta;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
