package com.instacart.telvaren.databinding;

import com.instacart.telvaren.R;
import androidx.viewbinding.ViewBindings;
import androidx.annotation.Nullable;
import android.view.ViewGroup;
import android.view.LayoutInflater;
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

  @NonNull
  public static ToolbarPrimaryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToolbarPrimaryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.toolbar_primary, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToolbarPrimaryBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.is_toolbar;
      Toolbar isToolbar = ViewBindings.findChildViewById(rootView, id);
      if (isToolbar == null) {
        break missingId;
      }
      return new ToolbarPrimaryBinding((Toolbar) rootView, isToolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
