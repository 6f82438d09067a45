package com.instacart.design.icon.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.instacart.design.view.DesignTextView;

/**
 * Binds tile C: a ConstraintLayout root with title and subtext, an AppCompatImageView, and a
 * FrameLayout named imageContainer.
 */
public final class DsTileCBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView image;

  @NonNull
  public final FrameLayout imageContainer;

  @NonNull
  public final DesignTextView subtext;

  @NonNull
  public final DesignTextView title;

  public DsTileCBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatImageView image,
      @NonNull FrameLayout imageContainer, @NonNull DesignTextView subtext,
      @NonNull DesignTextView title) {
    this.rootView = rootView;
    this.image = image;
    this.imageContainer = imageContainer;
    this.subtext = subtext;
    this.title = title;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
