/*
 * Base for fragment builders: subclasses implement newFragment, and a bundle, target fragment and
 * request code sit alongside as public fields.
 */
package com.instacart.shopper.fragments;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

public abstract class ISFragmentBuilder {
  public final Bundle mBundle = new Bundle();

  public Fragment mTargetFragment;

  public int mRequestCode;

  public abstract Fragment newFragment();
}
