package com.instacart.shopper.partner_pick_breaks.start_break;

import com.instacart.shopper.data.util.MediaPlayerApi;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class DaggerPartnerPickStartBreakComponent$PartnerPickStartBreakComponentImpl$MediaPlayerApiProvider implements Provider {
  public final PartnerPickStartBreakComponent$Parent parent;

  public DaggerPartnerPickStartBreakComponent$PartnerPickStartBreakComponentImpl$MediaPlayerApiProvider(
      PartnerPickStartBreakComponent$Parent parent) {
    this.parent = parent;
  }

  /**
   * Rejects a null from the parent, so a missing media player fails here rather than inside the
   * view model.
   */
  @Override
  public final Object get() {
    MediaPlayerApi api = parent.mediaPlayerApi();
    Preconditions.checkNotNullFromComponent(api);
    return api;
  }
}
