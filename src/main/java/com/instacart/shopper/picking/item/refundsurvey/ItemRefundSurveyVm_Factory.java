/*
 * Builds an ItemRefundSurveyVm on demand from five providers: a batch id factory, two instance
 * factories holding the delivery and order item ids, and two component providers for the order
 * items repository and the refund reasons. Each get call reads every provider once, in constructor
 * argument order, and returns a new view model, so nothing is cached here.
 */
package com.instacart.shopper.picking.item.refundsurvey;

import com.instacart.shopper.omega.transitioner.BatchId;
import com.instacart.shopper.omega.transitioner.OmegaStateTransitionerModule_ProvideBatchIdFactory;
import com.instacart.shopper.picking.orderitem.ISOrderItemsRepoApi;

import dagger.internal.Factory;
import dagger.internal.InstanceFactory;

public final class ItemRefundSurveyVm_Factory implements Factory<ItemRefundSurveyVm> {
  public final OmegaStateTransitionerModule_ProvideBatchIdFactory batchIdProvider;

  public final InstanceFactory deliveryIdProvider;

  public final InstanceFactory orderItemIdProvider;

  public final DaggerItemRefundSurveyComponent.ItemRefundSurveyComponentImpl.OrderItemsRepoApiProvider orderItemsRepoProvider;

  public final DaggerItemRefundSurveyComponent.ItemRefundSurveyComponentImpl.RefundReasonsProviderProvider refundReasonsProvider;

  public ItemRefundSurveyVm_Factory(
      OmegaStateTransitionerModule_ProvideBatchIdFactory batchIdProvider,
      InstanceFactory deliveryIdProvider, InstanceFactory orderItemIdProvider,
      DaggerItemRefundSurveyComponent.ItemRefundSurveyComponentImpl.OrderItemsRepoApiProvider orderItemsRepoProvider,
      DaggerItemRefundSurveyComponent.ItemRefundSurveyComponentImpl.RefundReasonsProviderProvider refundReasonsProvider) {
    this.batchIdProvider = batchIdProvider;
    this.deliveryIdProvider = deliveryIdProvider;
    this.orderItemIdProvider = orderItemIdProvider;
    this.orderItemsRepoProvider = orderItemsRepoProvider;
    this.refundReasonsProvider = refundReasonsProvider;
  }

  @Override
  public final ItemRefundSurveyVm get() {
    BatchId batchId = (BatchId) batchIdProvider.get();
    // The instance factories are used raw, so their values come back as Object and are cast; the
    // Long is then unboxed to long, which throws NullPointerException if a factory holds null.
    long deliveryId = (Long) deliveryIdProvider.get();
    long orderItemId = (Long) orderItemIdProvider.get();
    ISOrderItemsRepoApi orderItemsRepo = orderItemsRepoProvider.get();
    RefundReasonsProviderImpl refundReasons = refundReasonsProvider.get();
    return new ItemRefundSurveyVm(batchId, deliveryId, orderItemId, orderItemsRepo, refundReasons);
  }
}
