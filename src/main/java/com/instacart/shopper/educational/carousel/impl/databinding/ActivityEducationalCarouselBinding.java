/*
 * Binds the educational carousel layout, rooted in a TopNavigationLayout, to its Orientations
 * carousel and GenericLoading loader. The inflate overloads build the view tree and pass its root
 * to bind. Bind resolves both children by id and stores them in public final fields, with the root
 * cast to TopNavigationLayout.
 */
package com.instacart.shopper.educational.carousel.impl.databinding;

import com.instacart.shopper.educational.carousel.impl.R;
import androidx.viewbinding.ViewBindings;
import androidx.annotation.Nullable;
import androidx.annotation.NonNull;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;

import androidx.viewbinding.ViewBinding;

import com.instacart.design.organisms.TopNavigationLayout;
import com.instacart.design.organisms.loading.GenericLoading;
import com.instacart.design.organisms.orientations.Orientations;

public final class ActivityEducationalCarouselBinding implements ViewBinding {
  public final TopNavigationLayout rootView;

  public final Orientations carouselItems;

  public final GenericLoading loader;

  public ActivityEducationalCarouselBinding(TopNavigationLayout rootView,
      Orientations carouselItems, GenericLoading loader) {
    this.rootView = rootView;
    this.carouselItems = carouselItems;
    this.loader = loader;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEducationalCarouselBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attach, leaving the caller to place the returned root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEducationalCarouselBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Attach stays false during inflation so the returned view is the layout root that bind casts.
    // The parent is annotated as nullable, yet attachToParent true with a null parent fails at
    // addView.
    View root = inflater.inflate(R.layout.activity_educational_carousel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEducationalCarouselBinding bind(@NonNull View rootView) {
    // The first required child that is absent ends the search, and its id names the error.
    int id;
    missingId: {
      // Carousel items are resolved before the loader, so they are named if both are absent.
      id = R.id.carousel_items;
      Orientations carouselItems = ViewBindings.findChildViewById(rootView, id);
      if (carouselItems == null) {
        break missingId;
      }

      id = R.id.loader;
      GenericLoading loader = ViewBindings.findChildViewById(rootView, id);
      if (loader == null) {
        break missingId;
      }

      return new ActivityEducationalCarouselBinding((TopNavigationLayout) rootView, carouselItems, loader);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
