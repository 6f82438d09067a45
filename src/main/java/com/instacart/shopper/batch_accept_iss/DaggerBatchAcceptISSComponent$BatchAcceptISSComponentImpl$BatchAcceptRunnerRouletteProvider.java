package com.instacart.shopper.batch_accept_iss;

import dagger.internal.Provider;

public final class DaggerBatchAcceptISSComponent$BatchAcceptISSComponentImpl$BatchAcceptRunnerRouletteProvider implements Provider {
  public final BatchAcceptISSComponent$Parent parent;

  public DaggerBatchAcceptISSComponent$BatchAcceptISSComponentImpl$BatchAcceptRunnerRouletteProvider(
      BatchAcceptISSComponent$Parent parent) {
    this.parent = parent;
  }

  @Override
  public Object get() {
    // Passes the parent's value through unchanged on each call, with no null check and no caching.
    return this.parent.batchAcceptRunnerRoulette();
  }
}
