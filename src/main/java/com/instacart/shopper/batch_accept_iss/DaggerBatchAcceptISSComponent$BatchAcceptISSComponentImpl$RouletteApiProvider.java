package com.instacart.shopper.batch_accept_iss;

import com.instacart.shopper.roulette.RouletteApi;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * Reads the RouletteApi from the parent on each get() with no caching.
 */
public final class DaggerBatchAcceptISSComponent$BatchAcceptISSComponentImpl$RouletteApiProvider implements Provider {
  public final BatchAcceptISSComponent$Parent parent;

  public DaggerBatchAcceptISSComponent$BatchAcceptISSComponentImpl$RouletteApiProvider(
      BatchAcceptISSComponent$Parent parent) {
    this.parent = parent;
  }

  @Override
  public Object get() {
    RouletteApi rouletteApi = this.parent.rouletteApi();
    // Throws on a null from the parent instead of returning it.
    Preconditions.checkNotNullFromComponent(rouletteApi);
    return rouletteApi;
  }
}
