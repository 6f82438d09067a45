/*
 * Keeps direct references to the red banner header's views for callers that fill in its title,
 * subtitle and left icon. rootView and isRedBannerContainer are separate ConstraintLayout fields
 * taken as given. getRoot returns rootView.
 */
package com.telvaren.coreui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.instacart.design.view.DesignTextView;
import com.telvaren.coreui.R;

/**
 * The views of the red banner header: its container, left icon, subtitle and title.
 */
public final class IsRedBannerHeaderViewBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout isRedBannerContainer;

  @NonNull
  public final ImageView isRedBannerLeftIcon;

  @NonNull
  public final DesignTextView isRedBannerSubtitle;

  @NonNull
  public final DesignTextView isRedBannerTitle;

  /**
   * Assigns every argument unchanged. Nothing checks that the views come from one layout or that
   * rootView differs from isRedBannerContainer.
   */
  public IsRedBannerHeaderViewBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout isRedBannerContainer, @NonNull ImageView isRedBannerLeftIcon, @NonNull DesignTextView isRedBannerSubtitle, @NonNull DesignTextView isRedBannerTitle) {
    this.rootView = rootView;
    this.isRedBannerContainer = isRedBannerContainer;
    this.isRedBannerLeftIcon = isRedBannerLeftIcon;
    this.isRedBannerSubtitle = isRedBannerSubtitle;
    this.isRedBannerTitle = isRedBannerTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
