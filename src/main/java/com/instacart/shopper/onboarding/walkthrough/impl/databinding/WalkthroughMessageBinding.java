package com.instacart.shopper.onboarding.walkthrough.impl.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.instacart.design.molecules.Button;
import com.instacart.design.organisms.TopNavigationLayout;
import com.instacart.design.row.RowView;

/**
 * Also held as walkthroughMessageLayout in WalkthroughActivityBinding, where getRoot returns this
 * ConstraintLayout.
 */
public final class WalkthroughMessageBinding implements ViewBinding {
  @NonNull
  public final Button cta;

  @NonNull
  public final RowView description;

  @NonNull
  public final ImageView image;

  @NonNull
  public final ConstraintLayout rootView;

  /**
   * The title is a TopNavigationLayout, not a text view, so plain text setters do not apply.
   */
  @NonNull
  public final TopNavigationLayout title;

  public WalkthroughMessageBinding(@NonNull ConstraintLayout rootView, @NonNull Button cta,
      @NonNull RowView description, @NonNull ImageView image, @NonNull TopNavigationLayout title) {
    this.rootView = rootView;
    this.cta = cta;
    this.description = description;
    this.image = image;
    this.title = title;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
