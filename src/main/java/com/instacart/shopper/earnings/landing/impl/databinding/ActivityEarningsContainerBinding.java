/*
 * Wraps the earnings container layout, whose root is a FrameLayout, as a ViewBinding. Both inflate
 * overloads create the view and then delegate to bind, which casts the root into the binding's
 * only field.
 */
package com.instacart.shopper.earnings.landing.impl.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import com.instacart.shopper.earnings.landing.impl.R;

import android.view.View;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;

public final class ActivityEarningsContainerBinding implements ViewBinding {
  public final FrameLayout rootView;

  public ActivityEarningsContainerBinding(FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

    public static ActivityEarningsContainerBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityEarningsContainerBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The view is always inflated unattached and then added by hand only when attachToParent
        // is true, so parent may be null only when attachToParent is false.
        View root = inflater.inflate(R.layout.activity_earnings_container, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivityEarningsContainerBinding bind(View rootView) {
        // Throws ClassCastException if rootView is not a FrameLayout.
        return new ActivityEarningsContainerBinding((FrameLayout) rootView);
    }
}
