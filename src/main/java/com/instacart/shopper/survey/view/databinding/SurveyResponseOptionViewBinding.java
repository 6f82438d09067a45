/*
 * Holds a FrameLayout root, a background FrameLayout and an ImageView, each set once through the
 * constructor. The class only stores references the caller has already located and exposes the
 * root through getRoot. Finding the views in the hierarchy is left to whoever constructs it.
 */
package com.instacart.shopper.survey.view.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class SurveyResponseOptionViewBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final FrameLayout shopperSurveySentimentEmojiViewBackground;

  @NonNull
  public final ImageView shopperSurveySentimentEmojiViewFace;

  public SurveyResponseOptionViewBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout shopperSurveySentimentEmojiViewBackground,
      @NonNull ImageView shopperSurveySentimentEmojiViewFace) {
    this.rootView = rootView;
    this.shopperSurveySentimentEmojiViewBackground = shopperSurveySentimentEmojiViewBackground;
    this.shopperSurveySentimentEmojiViewFace = shopperSurveySentimentEmojiViewFace;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
