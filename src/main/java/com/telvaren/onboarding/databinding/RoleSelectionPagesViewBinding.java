/*
 * Binds a layout whose root is an ISSwipeDisabledViewPager, with a TabLayout found beneath it.
 * inflate passes the new root to bind, which looks up the tabs as a child but takes the pager by
 * casting the root. As a result, rootView and roleSelectionViewPager hold the same object.
 */
package com.telvaren.onboarding.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import com.telvaren.onboarding.R;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.tabs.TabLayout;
import com.instacart.shopper.picking.item.view.ISSwipeDisabledViewPager;

public final class RoleSelectionPagesViewBinding implements ViewBinding {
  @NonNull
  public final ISSwipeDisabledViewPager rootView;

  @NonNull
  public final TabLayout roleSelectionTabs;

  @NonNull
  public final ISSwipeDisabledViewPager roleSelectionViewPager;

  /**
   * bind passes the root as both rootView and roleSelectionViewPager.
   */
  public RoleSelectionPagesViewBinding(@NonNull ISSwipeDisabledViewPager rootView,
      @NonNull TabLayout roleSelectionTabs,
      @NonNull ISSwipeDisabledViewPager roleSelectionViewPager) {
    this.rootView = rootView;
    this.roleSelectionTabs = roleSelectionTabs;
    this.roleSelectionViewPager = roleSelectionViewPager;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static RoleSelectionPagesViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RoleSelectionPagesViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // false returns the pager root itself rather than parent, which the cast in bind depends on.
    View root = inflater.inflate(R.layout.role_selection_pages_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RoleSelectionPagesViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The tabs are looked up first; if they are absent, id stays role_selection_tabs for the
      // error.
      id = R.id.role_selection_tabs;
      TabLayout roleSelectionTabs = ViewBindings.findChildViewById(rootView, id);
      if (roleSelectionTabs == null) {
        break missingId;
      }
      // id is set before the cast so the failure path would name the pager.
      id = R.id.role_selection_viewPager;
      // The root view is the one with this id.
      ISSwipeDisabledViewPager roleSelectionViewPager = (ISSwipeDisabledViewPager) rootView;
      if (roleSelectionViewPager == null) {
        break missingId;
      }
      // The same object is cast twice; a root of another type has already failed at the earlier
      // cast.
      return new RoleSelectionPagesViewBinding((ISSwipeDisabledViewPager) rootView, roleSelectionTabs, roleSelectionViewPager);
    }
    // Converts the recorded id to its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
