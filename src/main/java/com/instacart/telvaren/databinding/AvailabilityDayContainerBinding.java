package com.instacart.telvaren.databinding;

import com.instacart.telvaren.R;
import androidx.viewbinding.ViewBindings;
import androidx.annotation.Nullable;
import androidx.annotation.NonNull;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

/**
 * Toolbar is the AndroidX AppCompat one, not the platform Toolbar. The root is a LinearLayout.
 */
public final class AvailabilityDayContainerBinding implements ViewBinding {
    public final Toolbar availabilityDayToolbar;
    public final LinearLayout rootView;

    public AvailabilityDayContainerBinding(LinearLayout rootView, Toolbar availabilityDayToolbar) {
        this.rootView = rootView;
        this.availabilityDayToolbar = availabilityDayToolbar;
    }

    @Override
    public final View getRoot() {
        return this.rootView;
    }

  @NonNull
  public static AvailabilityDayContainerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AvailabilityDayContainerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.availability_day_container, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AvailabilityDayContainerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.availability_day_toolbar;
      Toolbar availabilityDayToolbar = ViewBindings.findChildViewById(rootView, id);
      if (availabilityDayToolbar == null) {
        break missingId;
      }
      return new AvailabilityDayContainerBinding((LinearLayout) rootView, availabilityDayToolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
