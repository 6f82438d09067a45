/*
 * Supplies the bag staging orientation sheet through Dagger. get takes a ContextThemeWrapper from
 * the injected provider and hands it to the static bagStagingOrientation. That method resolves the
 * title, description and close-button text from string resources and pairs them with the QR
 * shopping cart drawable.
 */
package com.instacart.shopper.automate.staging;

import androidx.appcompat.view.ContextThemeWrapper;

import com.instacart.shopper.automate.staging.impl.R;
import com.instacart.shopper.orientation.OrientationData;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class StageBagsOrientation_BagStagingOrientationFactory implements Factory<OrientationData> {
  /**
   * Read on every get call; no Sheet is cached, so each call builds a new one.
   */
  private final Provider<ContextThemeWrapper> contextThemeWrapperProvider;

  public StageBagsOrientation_BagStagingOrientationFactory(
      Provider<ContextThemeWrapper> contextThemeWrapperProvider) {
    this.contextThemeWrapperProvider = contextThemeWrapperProvider;
  }

  @Override
  public OrientationData get() {
    return bagStagingOrientation(contextThemeWrapperProvider.get());
  }

  /**
   * Declared to return the Sheet subtype, which get widens to OrientationData.
   */
  public static OrientationData.Sheet bagStagingOrientation(ContextThemeWrapper contextThemeWrapper) {
    // The null arguments and empty actions fill slots that this sheet leaves unset.
    return new OrientationData.Sheet(new OrientationData.Image.Resource(R.drawable.ic_orientation_qr_shopping_cart), null,
        contextThemeWrapper.getString(R.string.is_stage_bags_orientation_title),
        contextThemeWrapper.getString(R.string.is_stage_bags_orientation_description), null, () -> kotlin.Unit.INSTANCE, null,
        () -> kotlin.Unit.INSTANCE, contextThemeWrapper.getString(R.string.is_stage_bags_dialog_orientation_button_close),
        () -> kotlin.Unit.INSTANCE);
  }
}
