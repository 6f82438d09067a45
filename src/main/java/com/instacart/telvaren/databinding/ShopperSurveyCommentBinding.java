package com.instacart.telvaren.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.instacart.design.view.DesignTextView;

/**
 * Binds the comment input, submit button and title under a ConstraintLayout root.
 */
public final class ShopperSurveyCommentBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final EditText isSurveyCommentInput;

  /**
   * Plain android.widget.Button here, unlike the design-library Button used by other bindings in
   * this package.
   */
  @NonNull
  public final Button isSurveyCommentSubmit;

  @NonNull
  public final DesignTextView isSurveyCommentTitle;

  public ShopperSurveyCommentBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText isSurveyCommentInput, @NonNull Button isSurveyCommentSubmit,
      @NonNull DesignTextView isSurveyCommentTitle) {
    this.rootView = rootView;
    this.isSurveyCommentInput = isSurveyCommentInput;
    this.isSurveyCommentSubmit = isSurveyCommentSubmit;
    this.isSurveyCommentTitle = isSurveyCommentTitle;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
