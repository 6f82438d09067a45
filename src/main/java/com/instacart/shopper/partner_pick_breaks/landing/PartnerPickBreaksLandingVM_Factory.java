/*
 * Assembles a PartnerPickBreaksLandingVM from two component-nested providers each time get() runs.
 * The repository comes from the repo provider's get() plus a cast, while the DatadogLoggerImpl is
 * fetched from the analytics provider's parent through breaksAnalytics(), so that provider's own
 * get() is not called here.
 */
package com.instacart.shopper.partner_pick_breaks.landing;

import com.instacart.shopper.datadog.DatadogLoggerImpl;
import com.instacart.shopper.partner_pick_breaks.PartnerPickBreaksRepo;

import dagger.internal.Factory;

/**
 * The typed Factory lets get() return PartnerPickBreaksLandingVM directly rather than Object.
 */
public final class PartnerPickBreaksLandingVM_Factory implements Factory<PartnerPickBreaksLandingVM> {
  public final DaggerPartnerPickBreaksLandingComponent.PartnerPickBreaksLandingComponentImpl.BreaksRepoProvider repoProvider;

  public final DaggerPartnerPickBreaksLandingComponent.PartnerPickBreaksLandingComponentImpl.BreaksAnalyticsProvider analyticsProvider;

  public PartnerPickBreaksLandingVM_Factory(
      DaggerPartnerPickBreaksLandingComponent.PartnerPickBreaksLandingComponentImpl.BreaksRepoProvider repoProvider,
      DaggerPartnerPickBreaksLandingComponent.PartnerPickBreaksLandingComponentImpl.BreaksAnalyticsProvider analyticsProvider) {
    this.repoProvider = repoProvider;
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public final PartnerPickBreaksLandingVM get() {
    PartnerPickBreaksRepo repo = (PartnerPickBreaksRepo) repoProvider.get();
    // A null parent would throw NullPointerException here, after the repository has already been
    // fetched.
    DatadogLoggerImpl impl = analyticsProvider.parent.breaksAnalytics();
    return new PartnerPickBreaksLandingVM(repo, impl);
  }
}
