package com.instacart.telvaren.databinding;

import com.instacart.telvaren.R;
import androidx.viewbinding.ViewBindings;
import androidx.annotation.Nullable;
import androidx.annotation.NonNull;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.instacart.telvaren.v2.schedule.ISZoneMapLayout;

/**
 * Holds one layout's views plus a nested ToolbarPrimaryBinding rather than a view. Toolbar views
 * are reached through that binding's fields.
 */
public final class ActivityIsshiftHoursZoneMapBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final ISZoneMapLayout shiftHoursZoneMapLayout;
    public final RecyclerView shiftHoursZonesList;
    public final ToolbarPrimaryBinding toolbarPrimaryLayout;

    /**
     * The root comes first, and the rest follow field order.
     */
    public ActivityIsshiftHoursZoneMapBinding(LinearLayout rootView, ISZoneMapLayout shiftHoursZoneMapLayout, RecyclerView shiftHoursZonesList, ToolbarPrimaryBinding toolbarPrimaryLayout) {
        this.rootView = rootView;
        this.shiftHoursZoneMapLayout = shiftHoursZoneMapLayout;
        this.shiftHoursZonesList = shiftHoursZonesList;
        this.toolbarPrimaryLayout = toolbarPrimaryLayout;
    }

    @Override
    public final View getRoot() {
        return this.rootView;
    }

  @NonNull
  public static ActivityIsshiftHoursZoneMapBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityIsshiftHoursZoneMapBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_isshift_hours_zone_map, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityIsshiftHoursZoneMapBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.shift_hours_zone_map_layout;
      ISZoneMapLayout shiftHoursZoneMapLayout = ViewBindings.findChildViewById(rootView, id);
      if (shiftHoursZoneMapLayout == null) {
        break missingId;
      }
      id = R.id.shift_hours_zones_list;
      RecyclerView shiftHoursZonesList = ViewBindings.findChildViewById(rootView, id);
      if (shiftHoursZonesList == null) {
        break missingId;
      }
      id = R.id.toolbar_primary_layout;
      View toolbarPrimaryLayout = ViewBindings.findChildViewById(rootView, id);
      if (toolbarPrimaryLayout == null) {
        break missingId;
      }
      ToolbarPrimaryBinding binding_toolbarPrimaryLayout = ToolbarPrimaryBinding.bind(toolbarPrimaryLayout);
      return new ActivityIsshiftHoursZoneMapBinding((LinearLayout) rootView, shiftHoursZoneMapLayout, shiftHoursZonesList, binding_toolbarPrimaryLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
