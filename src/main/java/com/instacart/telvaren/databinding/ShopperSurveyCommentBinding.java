/*
 * Gives typed access to the survey comment layout: an EditText input, a Button submit and a title
 * inside a ConstraintLayout. The inflate overloads inflate shopper_survey_comment and pass its
 * root to bind. bind finds the input, the submit button and the title in that order and builds the
 * holder, or throws naming the first missing id.
 */
package com.instacart.telvaren.databinding;

import com.instacart.telvaren.R;
import androidx.viewbinding.ViewBindings;
import androidx.annotation.Nullable;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.instacart.design.view.DesignTextView;

public final class ShopperSurveyCommentBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final EditText isSurveyCommentInput;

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

  @NonNull
  public static ShopperSurveyCommentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShopperSurveyCommentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is false, so the inflated root comes back rather than parent. parent still
    // supplies layout params.
    View root = inflater.inflate(R.layout.shopper_survey_comment, parent, false);
    if (attachToParent) {
      // Runs only when attachToParent is true, and then parent must be non-null. parent may be
      // null only when attachToParent is false.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShopperSurveyCommentBinding bind(@NonNull View rootView) {
    int id;
    // id is assigned before every lookup, so after a break it names the missing view. For example,
    // if the input is found and the button is not, id is is_surveyComment_submit.
    missingId: {
      id = R.id.is_surveyComment_input;
      EditText isSurveyCommentInput = ViewBindings.findChildViewById(rootView, id);
      if (isSurveyCommentInput == null) {
        break missingId;
      }
      id = R.id.is_surveyComment_submit;
      Button isSurveyCommentSubmit = ViewBindings.findChildViewById(rootView, id);
      if (isSurveyCommentSubmit == null) {
        break missingId;
      }
      id = R.id.is_surveyComment_title;
      DesignTextView isSurveyCommentTitle = ViewBindings.findChildViewById(rootView, id);
      if (isSurveyCommentTitle == null) {
        break missingId;
      }
      return new ShopperSurveyCommentBinding((ConstraintLayout) rootView, isSurveyCommentInput, isSurveyCommentSubmit, isSurveyCommentTitle);
    }
    // getResourceName turns the int id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
