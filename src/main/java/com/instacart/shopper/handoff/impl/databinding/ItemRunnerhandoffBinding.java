/*
 * Holds typed references to eight child views of a LinearLayout-rooted item layout, plus the root
 * itself, so callers can fill the item without repeated id lookups. Instances are built through
 * the public constructor, which stores each reference unchanged.
 */
package com.instacart.shopper.handoff.impl.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.instacart.design.molecules.SectionView;
import com.instacart.design.row.RowView;
import com.instacart.design.view.DesignTextView;
import com.instacart.shopper.ids.compose.ShopperComposeView;

public final class ItemRunnerhandoffBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ShopperComposeView runnerHandOffCircleContainer;

  @NonNull
  public final RowView runnerHandOffItemBag;

  @NonNull
  public final ImageView runnerHandOffItemCarIcon;

  @NonNull
  public final FrameLayout runnerHandOffItemCarIconContainer;

  @NonNull
  public final RowView runnerHandOffItemCarTitle;

  @NonNull
  public final DesignTextView runnerHandOffItemDoneLayout;

  @NonNull
  public final SectionView runnerHandOffItemTitle;

  @NonNull
  public final ShopperComposeView runnerHandOffParkingInfo;

  public ItemRunnerhandoffBinding(@NonNull LinearLayout rootView,
      @NonNull ShopperComposeView runnerHandOffCircleContainer,
      @NonNull RowView runnerHandOffItemBag, @NonNull ImageView runnerHandOffItemCarIcon,
      @NonNull FrameLayout runnerHandOffItemCarIconContainer,
      @NonNull RowView runnerHandOffItemCarTitle,
      @NonNull DesignTextView runnerHandOffItemDoneLayout,
      @NonNull SectionView runnerHandOffItemTitle,
      @NonNull ShopperComposeView runnerHandOffParkingInfo) {
    this.rootView = rootView;
    this.runnerHandOffCircleContainer = runnerHandOffCircleContainer;
    this.runnerHandOffItemBag = runnerHandOffItemBag;
    this.runnerHandOffItemCarIcon = runnerHandOffItemCarIcon;
    this.runnerHandOffItemCarIconContainer = runnerHandOffItemCarIconContainer;
    this.runnerHandOffItemCarTitle = runnerHandOffItemCarTitle;
    this.runnerHandOffItemDoneLayout = runnerHandOffItemDoneLayout;
    this.runnerHandOffItemTitle = runnerHandOffItemTitle;
    this.runnerHandOffParkingInfo = runnerHandOffParkingInfo;
  }

  @Override
  @NonNull
  public final View getRoot() {
    // Returns the outer LinearLayout rather than any of the eight children, which satisfies
    // ViewBinding's root contract; every child field sits beneath this view.
    return rootView;
  }
}
