package com.instacart.shopper.batch_accept_iss;

import dagger.internal.Provider;

public final class DaggerBatchAcceptISSComponent$BatchAcceptISSComponentImpl$BatchAcceptPickingRouletteProvider implements Provider {
  public final BatchAcceptISSComponent$Parent parent;

  public DaggerBatchAcceptISSComponent$BatchAcceptISSComponentImpl$BatchAcceptPickingRouletteProvider(
      BatchAcceptISSComponent$Parent parent) {
    this.parent = parent;
  }

  @Override
  public Object get() {
    // Returns the parent's value on every call. Unlike the checked providers, a null here is
    // returned as is.
    return this.parent.batchAcceptPickingRoulette();
  }
}
