package com.instacart.telvaren.databinding;

import com.instacart.telvaren.R;
import androidx.viewbinding.ViewBindings;
import androidx.annotation.Nullable;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.instacart.trailmix.TMRow;

public final class ItemInAppRedirectBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TMRow inAppRedirectCta;

  @NonNull
  public final TMRow inAppRedirectTitle;

  /**
   * Both row arguments are TMRow, so swapping cta and title still compiles; the order is cta
   * first, then title.
   */
  public ItemInAppRedirectBinding(@NonNull ConstraintLayout rootView,
      @NonNull TMRow inAppRedirectCta, @NonNull TMRow inAppRedirectTitle) {
    this.rootView = rootView;
    this.inAppRedirectCta = inAppRedirectCta;
    this.inAppRedirectTitle = inAppRedirectTitle;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemInAppRedirectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemInAppRedirectBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_in_app_redirect, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemInAppRedirectBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.in_app_redirect_cta;
      TMRow inAppRedirectCta = ViewBindings.findChildViewById(rootView, id);
      if (inAppRedirectCta == null) {
        break missingId;
      }
      id = R.id.in_app_redirect_title;
      TMRow inAppRedirectTitle = ViewBindings.findChildViewById(rootView, id);
      if (inAppRedirectTitle == null) {
        break missingId;
      }
      return new ItemInAppRedirectBinding((ConstraintLayout) rootView, inAppRedirectCta, inAppRedirectTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
