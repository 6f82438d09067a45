/*
 * Inflates or binds the icon_with_text layout and exposes its image and text views. Both inflate
 * forms inflate without attaching and add the root to the parent themselves when asked. Both then
 * end in bind, which finds the two children by id and casts the root to LinearLayout.
 */
package com.telvaren.coreui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.telvaren.coreui.R;

/**
 * An icon followed by a text, in a horizontal container that is the layout's root.
 */
public final class IconWithTextBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final LinearLayout iconWithTextContainer;

  @NonNull
  public final TextView text;

  private IconWithTextBinding(@NonNull LinearLayout rootView, @NonNull ImageView icon,
      @NonNull LinearLayout iconWithTextContainer, @NonNull TextView text) {
    this.rootView = rootView;
    this.icon = icon;
    this.iconWithTextContainer = iconWithTextContainer;
    this.text = text;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IconWithTextBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent and no attach, the root is returned detached, and the inflater builds no
    // parent layout params for it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IconWithTextBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passing parent with false lets the inflater build layout params from the parent without
    // attaching. The addView below does the attaching only when attachToParent is true.
    View root = inflater.inflate(R.layout.icon_with_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /** The root is the container itself, whatever id an include gives it. */
  @NonNull
  public static IconWithTextBinding bind(@NonNull View rootView) {
    // id always holds the id of the lookup in progress, so the exception names the view that was
    // not found. For example, if icon is found but text is not, id is R.id.text when the throw
    // runs.
    int id = R.id.icon;
    ImageView icon = ViewBindings.findChildViewById(rootView, id);
    if (icon != null) {
      id = R.id.text;
      TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text != null) {
        // The root and iconWithTextContainer are the same object. A root that is not a
        // LinearLayout throws ClassCastException here.
        LinearLayout iconWithTextContainer = (LinearLayout) rootView;
        return new IconWithTextBinding(iconWithTextContainer, icon, iconWithTextContainer, text);
      }
    }
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
