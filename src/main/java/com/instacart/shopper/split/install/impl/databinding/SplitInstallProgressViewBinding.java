/*
 * Binds the split_install_progress_view layout to its Button and RowView children. The inflate
 * overloads create the view tree and pass its root to bind. bind requires both children by id and
 * casts the root to ConstraintLayout before calling the constructor, which stores references
 * without checks.
 */
package com.instacart.shopper.split.install.impl.databinding;

import com.instacart.shopper.split.install.impl.R;
import androidx.viewbinding.ViewBindings;
import androidx.annotation.Nullable;
import androidx.annotation.NonNull;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.instacart.design.molecules.Button;
import com.instacart.design.row.RowView;

public final class SplitInstallProgressViewBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final Button button;

  public final RowView row;

  public SplitInstallProgressViewBinding(ConstraintLayout rootView, Button button, RowView row) {
    this.rootView = rootView;
    this.button = button;
    this.row = row;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static SplitInstallProgressViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SplitInstallProgressViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent, when given, only supplies layout params here; attachment happens below, and
    // attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.split_install_progress_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SplitInstallProgressViewBinding bind(@NonNull View rootView) {
    // The first required child that is absent ends the search, and its id names the error.
    int id;
    missingId: {
      id = R.id.button;
      Button button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = R.id.row;
      RowView row = ViewBindings.findChildViewById(rootView, id);
      if (row == null) {
        break missingId;
      }

      // Reached only when both lookups succeed; a root of any type other than ConstraintLayout
      // throws ClassCastException.
      return new SplitInstallProgressViewBinding((ConstraintLayout) rootView, button, row);
    }
    // Reached only through a break, with id still holding the lookup that failed, e.g. R.id.row
    // when button was found but row was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
