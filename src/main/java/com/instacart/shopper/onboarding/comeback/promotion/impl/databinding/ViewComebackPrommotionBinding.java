/*
 * Holds typed references to the four child views of the comeback promotion view layout under a
 * ConstraintLayout root. The inflate overloads inflate that layout and hand its root to bind,
 * which looks up the banner image and the header, message and subheader texts in that order. The
 * first one not found stops the lookups and raises a NullPointerException naming its resource;
 * otherwise a binding is built from all four.
 */
package com.instacart.shopper.onboarding.comeback.promotion.impl.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import com.instacart.shopper.onboarding.comeback.promotion.impl.R;

import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.instacart.design.view.DesignTextView;

public final class ViewComebackPrommotionBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final ImageView bannerImage;

  public final DesignTextView header;

  public final DesignTextView message;

  public final DesignTextView subheader;

  public ViewComebackPrommotionBinding(ConstraintLayout rootView,
      ImageView bannerImage, DesignTextView header, DesignTextView message,
      DesignTextView subheader) {
    this.rootView = rootView;
    this.bannerImage = bannerImage;
    this.header = header;
    this.message = message;
    this.subheader = subheader;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewComebackPrommotionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewComebackPrommotionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflates unattached so the returned view is the layout root; a true attachToParent then
    // requires a non-null parent for addView.
    View root = inflater.inflate(R.layout.view_comeback_prommotion, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewComebackPrommotionBinding bind(@NonNull View rootView) {
    int id;
    // Every failed lookup breaks out here with id left at the missing view's ID.
    missingId: {
      id = R.id.banner_image;
      ImageView bannerImage = ViewBindings.findChildViewById(rootView, id);
      if (bannerImage == null) {
        break missingId;
      }
      id = R.id.header;
      DesignTextView header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }
      id = R.id.message;
      DesignTextView message = ViewBindings.findChildViewById(rootView, id);
      if (message == null) {
        break missingId;
      }
      id = R.id.subheader;
      DesignTextView subheader = ViewBindings.findChildViewById(rootView, id);
      if (subheader == null) {
        break missingId;
      }
      // Throws ClassCastException if the root is not a ConstraintLayout.
      return new ViewComebackPrommotionBinding((ConstraintLayout) rootView, bannerImage, header, message, subheader);
    }
    // If subheader is absent, for example, the message names the subheader ID's resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
