package com.instacart.shopper.marqeta.impl.databinding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

import com.instacart.design.molecules.Button;
import com.instacart.design.organisms.TopNavigationLayout;
import com.instacart.trailmix.TMRow;

/**
 * Holds direct references to this screen's views so callers skip view lookups; every field is
 * final and set once in the constructor, which does no null checks.
 */
public final class ActivityAddVirtualMarqetaBinding implements ViewBinding {
  public final TopNavigationLayout rootView;

  public final Group isAddDirectDepositErrorGroup;

  public final TMRow isAddVirtualMarqetaError;

  public final ProgressBar isAddVirtualMarqetaLoader;

  public final Button isAddVirtualMarqetaRetry;

  public final TopNavigationLayout rootLayout;

  public ActivityAddVirtualMarqetaBinding(TopNavigationLayout rootView,
      Group isAddDirectDepositErrorGroup, TMRow isAddVirtualMarqetaError,
      ProgressBar isAddVirtualMarqetaLoader, Button isAddVirtualMarqetaRetry,
      TopNavigationLayout rootLayout) {
    this.rootView = rootView;
    this.isAddDirectDepositErrorGroup = isAddDirectDepositErrorGroup;
    this.isAddVirtualMarqetaError = isAddVirtualMarqetaError;
    this.isAddVirtualMarqetaLoader = isAddVirtualMarqetaLoader;
    this.isAddVirtualMarqetaRetry = isAddVirtualMarqetaRetry;
    this.rootLayout = rootLayout;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }
}
