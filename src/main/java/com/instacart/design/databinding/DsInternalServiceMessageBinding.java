package com.instacart.design.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

import com.instacart.design.organisms.ServiceMessageView;
import com.instacart.design.view.DesignTextView;

/**
 * Holds the icon, title and message views of a ServiceMessageView; every field is non-null, so
 * each view must be present.
 */
public final class DsInternalServiceMessageBinding implements ViewBinding {
  @NonNull
  public final ServiceMessageView rootView;

  @NonNull
  public final AppCompatImageView iconView;

  @NonNull
  public final DesignTextView messageView;

  @NonNull
  public final DesignTextView titleView;

  public DsInternalServiceMessageBinding(@NonNull ServiceMessageView rootView,
      @NonNull AppCompatImageView iconView, @NonNull DesignTextView messageView,
      @NonNull DesignTextView titleView) {
    this.rootView = rootView;
    this.iconView = iconView;
    this.messageView = messageView;
    this.titleView = titleView;
  }

  /**
   * Returns the ServiceMessageView root itself.
   */
  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
