/*
 * Keeps direct references to a screen's root ConstraintLayout and three of its views (a recycler
 * list, a top navigation layout and a footer button), so callers reach them without repeated
 * lookups. The constructor only stores views the caller has already located, because the class
 * does no lookup itself, and getRoot returns the root.
 */
package com.instacart.shopper.survey.sentiment.impl.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.instacart.design.organisms.FooterButton;
import com.instacart.design.organisms.TopNavigationLayout;
import com.instacart.shopper.epoxy.SingleContextPoolEpoxyRecyclerView;

public final class SentimentDriversScreenBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final SingleContextPoolEpoxyRecyclerView surveySentimentDriversList;

  @NonNull
  public final TopNavigationLayout surveySentimentDriversNavigationlayout;

  @NonNull
  public final FooterButton surveySentimentDriversSubmit;

  /**
   * Parameters come in a different order from the field declarations (submit button, then
   * navigation layout, then list), so positional callers must follow this signature.
   */
  public SentimentDriversScreenBinding(@NonNull ConstraintLayout rootView,
      @NonNull FooterButton surveySentimentDriversSubmit,
      @NonNull TopNavigationLayout surveySentimentDriversNavigationlayout,
      @NonNull SingleContextPoolEpoxyRecyclerView surveySentimentDriversList) {
    this.rootView = rootView;
    this.surveySentimentDriversList = surveySentimentDriversList;
    this.surveySentimentDriversNavigationlayout = surveySentimentDriversNavigationlayout;
    this.surveySentimentDriversSubmit = surveySentimentDriversSubmit;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
