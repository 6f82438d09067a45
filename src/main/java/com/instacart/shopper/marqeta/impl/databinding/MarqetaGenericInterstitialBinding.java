package com.instacart.shopper.marqeta.impl.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.instacart.design.molecules.Button;
import com.instacart.design.molecules.SectionView;
import com.instacart.design.organisms.TopNavigationLayout;
import com.instacart.design.row.RowView;

/**
 * Binds the shared interstitial layout; getRoot() returns the LinearLayout, not the scroll view or
 * the toolbar.
 */
public final class MarqetaGenericInterstitialBinding implements ViewBinding {
  public final LinearLayout rootView;

  public final RowView interstitialBody;

  public final SectionView interstitialTitle;

  /**
   * A single Button despite the plural-sounding name, not a container of buttons.
   */
  public final Button isInterstitialButtons;

  /**
   * Held separately from the body and title fields, which are still reachable directly.
   */
  public final NestedScrollView isInterstitialScrollView;

  public final TopNavigationLayout toolbar;

  public MarqetaGenericInterstitialBinding(LinearLayout rootView, RowView interstitialBody,
      SectionView interstitialTitle, Button isInterstitialButtons,
      NestedScrollView isInterstitialScrollView, TopNavigationLayout toolbar) {
    this.rootView = rootView;
    this.interstitialBody = interstitialBody;
    this.interstitialTitle = interstitialTitle;
    this.isInterstitialButtons = isInterstitialButtons;
    this.isInterstitialScrollView = isInterstitialScrollView;
    this.toolbar = toolbar;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }
}
