package com.instacart.shopper.batch_accept_iss;

import com.instacart.shopper.picking.orderitem.ISOrderItemsRepoApi;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * Each get() goes back to the parent, so no instance is cached here.
 */
public final class DaggerBatchAcceptISSComponent$BatchAcceptISSComponentImpl$OrderItemsRepoProvider implements Provider {
  public final BatchAcceptISSComponent$Parent parent;

  public DaggerBatchAcceptISSComponent$BatchAcceptISSComponentImpl$OrderItemsRepoProvider(
      BatchAcceptISSComponent$Parent parent) {
    this.parent = parent;
  }

  @Override
  public Object get() {
    ISOrderItemsRepoApi iSOrderItemsRepoApi = this.parent.orderItemsRepo();
    // Throws if the parent returns null, so the order items repo is never injected as null.
    Preconditions.checkNotNullFromComponent(iSOrderItemsRepoApi);
    return iSOrderItemsRepoApi;
  }
}
