/*
 * Holds typed references to the rewards-detail screen's root layout, list, top navigation and
 * redeem footer button. The inflate overloads build the view tree from its layout resource and
 * pass the root to bind. bind looks up the three child views and builds the binding, and callers
 * then read the public fields or getRoot.
 */
package com.instacart.shopper.achievement.rewards.detail.screen.impl.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.viewbinding.ViewBindings;
import com.instacart.shopper.achievement.rewards.detail.screen.impl.R;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.instacart.design.organisms.FooterButton;
import com.instacart.design.organisms.TopNavigationLayout;
import com.instacart.shopper.epoxy.SingleContextPoolEpoxyRecyclerView;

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
   * Takes the footer button, navigation and list in the reverse of the field order, and bind
   * passes them in this constructor order.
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

    /**
     * Inflates without a parent, so no parent layout params are applied and nothing is attached.
     */
    public static ActivityAchievementRewardsDetailBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityAchievementRewardsDetailBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Always inflates with attachToParent false and adds the root by hand below, so the
        // returned binding wraps the layout root rather than the parent. parent must be non-null
        // when attachToParent is true.
        View root = inflater.inflate(R.layout.activity_achievement_rewards_detail, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up each bound view by its id; a missing one throws NullPointerException naming its id.
     */
    public static ActivityAchievementRewardsDetailBinding bind(View rootView) {
        // id keeps the id of the last lookup. When a lookup fails and the block breaks out, the
        // exception therefore names the first missing view, checked in footer, navigation, list
        // order.
        int id = 0;
        missingId: {
            id = R.id.achievement_rewards_detail_redeem_cta;
            FooterButton achievementRewardsDetailRedeemCta = ViewBindings.findChildViewById(rootView, id);
            if (achievementRewardsDetailRedeemCta == null) {
                break missingId;
            }
            id = R.id.achievement_rewards_detail_nav;
            TopNavigationLayout achievementRewardsDetailNav = ViewBindings.findChildViewById(rootView, id);
            if (achievementRewardsDetailNav == null) {
                break missingId;
            }
            id = R.id.achievement_rewards_detail_list;
            SingleContextPoolEpoxyRecyclerView achievementRewardsDetailList = ViewBindings.findChildViewById(rootView, id);
            if (achievementRewardsDetailList == null) {
                break missingId;
            }
            // Casts the root to ConstraintLayout, so a root of any other view type throws
            // ClassCastException.
            return new ActivityAchievementRewardsDetailBinding((ConstraintLayout) rootView, achievementRewardsDetailRedeemCta, achievementRewardsDetailNav, achievementRewardsDetailList);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
