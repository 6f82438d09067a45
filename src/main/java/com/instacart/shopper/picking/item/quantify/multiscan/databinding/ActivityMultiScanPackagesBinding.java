package com.instacart.shopper.picking.item.quantify.multiscan.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.instacart.design.molecules.Button;
import com.instacart.design.organisms.Footer;
import com.instacart.design.organisms.TopNavigationLayout;
import com.instacart.shopper.epoxy.EpoxyWorkaroundRecyclerView;

/**
 * Keeps direct references to each view of the multi-scan packages screen, so callers avoid
 * repeated lookups. Every field is final and non-null, and each is set once in the constructor.
 */
public final class ActivityMultiScanPackagesBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final Button addPackage;

  @NonNull
  public final Footer footer;

  @NonNull
  public final EpoxyWorkaroundRecyclerView recycler;

  @NonNull
  public final Button submit;

  @NonNull
  public final TopNavigationLayout toolbar;

  public ActivityMultiScanPackagesBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button addPackage, @NonNull Footer footer,
      @NonNull EpoxyWorkaroundRecyclerView recycler, @NonNull Button submit,
      @NonNull TopNavigationLayout toolbar) {
    this.rootView = rootView;
    this.addPackage = addPackage;
    this.footer = footer;
    this.recycler = recycler;
    this.submit = submit;
    this.toolbar = toolbar;
  }

  /**
   * Returns the ConstraintLayout given as rootView. Pass this view to setContentView or attach it
   * to a parent.
   */
  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
