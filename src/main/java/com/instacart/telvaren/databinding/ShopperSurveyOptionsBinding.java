package com.instacart.telvaren.databinding;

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

  /**
   * Submit is android.widget.Button, not the design-library Button.
   */
  @NonNull
  public final Button isSurveySubmit;

  @NonNull
  public final DesignTextView isSurveySubtitle;

  @NonNull
  public final DesignTextView isSurveyTitle;

  /**
   * The views after the root come in alphabetical order of their field names; the two
   * DesignTextView arguments, subtitle before title, can be swapped without a compile error.
   */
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
}
