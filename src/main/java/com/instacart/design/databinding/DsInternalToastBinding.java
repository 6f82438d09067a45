package com.instacart.design.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.instacart.design.R;
import com.instacart.design.organisms.toasts.ToastView;
import com.instacart.design.view.DesignTextView;

/**
 * The views of a toast: its text and its action; the ToastView it is inflated into is the root.
 */
public final class DsInternalToastBinding implements ViewBinding {
  @NonNull
  public final ToastView rootView;

  @NonNull
  public final DesignTextView actionView;

  @NonNull
  public final DesignTextView textView;

  public DsInternalToastBinding(@NonNull ToastView rootView, @NonNull DesignTextView actionView, @NonNull DesignTextView textView) {
    this.rootView = rootView;
    this.actionView = actionView;
    this.textView = textView;
  }

  @Override
  @NonNull
  public ToastView getRoot() {
    return rootView;
  }

  /**
   * The layout is a merge: its views are inflated straight into parent, which becomes the root.
   */
  @NonNull
  public static DsInternalToastBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.ds_internal_toast, parent);
    return bind(parent);
  }

  /**
   * Looks up each child by id; the first one missing is named in the NullPointerException.
   */
  @NonNull
  public static DsInternalToastBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.action_view;
      DesignTextView actionView = ViewBindings.findChildViewById(rootView, id);
      if (actionView == null) {
        break missingId;
      }
      id = R.id.text_view;
      DesignTextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }
      return new DsInternalToastBinding((ToastView) rootView, actionView, textView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
