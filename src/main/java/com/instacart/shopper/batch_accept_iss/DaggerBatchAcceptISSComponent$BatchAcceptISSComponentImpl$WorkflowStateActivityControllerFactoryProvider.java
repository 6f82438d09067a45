package com.instacart.shopper.batch_accept_iss;

import dagger.internal.Provider;

public final class DaggerBatchAcceptISSComponent$BatchAcceptISSComponentImpl$WorkflowStateActivityControllerFactoryProvider implements Provider {
  public final BatchAcceptISSComponent$Parent parent;

  public DaggerBatchAcceptISSComponent$BatchAcceptISSComponentImpl$WorkflowStateActivityControllerFactoryProvider(
      BatchAcceptISSComponent$Parent parent) {
    this.parent = parent;
  }

  @Override
  public Object get() {
    // Returns the parent's factory on every call. No caching is done and null is not rejected.
    return this.parent.workflowStateActivityControllerFactory();
  }
}
