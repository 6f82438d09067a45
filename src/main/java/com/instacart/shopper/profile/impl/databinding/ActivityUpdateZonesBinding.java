package com.instacart.shopper.profile.impl.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.instacart.design.molecules.Button;
import com.instacart.design.organisms.TopNavigationLayout;

/**
 * Holds the views of activity_update_zones: the zones RecyclerView, a save button and the top
 * navigation under a ConstraintLayout root.
 */
public final class ActivityUpdateZonesBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final Button isSaveBtn;

  @NonNull
  public final RecyclerView rvZones;

  @NonNull
  public final TopNavigationLayout topNavLayout;

  public ActivityUpdateZonesBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button isSaveBtn, @NonNull RecyclerView rvZones,
      @NonNull TopNavigationLayout topNavLayout) {
    this.rootView = rootView;
    this.isSaveBtn = isSaveBtn;
    this.rvZones = rvZones;
    this.topNavLayout = topNavLayout;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
