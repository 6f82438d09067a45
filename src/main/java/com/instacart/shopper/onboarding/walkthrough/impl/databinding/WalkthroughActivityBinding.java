package com.instacart.shopper.onboarding.walkthrough.impl.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class WalkthroughActivityBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ImageView stepImage;

  /**
   * A nested binding, not a View. Reach cta, title and image through it rather than through
   * rootView.
   */
  @NonNull
  public final WalkthroughMessageBinding walkthroughMessageLayout;

  public WalkthroughActivityBinding(@NonNull FrameLayout rootView, @NonNull ImageView stepImage,
      @NonNull WalkthroughMessageBinding walkthroughMessageLayout) {
    this.rootView = rootView;
    this.stepImage = stepImage;
    this.walkthroughMessageLayout = walkthroughMessageLayout;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
