package com.instacart.shopper.batch_accept_iss;

import com.telvaren.jobs.BaseJob;
import com.telvaren.jobs.JobQueue;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * Reads the job queue from the parent on each call and does not cache it.
 */
public final class DaggerBatchAcceptISSComponent$BatchAcceptISSComponentImpl$BasejobQueueProvider implements Provider {
  public final BatchAcceptISSComponent$Parent parent;

  public DaggerBatchAcceptISSComponent$BatchAcceptISSComponentImpl$BasejobQueueProvider(
      BatchAcceptISSComponent$Parent parent) {
    this.parent = parent;
  }

  @Override
  public Object get() {
    JobQueue<BaseJob> basejobQueue = this.parent.basejobQueue();
    // Fails fast with an exception if the parent supplies a null queue.
    Preconditions.checkNotNullFromComponent(basejobQueue);
    return basejobQueue;
  }
}
