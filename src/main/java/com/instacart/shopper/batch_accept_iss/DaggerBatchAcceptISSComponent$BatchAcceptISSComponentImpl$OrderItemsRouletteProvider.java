package com.instacart.shopper.batch_accept_iss;

import dagger.internal.Provider;

public final class DaggerBatchAcceptISSComponent$BatchAcceptISSComponentImpl$OrderItemsRouletteProvider implements Provider {
  public final BatchAcceptISSComponent$Parent parent;

  public DaggerBatchAcceptISSComponent$BatchAcceptISSComponentImpl$OrderItemsRouletteProvider(
      BatchAcceptISSComponent$Parent parent) {
    this.parent = parent;
  }

  @Override
  public Object get() {
    // Forwards the parent's roulette on each call. A null passes through unchecked.
    return this.parent.orderItemsRoulette();
  }
}
