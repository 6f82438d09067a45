package com.instacart.shopper.dashboard.impl.databinding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.instacart.design.view.DesignTextView;
import com.instacart.shopper.dashboard.view.ISEllipsizingTextView;
import com.instacart.shopper.dashboard.view.ISMessageCardCell;

/**
 * Views of a message card. The message body is an ISEllipsizingTextView, while the title and tap
 * text are DesignTextViews.
 */
public final class CellMessageCardBinding implements ViewBinding {
  @NonNull
  public final ISMessageCardCell rootView;

  /**
   * The close control is an ImageButton, kept apart from the icon ImageView so only the button
   * takes clicks.
   */
  @NonNull
  public final ImageButton cellMessageCardCloseImagebutton;

  @NonNull
  public final ImageView cellMessageCardIconImageview;

  @NonNull
  public final ISEllipsizingTextView cellMessageCardMessageTextview;

  @NonNull
  public final DesignTextView cellMessageCardTapTextview;

  @NonNull
  public final DesignTextView cellMessageCardTitleTextview;

  public CellMessageCardBinding(@NonNull ISMessageCardCell rootView,
      @NonNull ImageButton cellMessageCardCloseImagebutton,
      @NonNull ImageView cellMessageCardIconImageview,
      @NonNull ISEllipsizingTextView cellMessageCardMessageTextview,
      @NonNull DesignTextView cellMessageCardTapTextview,
      @NonNull DesignTextView cellMessageCardTitleTextview) {
    this.rootView = rootView;
    this.cellMessageCardCloseImagebutton = cellMessageCardCloseImagebutton;
    this.cellMessageCardIconImageview = cellMessageCardIconImageview;
    this.cellMessageCardMessageTextview = cellMessageCardMessageTextview;
    this.cellMessageCardTapTextview = cellMessageCardTapTextview;
    this.cellMessageCardTitleTextview = cellMessageCardTitleTextview;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
