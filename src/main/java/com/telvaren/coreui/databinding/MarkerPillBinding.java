/*
 * Inflates or binds the marker_pill layout, whose root is itself the text view. inflate adds the
 * root to parent only when attachToParent is true, then hands it to bind, which needs no id
 * lookup.
 */
package com.telvaren.coreui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.telvaren.coreui.R;

/**
 * A marker pill: one text view on the pill background, which is the layout's root.
 */
public final class MarkerPillBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView markerPillText;

  private MarkerPillBinding(@NonNull TextView rootView, @NonNull TextView markerPillText) {
    this.rootView = rootView;
    this.markerPillText = markerPillText;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static MarkerPillBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and false, the pill is returned detached and without parent layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MarkerPillBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.marker_pill, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MarkerPillBinding bind(@NonNull View rootView) {
    // The root is cast to TextView and stored as both rootView and markerPillText, so the two
    // fields are one view. A root of another type throws ClassCastException.
    TextView markerPillText = (TextView) rootView;
    return new MarkerPillBinding(markerPillText, markerPillText);
  }
}
