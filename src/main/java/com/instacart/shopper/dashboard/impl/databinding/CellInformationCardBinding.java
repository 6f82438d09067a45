package com.instacart.shopper.dashboard.impl.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.instacart.design.molecules.Button;
import com.instacart.shopper.dashboard.view.ISInformationCardCell;
import com.instacart.trailmix.TMRow;

/**
 * Views of an information card: two TMRow fields and a button held as cardCta. Every field is
 * final and expected non-null.
 */
public final class CellInformationCardBinding implements ViewBinding {
  @NonNull
  public final ISInformationCardCell rootView;

  @NonNull
  public final Button cardCta;

  @NonNull
  public final TMRow cardInfo;

  @NonNull
  public final TMRow cardTitle;

  public CellInformationCardBinding(@NonNull ISInformationCardCell rootView,
      @NonNull Button cardCta, @NonNull TMRow cardInfo, @NonNull TMRow cardTitle) {
    this.rootView = rootView;
    this.cardCta = cardCta;
    this.cardInfo = cardInfo;
    this.cardTitle = cardTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
