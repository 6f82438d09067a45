package com.instacart.shopper.dashboard.impl.databinding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.instacart.design.molecules.Button;
import com.instacart.design.view.DesignTextView;
import com.instacart.shopper.dashboard.view.ISStatusCardCell;

/**
 * Views of a status card. The two icon fields, cellStatusCardIconImageview and
 * cellStatusCardIconImageviewBanner, are distinct ImageViews and never stand in for each other.
 */
public final class CellStatusCardBinding implements ViewBinding {
  @NonNull
  public final ISStatusCardCell rootView;

  @NonNull
  public final Button cellStatusCardActionButton;

  /**
   * The close control is an ImageButton, separate from the action Button.
   */
  @NonNull
  public final ImageButton cellStatusCardCloseImagebutton;

  @NonNull
  public final ImageView cellStatusCardIconImageview;

  @NonNull
  public final ImageView cellStatusCardIconImageviewBanner;

  @NonNull
  public final DesignTextView cellStatusCardSubtitleTextview;

  @NonNull
  public final DesignTextView cellStatusCardTitleTextview;

  public CellStatusCardBinding(@NonNull ISStatusCardCell rootView,
      @NonNull Button cellStatusCardActionButton,
      @NonNull ImageButton cellStatusCardCloseImagebutton,
      @NonNull ImageView cellStatusCardIconImageview,
      @NonNull ImageView cellStatusCardIconImageviewBanner,
      @NonNull DesignTextView cellStatusCardSubtitleTextview,
      @NonNull DesignTextView cellStatusCardTitleTextview) {
    this.rootView = rootView;
    this.cellStatusCardActionButton = cellStatusCardActionButton;
    this.cellStatusCardCloseImagebutton = cellStatusCardCloseImagebutton;
    this.cellStatusCardIconImageview = cellStatusCardIconImageview;
    this.cellStatusCardIconImageviewBanner = cellStatusCardIconImageviewBanner;
    this.cellStatusCardSubtitleTextview = cellStatusCardSubtitleTextview;
    this.cellStatusCardTitleTextview = cellStatusCardTitleTextview;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
