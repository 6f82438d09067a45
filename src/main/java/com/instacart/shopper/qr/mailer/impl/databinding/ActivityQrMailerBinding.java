/*
 * Wraps the root FrameLayout of the activity_qr_mailer layout. Both inflate overloads inflate that
 * layout and hand its root to bind, which casts the root and stores it.
 */
package com.instacart.shopper.qr.mailer.impl.databinding;

import com.instacart.shopper.qr.mailer.impl.R;
import androidx.viewbinding.ViewBindings;
import androidx.annotation.Nullable;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ActivityQrMailerBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  public ActivityQrMailerBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityQrMailerBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached with no parent, so the caller must add getRoot() to a view hierarchy
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityQrMailerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The root is never attached during inflation, so the addView below is the only attachment;
    // attachToParent true therefore needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_qr_mailer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityQrMailerBinding bind(@NonNull View rootView) {
    // The annotation is not enforced at runtime, so a null root fails here with a message naming
    // the parameter.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    // The cast throws ClassCastException when the root is not a FrameLayout.
    return new ActivityQrMailerBinding((FrameLayout) rootView);
  }
}
