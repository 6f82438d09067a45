package com.instacart.telvaren.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.instacart.trailmix.TMRow;

public final class ItemInAppRedirectBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TMRow inAppRedirectCta;

  @NonNull
  public final TMRow inAppRedirectTitle;

  /**
   * Both row arguments are TMRow, so swapping cta and title still compiles; the order is cta
   * first, then title.
   */
  public ItemInAppRedirectBinding(@NonNull ConstraintLayout rootView,
      @NonNull TMRow inAppRedirectCta, @NonNull TMRow inAppRedirectTitle) {
    this.rootView = rootView;
    this.inAppRedirectCta = inAppRedirectCta;
    this.inAppRedirectTitle = inAppRedirectTitle;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
