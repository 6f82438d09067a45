/*
 * Binds the role-selection layout with a footer button, a TabLayout and a ViewPager2 under a
 * ConstraintLayout root. inflate creates the view tree and hands the root to bind. bind looks up
 * the three children in order and either constructs the binding or throws a NullPointerException
 * naming the first missing id.
 */
package com.telvaren.onboarding.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.instacart.design.organisms.FooterButton;
import com.telvaren.onboarding.R;

/**
 * Exposes the root layout, the footer button, the tabs and the pager; getRoot returns the
 * ConstraintLayout given as the first constructor argument.
 */
public final class FragmentOnboardingSelectRoleBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final FooterButton roleSelectionV2Button;

  @NonNull
  public final TabLayout roleSelectionV2Tabs;

  @NonNull
  public final ViewPager2 roleSelectionV2ViewPager;

  /**
   * The parameter names layout and pager map to roleSelectionV2Tabs and roleSelectionV2ViewPager;
   * bind passes the tabs before the pager to match.
   */
  public FragmentOnboardingSelectRoleBinding(@NonNull ConstraintLayout rootView,
      @NonNull FooterButton roleSelectionV2Button, @NonNull TabLayout layout,
      @NonNull ViewPager2 pager) {
    this.rootView = rootView;
    this.roleSelectionV2Button = roleSelectionV2Button;
    this.roleSelectionV2Tabs = layout;
    this.roleSelectionV2ViewPager = pager;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOnboardingSelectRoleBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and leaves the root detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOnboardingSelectRoleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater's return value on the new root; when attachToParent is true, the
    // addView below does the attaching.
    View root = inflater.inflate(R.layout.fragment_onboarding_select_role, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOnboardingSelectRoleBinding bind(@NonNull View rootView) {
    int id;
    // Each id assignment comes before its lookup, so after a break id names the view that was not
    // found.
    missingId: {
      id = R.id.role_selection_v2_button;
      FooterButton roleSelectionV2Button = ViewBindings.findChildViewById(rootView, id);
      if (roleSelectionV2Button == null) {
        break missingId;
      }
      id = R.id.role_selection_v2_tabs;
      TabLayout roleSelectionV2Tabs = ViewBindings.findChildViewById(rootView, id);
      if (roleSelectionV2Tabs == null) {
        break missingId;
      }
      id = R.id.role_selection_v2_viewPager;
      ViewPager2 roleSelectionV2ViewPager = ViewBindings.findChildViewById(rootView, id);
      if (roleSelectionV2ViewPager == null) {
        break missingId;
      }
      // Reached once all three children exist; the cast needs a ConstraintLayout root.
      return new FragmentOnboardingSelectRoleBinding((ConstraintLayout) rootView,
          roleSelectionV2Button, roleSelectionV2Tabs, roleSelectionV2ViewPager);
    }
    // E.g. a layout lacking role_selection_v2_viewPager fails here, with that resource name in the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
