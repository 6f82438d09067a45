/*
 * Binds the sentiment_emojis_layout layout, keeping its root ConstraintLayout and one nested
 * ConstraintLayout found by ID. inflate inflates the layout, attaches it to the parent if asked,
 * and hands the root to bind. bind throws a NullPointerException naming the ID when that child is
 * absent.
 */
package com.instacart.shopper.survey.view.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.instacart.shopper.survey.view.R;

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

  @NonNull
  public static SentimentEmojisLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SentimentEmojisLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the inflated root, not the parent, is returned and passed to
    // bind. The parent still provides layout params, and a true attachToParent needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.sentiment_emojis_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SentimentEmojisLayoutBinding bind(@NonNull View rootView) {
    // Only one child is required, so a single null check replaces the labeled-break pattern. On
    // success the root is cast to ConstraintLayout, which throws ClassCastException if it is
    // another type.
    int id = R.id.shopper_survey_emoji_layout;
    ConstraintLayout shopperSurveyEmojiLayout = ViewBindings.findChildViewById(rootView, id);
    if (shopperSurveyEmojiLayout == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    return new SentimentEmojisLayoutBinding((ConstraintLayout) rootView, shopperSurveyEmojiLayout);
  }
}
