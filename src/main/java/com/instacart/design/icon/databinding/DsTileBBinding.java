package com.instacart.design.icon.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.instacart.design.view.DesignTextView;

/**
 * Binds tile B: title, description, a main image and two grid images, all held in non-null fields.
 */
public final class DsTileBBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final DesignTextView description;

  @NonNull
  public final ShapeableImageView gridImage1;

  @NonNull
  public final ShapeableImageView gridImage2;

  @NonNull
  public final ShapeableImageView image;

  @NonNull
  public final DesignTextView title;

  public DsTileBBinding(@NonNull ConstraintLayout rootView, @NonNull DesignTextView description,
      @NonNull ShapeableImageView gridImage1, @NonNull ShapeableImageView gridImage2,
      @NonNull AppCompatImageView gridImage3, @NonNull AppCompatImageView gridImage4,
      @NonNull ShapeableImageView image, @NonNull ConstraintLayout gridContainer,
      @NonNull DesignTextView title) {
    // Arguments are assigned by name; gridImage1 and gridImage2 share a type, so swapping them at
    // a call site still compiles.
    this.rootView = rootView;
    this.description = description;
    this.gridImage1 = gridImage1;
    this.gridImage2 = gridImage2;
    this.image = image;
    this.title = title;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
