/*
 * Creates a fresh PartnerPickStartBreakVM on every get() call by pulling four dependencies from
 * providers nested in the start-break component. Three come from their provider's get() followed
 * by a cast, and the fourth comes from the roulette provider's parent. The fields are set once in
 * the constructor and only read afterwards, so repeated get() calls reuse the same providers but
 * build a new view model each time.
 */
package com.instacart.shopper.partner_pick_breaks.start_break;

import com.instacart.shopper.partner_pick.PartnerPickRouletteImpl;

import com.instacart.shopper.data.driver.DriverProvider;
import com.instacart.shopper.data.util.MediaPlayerApi;
import com.instacart.shopper.partner_pick_breaks.PartnerPickBreaksRepo;

import dagger.internal.Factory;

/**
 * Implements the raw Factory type, so get() is declared to return Object and callers must cast the
 * result to the view model.
 */
public final class PartnerPickStartBreakVM_Factory implements Factory {
  public final DaggerPartnerPickStartBreakComponent.PartnerPickStartBreakComponentImpl.BreaksRepoProvider repoProvider;

  public final DaggerPartnerPickStartBreakComponent.PartnerPickStartBreakComponentImpl.MediaPlayerApiProvider mediaPlayerApiProvider;

  public final DaggerPartnerPickStartBreakComponent.PartnerPickStartBreakComponentImpl.DriverProviderProvider driverProvider;

  public final DaggerPartnerPickStartBreakComponent.PartnerPickStartBreakComponentImpl.PartnerPickRouletteProviderProvider partnerPickRouletteProvider;

  public PartnerPickStartBreakVM_Factory(
      DaggerPartnerPickStartBreakComponent.PartnerPickStartBreakComponentImpl.BreaksRepoProvider repoProvider,
      DaggerPartnerPickStartBreakComponent.PartnerPickStartBreakComponentImpl.MediaPlayerApiProvider mediaPlayerApiProvider,
      DaggerPartnerPickStartBreakComponent.PartnerPickStartBreakComponentImpl.DriverProviderProvider driverProvider,
      DaggerPartnerPickStartBreakComponent.PartnerPickStartBreakComponentImpl.PartnerPickRouletteProviderProvider partnerPickRouletteProvider) {
    this.repoProvider = repoProvider;
    this.mediaPlayerApiProvider = mediaPlayerApiProvider;
    this.driverProvider = driverProvider;
    this.partnerPickRouletteProvider = partnerPickRouletteProvider;
  }

  @Override
  public final Object get() {
    // Each of these casts throws ClassCastException if its provider yields another type, and the
    // view model is then never constructed.
    PartnerPickBreaksRepo repo = (PartnerPickBreaksRepo) repoProvider.get();
    MediaPlayerApi api = (MediaPlayerApi) mediaPlayerApiProvider.get();
    DriverProvider provider = (DriverProvider) driverProvider.get();
    // Reads the parent directly instead of calling get(), so no cast is needed. The value is typed
    // PartnerPickRouletteImpl and goes in as the fourth constructor argument.
    PartnerPickRouletteImpl holder = partnerPickRouletteProvider.parent.partnerPickRouletteProvider();
    return new PartnerPickStartBreakVM(repo, api, provider, holder);
  }
}
