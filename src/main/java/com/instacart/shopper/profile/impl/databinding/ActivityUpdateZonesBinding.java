/*
 * Binds the save button, zone RecyclerView and top navigation layout of the update zones layout to
 * typed fields. Both inflate overloads lead to bind, which requires all three views under the root
 * and otherwise throws a NullPointerException naming the first absent one.
 */
package com.instacart.shopper.profile.impl.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import com.instacart.shopper.profile.impl.R;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.instacart.design.molecules.Button;
import com.instacart.design.organisms.TopNavigationLayout;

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

  @NonNull
  public static ActivityUpdateZonesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUpdateZonesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflating without attaching keeps root the layout's own view. addView then attaches it only
    // on request, and a true flag with a null parent fails there.
    View root = inflater.inflate(R.layout.activity_update_zones, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUpdateZonesBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run save button, list, then navigation. If rv_zones is missing, the second lookup
    // breaks here and the message names rv_zones, even if top_nav_layout is missing too.
    missingId: {
      id = R.id.is_save_btn;
      Button isSaveBtn = ViewBindings.findChildViewById(rootView, id);
      if (isSaveBtn == null) {
        break missingId;
      }
      id = R.id.rv_zones;
      RecyclerView rvZones = ViewBindings.findChildViewById(rootView, id);
      if (rvZones == null) {
        break missingId;
      }
      id = R.id.top_nav_layout;
      TopNavigationLayout topNavLayout = ViewBindings.findChildViewById(rootView, id);
      if (topNavLayout == null) {
        break missingId;
      }
      return new ActivityUpdateZonesBinding((ConstraintLayout) rootView, isSaveBtn, rvZones, topNavLayout);
    }
    // Converts the numeric id held in id to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
