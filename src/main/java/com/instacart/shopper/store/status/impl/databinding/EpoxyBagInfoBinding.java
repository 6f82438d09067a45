/*
 * Binds the bag info item layout, whose root is a LinearLayout, to three children: an info row, a
 * LinearLayout for markers and a HorizontalScrollView. inflate creates the tree and passes it to
 * bind. bind resolves the three children by id, throws with the first missing id, and then casts
 * the root for rootView.
 */
package com.instacart.shopper.store.status.impl.databinding;

import com.instacart.shopper.store.status.impl.R;
import androidx.viewbinding.ViewBindings;
import androidx.annotation.Nullable;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.instacart.design.row.RowView;

public final class EpoxyBagInfoBinding implements ViewBinding {
  /**
   * Unlike the activity bindings, the root has no id among the lookups, so it is reached only
   * through rootView and getRoot.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RowView info;

  @NonNull
  public final LinearLayout markers;

  @NonNull
  public final HorizontalScrollView markersContainer;

  public EpoxyBagInfoBinding(@NonNull LinearLayout rootView, @NonNull RowView info,
      @NonNull LinearLayout markers, @NonNull HorizontalScrollView markersContainer) {
    this.rootView = rootView;
    this.info = info;
    this.markers = markers;
    this.markersContainer = markersContainer;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static EpoxyBagInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EpoxyBagInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.epoxy_bag_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EpoxyBagInfoBinding bind(@NonNull View rootView) {
    // The first required child that is absent ends the search, and its id names the error.
    int id;
    missingId: {
      id = R.id.info;
      RowView info = ViewBindings.findChildViewById(rootView, id);
      if (info == null) {
        break missingId;
      }

      // markers and markers_container are resolved separately by their own ids and kept as
      // distinct fields.
      id = R.id.markers;
      LinearLayout markers = ViewBindings.findChildViewById(rootView, id);
      if (markers == null) {
        break missingId;
      }

      id = R.id.markers_container;
      HorizontalScrollView markersContainer = ViewBindings.findChildViewById(rootView, id);
      if (markersContainer == null) {
        break missingId;
      }

      // The root cast comes after all three lookups, so a root that is not a LinearLayout throws
      // ClassCastException only when the children are found.
      return new EpoxyBagInfoBinding((LinearLayout) rootView, info, markers, markersContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
