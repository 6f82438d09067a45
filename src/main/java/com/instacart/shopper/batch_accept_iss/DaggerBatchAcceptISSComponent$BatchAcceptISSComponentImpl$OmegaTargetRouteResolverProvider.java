package com.instacart.shopper.batch_accept_iss;

import dagger.internal.Provider;

public final class DaggerBatchAcceptISSComponent$BatchAcceptISSComponentImpl$OmegaTargetRouteResolverProvider implements Provider {
  public final BatchAcceptISSComponent$Parent parent;

  public DaggerBatchAcceptISSComponent$BatchAcceptISSComponentImpl$OmegaTargetRouteResolverProvider(
      BatchAcceptISSComponent$Parent parent) {
    this.parent = parent;
  }

  @Override
  public Object get() {
    // Returns the parent's resolver directly. No null check is applied, so a null reaches the
    // caller.
    return this.parent.omegaTargetRouteResolver();
  }
}
