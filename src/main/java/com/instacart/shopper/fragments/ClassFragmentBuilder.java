/*
 * Creates a fragment from a stored Class by calling its no-argument constructor reflectively.
 */
package com.instacart.shopper.fragments;

import androidx.fragment.app.Fragment;

import com.instacart.shopper.log.legacy.Timber;

public final class ClassFragmentBuilder extends ISFragmentBuilder {
  public final Class clazz;

  public ClassFragmentBuilder(Class clazz) {
    super();
    this.clazz = clazz;
  }

  // Instantiates the fragment class reflectively; returns null if that fails.
  @Override
  public Fragment newFragment() {
    try {
      // Needs an accessible no-argument constructor; a non-Fragment class fails the cast below,
      // which this catch also logs.
      Object fragment = clazz.newInstance();
      return (Fragment) fragment;
    } catch (Exception e) {
      Timber.tag("ISFragmentFactory").w(e, "");
    }
    return null;
  }
}
