package com.instacart.shopper.dashboard.impl.databinding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.instacart.design.molecules.Button;
import com.instacart.design.view.DesignTextView;
import com.instacart.shopper.dashboard.view.ISConfirmableCardCell;
import com.instacart.trailmix.TMHorizontalButtons;

/**
 * Views of a confirmable card. Both a single button and a multiple-button row are held; neither is
 * optional, so both must exist even if only one is shown.
 */
public final class CellConfirmableCardBinding implements ViewBinding {
  @NonNull
  public final ISConfirmableCardCell rootView;

  /**
   * Despite the Imageview suffix, the close control is an ImageButton, so it can take clicks.
   */
  @NonNull
  public final ImageButton cellConfirmableCardCloseImageview;

  @NonNull
  public final ImageView cellConfirmableCardIconImageview;

  @NonNull
  public final DesignTextView cellConfirmableCardSubtitleTextview;

  @NonNull
  public final DesignTextView cellConfirmableCardTitleTextview;

  /**
   * A TMHorizontalButtons, distinct from cellConfirmableSingleButton; the two are never the same
   * view.
   */
  @NonNull
  public final TMHorizontalButtons cellConfirmableMultipleButtons;

  @NonNull
  public final Button cellConfirmableSingleButton;

  public CellConfirmableCardBinding(@NonNull ISConfirmableCardCell rootView,
      @NonNull ImageButton cellConfirmableCardCloseImageview,
      @NonNull ImageView cellConfirmableCardIconImageview,
      @NonNull DesignTextView cellConfirmableCardSubtitleTextview,
      @NonNull DesignTextView cellConfirmableCardTitleTextview,
      @NonNull TMHorizontalButtons cellConfirmableMultipleButtons,
      @NonNull Button cellConfirmableSingleButton) {
    this.rootView = rootView;
    this.cellConfirmableCardCloseImageview = cellConfirmableCardCloseImageview;
    this.cellConfirmableCardIconImageview = cellConfirmableCardIconImageview;
    this.cellConfirmableCardSubtitleTextview = cellConfirmableCardSubtitleTextview;
    this.cellConfirmableCardTitleTextview = cellConfirmableCardTitleTextview;
    this.cellConfirmableMultipleButtons = cellConfirmableMultipleButtons;
    this.cellConfirmableSingleButton = cellConfirmableSingleButton;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
