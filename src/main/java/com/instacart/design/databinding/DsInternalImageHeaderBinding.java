package com.instacart.design.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.instacart.design.organisms.visualheader.ImageHeaderView;
import com.instacart.design.view.DesignTextView;
import com.instacart.design.view.internal.FixedSizeImageView;

/**
 * Holds the views of the image header layout, with the ImageHeaderView itself as the root and
 * every field annotated non-null.
 */
public final class DsInternalImageHeaderBinding implements ViewBinding {
  @NonNull
  public final ImageHeaderView rootView;

  @NonNull
  public final View headerBackground;

  @NonNull
  public final DesignTextView headerCollapsedTitle;

  @NonNull
  public final DesignTextView headerExpandedSubtitle;

  @NonNull
  public final DesignTextView headerExpandedTitle;

  @NonNull
  public final FixedSizeImageView headerImage;

  @NonNull
  public final View headerNavIconBackground;

  @NonNull
  public final Guideline headerTopBarBottomGuideline;

  @NonNull
  public final Guideline headerTopBarTopGuideline;

  public DsInternalImageHeaderBinding(@NonNull ImageHeaderView rootView,
      @NonNull View headerBackground, @NonNull DesignTextView headerCollapsedTitle,
      @NonNull DesignTextView headerExpandedSubtitle,
      @NonNull DesignTextView headerExpandedTitle, @NonNull FixedSizeImageView headerImage,
      @NonNull View headerNavIconBackground, @NonNull View headerNavIcon,
      @NonNull Guideline headerTopBarBottomGuideline, @NonNull Guideline headerTopBarTopGuideline) {
    this.rootView = rootView;
    this.headerBackground = headerBackground;
    this.headerCollapsedTitle = headerCollapsedTitle;
    this.headerExpandedSubtitle = headerExpandedSubtitle;
    this.headerExpandedTitle = headerExpandedTitle;
    this.headerImage = headerImage;
    this.headerNavIconBackground = headerNavIconBackground;
    // The constructor takes the bottom guideline before the top one; swapping them still compiles
    // because both are Guideline, so keep the argument order in step.
    this.headerTopBarBottomGuideline = headerTopBarBottomGuideline;
    this.headerTopBarTopGuideline = headerTopBarTopGuideline;
  }

  /**
   * Returns the same ImageHeaderView as the rootView field, typed as a plain View.
   */
  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
