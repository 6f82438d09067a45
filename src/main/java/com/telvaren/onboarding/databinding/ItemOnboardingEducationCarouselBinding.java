/*
 * Binds one education-carousel item: a LottieAnimationView, an image, and title and description
 * text views under a ConstraintLayout root. inflate loads the item layout and hands the root to
 * bind. bind checks the four children in order and either constructs the binding or throws a
 * NullPointerException naming the first missing id. The animation view and the image view are both
 * required, so the layout must contain each of them.
 */
package com.telvaren.onboarding.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import com.telvaren.onboarding.R;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.instacart.design.view.DesignTextView;

public final class ItemOnboardingEducationCarouselBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final LottieAnimationView eduCarouselAnimation;

  @NonNull
  public final DesignTextView eduCarouselDescription;

  @NonNull
  public final ImageView eduCarouselImage;

  @NonNull
  public final DesignTextView eduCarouselTitle;

  /**
   * Argument order is animation, description, image, title, matching bind's call; description and
   * title are both DesignTextView, so swapping them still compiles.
   */
  public ItemOnboardingEducationCarouselBinding(@NonNull ConstraintLayout rootView,
      @NonNull LottieAnimationView eduCarouselAnimation,
      @NonNull DesignTextView eduCarouselDescription, @NonNull ImageView eduCarouselImage,
      @NonNull DesignTextView eduCarouselTitle) {
    this.rootView = rootView;
    this.eduCarouselAnimation = eduCarouselAnimation;
    this.eduCarouselDescription = eduCarouselDescription;
    this.eduCarouselImage = eduCarouselImage;
    this.eduCarouselTitle = eduCarouselTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOnboardingEducationCarouselBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and does not attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOnboardingEducationCarouselBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passing false returns the item's own root rather than parent; parent still sets the layout
    // params.
    View root = inflater.inflate(R.layout.item_onboarding_education_carousel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOnboardingEducationCarouselBinding bind(@NonNull View rootView) {
    int id;
    // Lookups follow animation, description, image, title; id moves with each one.
    missingId: {
      id = R.id.edu_carousel_animation;
      LottieAnimationView eduCarouselAnimation = ViewBindings.findChildViewById(rootView, id);
      if (eduCarouselAnimation == null) {
        break missingId;
      }
      id = R.id.edu_carousel_description;
      DesignTextView eduCarouselDescription = ViewBindings.findChildViewById(rootView, id);
      if (eduCarouselDescription == null) {
        break missingId;
      }
      id = R.id.edu_carousel_image;
      ImageView eduCarouselImage = ViewBindings.findChildViewById(rootView, id);
      if (eduCarouselImage == null) {
        break missingId;
      }
      id = R.id.edu_carousel_title;
      DesignTextView eduCarouselTitle = ViewBindings.findChildViewById(rootView, id);
      if (eduCarouselTitle == null) {
        break missingId;
      }
      // The cast requires a ConstraintLayout at the item root.
      return new ItemOnboardingEducationCarouselBinding((ConstraintLayout) rootView, eduCarouselAnimation, eduCarouselDescription, eduCarouselImage, eduCarouselTitle);
    }
    // E.g. a missing edu_carousel_image, with the first two found, makes that the named id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
