package com.instacart.design.icon.databinding;

import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Binds one orientation page: a ScrollView root plus a ConstraintLayout with title, description
 * and link text views. The container is a separate field from the scrolling root.
 */
public final class DsInternalOrientationPageBinding implements ViewBinding {
  @NonNull
  public final ScrollView rootView;

  @NonNull
  public final ConstraintLayout orientationContainer;

  @NonNull
  public final TextView orientationDescription;

  @NonNull
  public final TextView orientationLink;

  @NonNull
  public final TextView orientationTitle;

  public DsInternalOrientationPageBinding(@NonNull ScrollView rootView,
      @NonNull ConstraintLayout orientationContainer, @NonNull TextView orientationDescription,
      @NonNull TextView orientationLink, @NonNull TextView orientationTitle) {
    this.rootView = rootView;
    this.orientationContainer = orientationContainer;
    this.orientationDescription = orientationDescription;
    this.orientationLink = orientationLink;
    this.orientationTitle = orientationTitle;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
