/*
 * Binds the orientation activity layout, whose root and one child are both Orientations views.
 * Both inflate overloads load the layout and end in bind, which looks up the orientations child by
 * id and fails with NullPointerException if it is absent.
 */
package com.instacart.shopper.orientation.impl.databinding;

import com.instacart.shopper.orientation.impl.R;
import androidx.viewbinding.ViewBindings;
import androidx.annotation.Nullable;
import androidx.annotation.NonNull;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;

import androidx.viewbinding.ViewBinding;

import com.instacart.design.organisms.orientations.Orientations;

public final class ActivityOrientationBinding implements ViewBinding {
    /**
     * The top view of the layout, cast from the view bind received; getRoot returns it.
     */
    public final Orientations rootView;
    public final Orientations orientations;

    public ActivityOrientationBinding(Orientations rootView, Orientations orientations) {
        this.rootView = rootView;
        this.orientations = orientations;
    }

    @Override
    public View getRoot() {
        return rootView;
    }

  @NonNull
  public static ActivityOrientationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOrientationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passes false so inflation never attaches; the check below attaches instead, and it needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_orientation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOrientationBinding bind(@NonNull View rootView) {
    // The first required child that is absent ends the search, and its id names the error.
    int id;
    missingId: {
      id = R.id.orientations;
      Orientations orientations = ViewBindings.findChildViewById(rootView, id);
      if (orientations == null) {
        break missingId;
      }

      // A root that is not an Orientations throws ClassCastException here.
      return new ActivityOrientationBinding((Orientations) rootView, orientations);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
