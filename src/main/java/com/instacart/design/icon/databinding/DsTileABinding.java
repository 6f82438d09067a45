package com.instacart.design.icon.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.instacart.design.view.DesignTextView;

/**
 * Binds tile A: a ConstraintLayout root with one ShapeableImageView and one title text; getRoot
 * returns that ConstraintLayout.
 */
public final class DsTileABinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ShapeableImageView image;

  @NonNull
  public final DesignTextView title;

  public DsTileABinding(@NonNull ConstraintLayout rootView, @NonNull ShapeableImageView image,
      @NonNull DesignTextView title) {
    this.rootView = rootView;
    this.image = image;
    this.title = title;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
