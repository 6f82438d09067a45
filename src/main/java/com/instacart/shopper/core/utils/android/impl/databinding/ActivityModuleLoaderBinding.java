/*
 * Binds the module loader layout's views into typed fields. inflate loads the layout unattached,
 * optionally adds it to the parent, then passes the root to bind. bind looks up three child views
 * by id and wraps them together with the root, so callers either get a fully populated binding or
 * an exception.
 */
package com.instacart.shopper.core.utils.android.impl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.instacart.design.molecules.Button;
import com.instacart.shopper.core.utils.android.impl.R;
import com.instacart.trailmix.TMRow;

public final class ActivityModuleLoaderBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final View moduleLastElementSpacer;

  public final Button moduleRetry;

  public final TMRow moduleStatus;

  public ActivityModuleLoaderBinding(ConstraintLayout rootView, View moduleLastElementSpacer,
      Button moduleRetry, TMRow moduleStatus) {
    this.rootView = rootView;
    this.moduleLastElementSpacer = moduleLastElementSpacer;
    this.moduleRetry = moduleRetry;
    this.moduleStatus = moduleStatus;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  public static ActivityModuleLoaderBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /** Inflates activity_module_loader and binds its views; a missing id throws NullPointerException. */
  public static ActivityModuleLoaderBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Inflating with false and then adding manually means the layout's own root is returned, not
    // the parent; when attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.activity_module_loader, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityModuleLoaderBinding bind(View rootView) {
    View spacer = rootView.findViewById(R.id.module_last_element_spacer);
    Button retry = rootView.findViewById(R.id.module_retry);
    TMRow status = rootView.findViewById(R.id.module_status);
    if (spacer == null || retry == null || status == null) {
      throw new NullPointerException("Missing required view in activity_module_loader");
    }
    // The cast requires the layout's root to be a ConstraintLayout, otherwise a ClassCastException
    // is thrown.
    return new ActivityModuleLoaderBinding((ConstraintLayout) rootView, spacer, retry, status);
  }
}
