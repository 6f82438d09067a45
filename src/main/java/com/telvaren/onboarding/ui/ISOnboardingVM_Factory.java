/*
 * Builds ISOnboardingVM for Dagger by taking the repository and roulette API from their providers
 * on each get() call and pairing them with a newly constructed vendor response parser.
 */
package com.telvaren.onboarding.ui;

import com.instacart.shopper.roulette.RouletteApi;
import com.telvaren.onboarding.data.ISOnboardingRepository;
import com.telvaren.onboarding.data.ISVendorResponseParser;
import com.telvaren.onboarding.data.ISVendorResponseParserImpl;
import com.telvaren.onboarding.data.ISVendorResponseParserImpl_Factory;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ISOnboardingVM_Factory implements Factory<ISOnboardingVM> {
  /**
   * Read only inside get(), so the repository is resolved per view model rather than when the
   * factory is created.
   */
  public final Provider<ISOnboardingRepository> onboardingRepoProvider;

  public final Provider<RouletteApi> rouletteApiProvider;

  public final Provider<ISVendorResponseParser> vendorResponseParserProvider;

  @SuppressWarnings("unchecked")
  public ISOnboardingVM_Factory(
      Provider<ISOnboardingRepository> onboardingRepoProvider,
      Provider<RouletteApi> rouletteApiProvider) {
    this.onboardingRepoProvider = onboardingRepoProvider;
    this.rouletteApiProvider = rouletteApiProvider;
    // The parser provider is not a constructor argument; it is bound to the instance held by the
    // parser factory's InstanceHolder, and the double cast through the raw Provider type lets it
    // be assigned to the interface-typed field.
    this.vendorResponseParserProvider = (Provider<ISVendorResponseParser>) (Provider) ISVendorResponseParserImpl_Factory.InstanceHolder.INSTANCE;
  }

  /**
   * Each call yields a new view model with its own parser instance, so no parser is shared between
   * view models built here.
   */
  @Override
  public ISOnboardingVM get() {
    // The parser is created directly rather than taken from vendorResponseParserProvider.
    return new ISOnboardingVM(onboardingRepoProvider.get(), rouletteApiProvider.get(), new ISVendorResponseParserImpl());
  }
}
