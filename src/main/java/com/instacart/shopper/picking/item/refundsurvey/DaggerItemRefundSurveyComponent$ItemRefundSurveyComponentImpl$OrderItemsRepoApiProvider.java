package com.instacart.shopper.picking.item.refundsurvey;

import com.instacart.shopper.picking.orderitem.ISOrderItemsRepoApi;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * Supplies ISOrderItemsRepoApi from the parent component on every get().
 */
public final class DaggerItemRefundSurveyComponent$ItemRefundSurveyComponentImpl$OrderItemsRepoApiProvider implements Provider<ISOrderItemsRepoApi> {
  public final ItemRefundSurveyComponent$Parent parent;

  public DaggerItemRefundSurveyComponent$ItemRefundSurveyComponentImpl$OrderItemsRepoApiProvider(ItemRefundSurveyComponent$Parent parent) {
    this.parent = parent;
  }

  @Override
  public final ISOrderItemsRepoApi get() {
    // Throws if the parent component returns null, so a null repository is never injected.
    return Preconditions.checkNotNullFromComponent(parent.orderItemsRepoApi());
  }
}
