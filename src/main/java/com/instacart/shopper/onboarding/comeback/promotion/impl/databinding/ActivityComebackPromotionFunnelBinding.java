/*
 * Holds typed references to the views of the comeback promotion funnel activity layout, whose root
 * is a ConstraintLayout. Both inflate overloads inflate that layout and pass its root to bind.
 * bind looks up seven required child views by ID in a fixed order and builds the binding only when
 * every one is found. The first view that is absent ends the search with a NullPointerException
 * naming that view's resource, so a layout change that drops or renames one of these IDs fails at
 * bind time rather than later.
 */
package com.instacart.shopper.onboarding.comeback.promotion.impl.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import com.instacart.shopper.onboarding.comeback.promotion.impl.R;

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

public final class ActivityComebackPromotionFunnelBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final RowView bottomRow;

  public final FooterButtons buttonFooter;

  public final ComebackPromoView comebackPromoView;

  public final LottieAnimationView confetti;

  public final GenericLoading loadingView;

  public final ScrollView mainContentScrollView;

  public final TopNavigationLayout topNavBar;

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

  @NonNull
  public static ActivityComebackPromotionFunnelBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attaching, the root gets no layout params from a parent until it
    // is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityComebackPromotionFunnelBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Always inflates unattached, because inflating with attach set would return the parent rather
    // than the new root; attaching is done separately below.
    View root = inflater.inflate(R.layout.activity_comeback_promotion_funnel, parent, false);
    if (attachToParent) {
      // A true attachToParent needs a non-null parent, or this call throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityComebackPromotionFunnelBinding bind(@NonNull View rootView) {
    // Tracks the ID of the lookup in progress so the error path below can name the view that was
    // not found.
    int id;
    // Any break leaves this block with id still set to the failed lookup; falling through to the
    // return means all seven views were found.
    missingId: {
      id = R.id.bottom_row;
      RowView bottomRow = ViewBindings.findChildViewById(rootView, id);
      if (bottomRow == null) {
        break missingId;
      }
      id = R.id.button_footer;
      FooterButtons buttonFooter = ViewBindings.findChildViewById(rootView, id);
      if (buttonFooter == null) {
        break missingId;
      }
      id = R.id.comeback_promo_view;
      ComebackPromoView comebackPromoView = ViewBindings.findChildViewById(rootView, id);
      if (comebackPromoView == null) {
        break missingId;
      }
      id = R.id.confetti;
      LottieAnimationView confetti = ViewBindings.findChildViewById(rootView, id);
      if (confetti == null) {
        break missingId;
      }
      id = R.id.loading_view;
      GenericLoading loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }
      id = R.id.main_content_scroll_view;
      ScrollView mainContentScrollView = ViewBindings.findChildViewById(rootView, id);
      if (mainContentScrollView == null) {
        break missingId;
      }
      id = R.id.top_nav_bar;
      TopNavigationLayout topNavBar = ViewBindings.findChildViewById(rootView, id);
      if (topNavBar == null) {
        break missingId;
      }
      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new ActivityComebackPromotionFunnelBinding((ConstraintLayout) rootView, bottomRow, buttonFooter, comebackPromoView, confetti, loadingView, mainContentScrollView, topNavBar);
    }
    // Turns the numeric ID into its resource name, so a missing confetti view yields a message
    // ending in that view's resource name rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
