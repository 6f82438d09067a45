package com.instacart.shopper.batch_accept_iss;

import com.instacart.shopper.data.util.MediaPlayerApi;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * Delegates to the parent each time get() runs. Nothing is stored.
 */
public final class DaggerBatchAcceptISSComponent$BatchAcceptISSComponentImpl$MediaPlayerApiProvider implements Provider {
  public final BatchAcceptISSComponent$Parent parent;

  public DaggerBatchAcceptISSComponent$BatchAcceptISSComponentImpl$MediaPlayerApiProvider(
      BatchAcceptISSComponent$Parent parent) {
    this.parent = parent;
  }

  @Override
  public Object get() {
    MediaPlayerApi mediaPlayerApi = this.parent.mediaPlayerApi();
    // Rejects a null MediaPlayerApi from the parent by throwing.
    Preconditions.checkNotNullFromComponent(mediaPlayerApi);
    return mediaPlayerApi;
  }
}
