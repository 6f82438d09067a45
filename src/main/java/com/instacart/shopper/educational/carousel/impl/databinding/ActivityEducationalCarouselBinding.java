package com.instacart.shopper.educational.carousel.impl.databinding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

import com.instacart.design.organisms.TopNavigationLayout;
import com.instacart.design.organisms.loading.GenericLoading;
import com.instacart.design.organisms.orientations.Orientations;

/**
 * The root is a TopNavigationLayout. carouselItems and loader are stored unchanged and never
 * reassigned after construction.
 */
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
}
