/*
 * Binds a layout whose root is an ISImageViewPagerView to its ViewPager and its
 * ISViewPagerDotView, keeping typed references to all three for callers that page images and show
 * the matching dots.
 */
package com.instacart.shopper.handoff.impl.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.instacart.shopper.handoff.customer.ISImageViewPagerView;
import com.instacart.shopper.ids.shopper.legacy.ISViewPagerDotView;

public final class ViewImageViewpagerBinding implements ViewBinding {
  @NonNull
  public final ISImageViewPagerView rootView;

  @NonNull
  public final ISViewPagerDotView isImageViewpagerDotView;

  @NonNull
  public final ViewPager isImageViewpagerViewPager;

  public ViewImageViewpagerBinding(@NonNull ISImageViewPagerView rootView,
      @NonNull ISViewPagerDotView isImageViewpagerDotView,
      @NonNull ViewPager isImageViewpagerViewPager) {
    this.rootView = rootView;
    this.isImageViewpagerDotView = isImageViewpagerDotView;
    this.isImageViewpagerViewPager = isImageViewpagerViewPager;
  }

  @Override
  @NonNull
  public final View getRoot() {
    // Returns the ISImageViewPagerView itself, so the custom view serves both as the layout root
    // and as the object that holds the pager and dot children.
    return rootView;
  }
}
