/*
 * Binds the update zones error item: a ConstraintLayout holding an error text and a retry
 * MaterialButton. The inflate overloads lead to bind, which requires both views and throws a
 * NullPointerException naming the first missing one, so a returned binding has both.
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
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.instacart.design.view.DesignTextView;

public final class ItemUpdateZonesErrorBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final DesignTextView isErrorText;

  @NonNull
  public final MaterialButton isRetryBtn;

  public ItemUpdateZonesErrorBinding(@NonNull ConstraintLayout rootView,
      @NonNull DesignTextView isErrorText, @NonNull MaterialButton isRetryBtn) {
    this.rootView = rootView;
    this.isErrorText = isErrorText;
    this.isRetryBtn = isRetryBtn;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemUpdateZonesErrorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemUpdateZonesErrorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflated unattached, with parent only supplying layout parameters; addView attaches it only
    // when requested, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_update_zones_error, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemUpdateZonesErrorBinding bind(@NonNull View rootView) {
    int id;
    // The error text is checked before the retry button, so if both are missing the message names
    // is_error_text.
    missingId: {
      id = R.id.is_error_text;
      DesignTextView isErrorText = ViewBindings.findChildViewById(rootView, id);
      if (isErrorText == null) {
        break missingId;
      }
      id = R.id.is_retry_btn;
      MaterialButton isRetryBtn = ViewBindings.findChildViewById(rootView, id);
      if (isRetryBtn == null) {
        break missingId;
      }
      // Both lookups succeeded; the root is cast to ConstraintLayout only at this point.
      return new ItemUpdateZonesErrorBinding((ConstraintLayout) rootView, isErrorText, isRetryBtn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
