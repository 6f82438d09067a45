/*
 * Binds the settings screen layout to typed fields: inflate builds the view tree and hands it to
 * bind, which finds the recycler by id and stores it with the root. The root must be a
 * TopNavigationLayout and the layout must contain the settings recycler, or bind throws.
 */
package com.instacart.shopper.settings.impl.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import com.instacart.shopper.settings.impl.R;

import android.view.View;

import androidx.viewbinding.ViewBinding;

import com.instacart.design.organisms.TopNavigationLayout;
import com.instacart.shopper.epoxy.SingleContextPoolEpoxyRecyclerView;

public final class IsActivitySettingsBinding implements ViewBinding {
    public final TopNavigationLayout rootView;

    public final SingleContextPoolEpoxyRecyclerView settingsRecycler;

    public IsActivitySettingsBinding(TopNavigationLayout rootView,
                                      SingleContextPoolEpoxyRecyclerView settingsRecycler) {
        this.rootView = rootView;
        this.settingsRecycler = settingsRecycler;
    }

    @Override
    public View getRoot() {
        return rootView;
    }

  @NonNull
  public static IsActivitySettingsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, so the caller must add getRoot() to a parent itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IsActivitySettingsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflating with attachToParent false returns the layout's own root rather than the parent.
    // Attaching happens by hand below, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.is_activity_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IsActivitySettingsBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block lets a failed lookup break out to the shared error path while id still
    // holds the missing view's id.
    missingId: {
      id = R.id.settings_recycler;
      SingleContextPoolEpoxyRecyclerView settingsRecycler = ViewBindings.findChildViewById(rootView, id);
      if (settingsRecycler == null) {
        break missingId;
      }
      return new IsActivitySettingsBinding((TopNavigationLayout) rootView, settingsRecycler);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
