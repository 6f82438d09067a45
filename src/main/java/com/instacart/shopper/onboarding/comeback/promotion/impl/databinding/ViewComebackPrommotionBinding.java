package com.instacart.shopper.onboarding.comeback.promotion.impl.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.instacart.design.view.DesignTextView;

/**
 * Typed references into the promotion card layout. The fields are final and set once in the
 * constructor.
 */
public final class ViewComebackPrommotionBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final ImageView bannerImage;

  public final DesignTextView header;

  public final DesignTextView message;

  public final DesignTextView subheader;

  public ViewComebackPrommotionBinding(ConstraintLayout rootView,
      ImageView bannerImage, DesignTextView header, DesignTextView message,
      DesignTextView subheader) {
    this.rootView = rootView;
    this.bannerImage = bannerImage;
    this.header = header;
    this.message = message;
    this.subheader = subheader;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }
}
