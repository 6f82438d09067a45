/*
 * Binds the issues layout. inflate produces the view tree from the layout and passes it to bind.
 * bind finds the tab layout and view pager by id and takes the root itself as the top navigation
 * layout. Every field is final and non-null once bind returns, and a missing view ends in a
 * NullPointerException naming its id.
 */
package com.instacart.shopper.store.status.impl.databinding;

import com.instacart.shopper.store.status.impl.R;
import androidx.viewbinding.ViewBindings;
import androidx.annotation.Nullable;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.instacart.design.molecules.TabLayout;
import com.instacart.design.organisms.TopNavigationLayout;

public final class ActivityIssuesBinding implements ViewBinding {
  @NonNull
  public final TopNavigationLayout rootView;

  /**
   * This is the design library's TabLayout from the imports, not the Material TabLayout used by
   * the delivery status list binding.
   */
  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final TopNavigationLayout topNav;

  @NonNull
  public final ViewPager2 viewPager;

  public ActivityIssuesBinding(@NonNull TopNavigationLayout rootView,
      @NonNull TabLayout tabLayout, @NonNull TopNavigationLayout topNav,
      @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.tabLayout = tabLayout;
    this.topNav = topNav;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityIssuesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityIssuesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Attaching is done separately with addView, so the returned view is the inflated root even
    // when a parent is given.
    View root = inflater.inflate(R.layout.activity_issues, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityIssuesBinding bind(@NonNull View rootView) {
    // The first required child that is absent ends the search, and its id names the error.
    int id;
    missingId: {
      id = R.id.tab_layout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.top_nav;
      // The root view is the one with this id.
      TopNavigationLayout topNav = (TopNavigationLayout) rootView;
      if (topNav == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      return new ActivityIssuesBinding((TopNavigationLayout) rootView, tabLayout, topNav, viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
