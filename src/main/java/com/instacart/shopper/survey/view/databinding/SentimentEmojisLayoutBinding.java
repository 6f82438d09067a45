package com.instacart.shopper.survey.view.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Holds the root and the inner emoji ConstraintLayout. Both are non-null and set once by the
 * constructor.
 */
public final class SentimentEmojisLayoutBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout shopperSurveyEmojiLayout;

  public SentimentEmojisLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout shopperSurveyEmojiLayout) {
    this.rootView = rootView;
    this.shopperSurveyEmojiLayout = shopperSurveyEmojiLayout;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
