package com.telvaren.fulfillment_utils.databinding;

import com.telvaren.fulfillment_utils.R;
import androidx.viewbinding.ViewBindings;
import androidx.annotation.Nullable;
import androidx.annotation.NonNull;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;

import androidx.viewbinding.ViewBinding;

import com.instacart.design.view.DesignTextView;

/**
 * Header binding whose root is a DesignTextView; getRoot returns rootView, not tvHeader, although
 * both are text views.
 */
public final class PickingSectionHeaderBinding implements ViewBinding {

    public final DesignTextView rootView;

    public final DesignTextView tvHeader;

    public PickingSectionHeaderBinding(DesignTextView rootView, DesignTextView tvHeader) {
        this.rootView = rootView;
        this.tvHeader = tvHeader;
    }

    @Override
    public final View getRoot() {
        return this.rootView;
    }

  @NonNull
  public static PickingSectionHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PickingSectionHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.picking_section_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PickingSectionHeaderBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tvHeader;
      DesignTextView tvHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvHeader == null) {
        break missingId;
      }
      return new PickingSectionHeaderBinding((DesignTextView) rootView, tvHeader);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
