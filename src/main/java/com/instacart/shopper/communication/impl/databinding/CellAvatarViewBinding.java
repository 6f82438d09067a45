/*
 * Holds the views of an avatar cell: an ISAvatarView root with an image view and a text view
 * inside it. Each reference is set once by the constructor and never changes, and getRoot hands
 * back the root typed as a plain View.
 */
package com.instacart.shopper.communication.impl.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.instacart.design.view.DesignTextView;
import com.instacart.shopper.communication.ISAvatarView;

public final class CellAvatarViewBinding implements ViewBinding {
  @NonNull
  public final ISAvatarView rootView;

  @NonNull
  public final ImageView cellAvatarViewImageview;

  @NonNull
  public final DesignTextView cellAvatarViewTextview;

  /**
   * Callers pass in all three views already found; the constructor does no lookup and no null
   * check of its own.
   */
  public CellAvatarViewBinding(@NonNull ISAvatarView rootView,
      @NonNull ImageView cellAvatarViewImageview, @NonNull DesignTextView cellAvatarViewTextview) {
    this.rootView = rootView;
    this.cellAvatarViewImageview = cellAvatarViewImageview;
    this.cellAvatarViewTextview = cellAvatarViewTextview;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

}
