/*
 * Binds the dynamic_label layout to typed fields: both inflate overloads create the view tree and
 * pass its root to bind, which resolves the icon and label children and builds the binding.
 * getRoot hands back the root LinearLayout.
 */
package com.instacart.shopper.ids.shopper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.instacart.design.view.DesignTextView;
import com.instacart.shopper.ids.shopper.R;

/**
 * A label of a fulfillment item: its icon and its text.
 */
public final class DynamicLabelBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView dsIcon;

  @NonNull
  public final DesignTextView dsLabel;

  public DynamicLabelBinding(@NonNull LinearLayout rootView, @NonNull AppCompatImageView dsIcon, @NonNull DesignTextView dsLabel) {
    this.rootView = rootView;
    this.dsIcon = dsIcon;
    this.dsLabel = dsLabel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DynamicLabelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DynamicLabelBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflating with the parent but without attaching gives the root layout params from that
    // parent; attaching then happens separately.
    View root = inflater.inflate(R.layout.dynamic_label, parent, false);
    // Attaching needs a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each child by id; the first one missing is named in the NullPointerException.
   */
  @NonNull
  public static DynamicLabelBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this block with id still set to the view that was missing.
    missingId: {
      id = R.id.ds_icon;
      AppCompatImageView dsIcon = ViewBindings.findChildViewById(rootView, id);
      if (dsIcon == null) {
        break missingId;
      }
      id = R.id.ds_label;
      DesignTextView dsLabel = ViewBindings.findChildViewById(rootView, id);
      if (dsLabel == null) {
        break missingId;
      }
      // The root is cast to LinearLayout, so a different root type throws ClassCastException.
      return new DynamicLabelBinding((LinearLayout) rootView, dsIcon, dsLabel);
    }
    // getResourceName turns the numeric id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
