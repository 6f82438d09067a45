package com.instacart.telvaren.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.instacart.design.organisms.TopNavigationLayout;
import com.instacart.design.view.DesignTextView;

/**
 * Holds the text view and top navigation of one layout; rootView and isTextBlobTopNav are both
 * TopNavigationLayout but kept as separate fields.
 */
public final class IsActivityTextBlobBinding implements ViewBinding {
  @NonNull
  public final TopNavigationLayout rootView;

  @NonNull
  public final DesignTextView isTextBlobText;

  @NonNull
  public final TopNavigationLayout isTextBlobTopNav;

  public IsActivityTextBlobBinding(@NonNull TopNavigationLayout rootView,
      @NonNull DesignTextView isTextBlobText, @NonNull TopNavigationLayout isTextBlobTopNav) {
    this.rootView = rootView;
    this.isTextBlobText = isTextBlobText;
    this.isTextBlobTopNav = isTextBlobTopNav;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
