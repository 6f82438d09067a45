package com.instacart.telvaren.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

/**
 * rootView and isToolbar are both Toolbar fields; getRoot returns rootView, typed only as View.
 */
public final class ToolbarPrimaryBinding implements ViewBinding {
  @NonNull
  public final Toolbar rootView;

  @NonNull
  public final Toolbar isToolbar;

  public ToolbarPrimaryBinding(@NonNull Toolbar rootView, @NonNull Toolbar isToolbar) {
    this.rootView = rootView;
    this.isToolbar = isToolbar;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
