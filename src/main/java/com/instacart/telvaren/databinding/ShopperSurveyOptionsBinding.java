/*
 * Gives typed access to the survey options layout: a LinearLayout holding an extras FrameLayout,
 * an ISSurveyOptions widget, a submit Button, a subtitle and a title. inflate loads
 * shopper_survey_options and passes the root to bind. bind checks all five child ids in a fixed
 * order before the constructor runs, so an instance from bind has every field set.
 */
package com.instacart.telvaren.databinding;

import com.instacart.telvaren.R;
import androidx.viewbinding.ViewBindings;
import androidx.annotation.Nullable;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.instacart.design.view.DesignTextView;
import com.instacart.telvaren.v2.shoppersurvey.widget.ISSurveyOptions;

public final class ShopperSurveyOptionsBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final FrameLayout isSurveyExtras;

  @NonNull
  public final ISSurveyOptions isSurveyOptions;

  @NonNull
  public final Button isSurveySubmit;

  @NonNull
  public final DesignTextView isSurveySubtitle;

  @NonNull
  public final DesignTextView isSurveyTitle;

  public ShopperSurveyOptionsBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout isSurveyExtras, @NonNull ISSurveyOptions isSurveyOptions,
      @NonNull Button isSurveySubmit, @NonNull DesignTextView isSurveySubtitle,
      @NonNull DesignTextView isSurveyTitle) {
    this.rootView = rootView;
    this.isSurveyExtras = isSurveyExtras;
    this.isSurveyOptions = isSurveyOptions;
    this.isSurveySubmit = isSurveySubmit;
    this.isSurveySubtitle = isSurveySubtitle;
    this.isSurveyTitle = isSurveyTitle;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ShopperSurveyOptionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShopperSurveyOptionsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // With attachToRoot false, the returned view is the layout's own root, which bind expects;
    // parent only shapes its layout params.
    View root = inflater.inflate(R.layout.shopper_survey_options, parent, false);
    if (attachToParent) {
      // parent must be non-null here. The single-argument inflate never takes this branch.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShopperSurveyOptionsBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run extras, options, submit, subtitle, title. On the first null, the block is left
    // with id still holding that view's id, so if both subtitle and title are missing, only
    // is_survey_subtitle is reported.
    missingId: {
      id = R.id.is_survey_extras;
      FrameLayout isSurveyExtras = ViewBindings.findChildViewById(rootView, id);
      if (isSurveyExtras == null) {
        break missingId;
      }
      id = R.id.is_survey_options;
      ISSurveyOptions isSurveyOptions = ViewBindings.findChildViewById(rootView, id);
      if (isSurveyOptions == null) {
        break missingId;
      }
      id = R.id.is_survey_submit;
      Button isSurveySubmit = ViewBindings.findChildViewById(rootView, id);
      if (isSurveySubmit == null) {
        break missingId;
      }
      id = R.id.is_survey_subtitle;
      DesignTextView isSurveySubtitle = ViewBindings.findChildViewById(rootView, id);
      if (isSurveySubtitle == null) {
        break missingId;
      }
      id = R.id.is_survey_title;
      DesignTextView isSurveyTitle = ViewBindings.findChildViewById(rootView, id);
      if (isSurveyTitle == null) {
        break missingId;
      }
      // The root is cast to LinearLayout, so a different root type throws ClassCastException even
      // when every child is present.
      return new ShopperSurveyOptionsBinding((LinearLayout) rootView, isSurveyExtras, isSurveyOptions, isSurveySubmit, isSurveySubtitle, isSurveyTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
