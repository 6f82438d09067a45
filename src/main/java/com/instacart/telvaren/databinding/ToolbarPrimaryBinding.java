/*
 * Wraps a layout whose root is a Toolbar and which holds a Toolbar with id is_toolbar, exposing
 * both as fields. Only bind builds it from a view, and it checks that single id.
 */
package com.instacart.telvaren.databinding;

import androidx.viewbinding.ViewBindings;
import com.instacart.telvaren.R;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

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

    /**
     * Looks up each bound view by its id; a missing one throws NullPointerException naming its id.
     */
    public static ToolbarPrimaryBinding bind(View rootView) {
        int id = 0;
        missingId: {
            // With only one lookup, any NullPointerException from bind always names is_toolbar.
            id = R.id.is_toolbar;
            Toolbar isToolbar = ViewBindings.findChildViewById(rootView, id);
            if (isToolbar == null) {
                break missingId;
            }
            // rootView and isToolbar are stored as separate fields. The root is cast to Toolbar
            // and fails with ClassCastException if it is another view type.
            return new ToolbarPrimaryBinding((Toolbar) rootView, isToolbar);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
