/*
 * Binds the lfw_dashboard_view layout, whose root is an LfwDashboardView holding one
 * ShopperComposeView. The three-argument inflate treats the inflated view as the root. The
 * two-argument inflate attaches the layout into the given parent and binds the parent itself, so
 * that parent must be an LfwDashboardView. In both cases bind does the id lookup and the root
 * cast.
 */
package com.instacart.shopper.lfw.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.viewbinding.ViewBindings;
import com.instacart.shopper.lfw.R;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.instacart.shopper.ids.compose.ShopperComposeView;
import com.instacart.shopper.lfw.dashboard.LfwDashboardView;

public final class LfwDashboardViewBinding implements ViewBinding {
  @NonNull
  public final LfwDashboardView rootView;

  @NonNull
  public final ShopperComposeView lfwListCompose;

  public LfwDashboardViewBinding(@NonNull LfwDashboardView rootView,
      @NonNull ShopperComposeView lfwListCompose) {
    this.rootView = rootView;
    this.lfwListCompose = lfwListCompose;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

    public static LfwDashboardViewBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static LfwDashboardViewBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.lfw_dashboard_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * The layout's root is a merge tag: its views are inflated into parent, which is bound as the root.
     */
    public static LfwDashboardViewBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // The @NonNull annotation is not enforced at run time, so a null parent is rejected here
        // with an exception naming the parameter.
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // With a non-null root and no attach flag, LayoutInflater attaches the inflated views to
        // parent.
        inflater.inflate(R.layout.lfw_dashboard_view, parent);
        return bind(parent);
    }

    /**
     * Looks up each bound view by its id; a missing one throws NullPointerException naming its id.
     */
    public static LfwDashboardViewBinding bind(View rootView) {
        int id = 0;
        missingId: {
            id = R.id.lfw_list_compose;
            ShopperComposeView lfwListCompose = ViewBindings.findChildViewById(rootView, id);
            if (lfwListCompose == null) {
                break missingId;
            }
            // The cast throws ClassCastException if rootView is not an LfwDashboardView.
            return new LfwDashboardViewBinding((LfwDashboardView) rootView, lfwListCompose);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
