/*
 * Dagger factory for OnboardingUpdateEmailVM that takes a String email alongside resources,
 * repository and analytics, all held as Dagger's internal Provider type rather than
 * javax.inject.Provider.
 */
package com.telvaren.onboarding.ui.updateEmail;

import android.content.res.Resources;

import com.instacart.shopper.analytics.AnalyticsApi;
import com.telvaren.onboarding.data.ISOnboardingRepository;

import dagger.internal.Factory;
import dagger.internal.InstanceFactory;
import dagger.internal.Provider;

public final class OnboardingUpdateEmailVM_Factory implements Factory<OnboardingUpdateEmailVM> {
  /**
   * The email arrives through a provider, so its value is read only when get() runs, not when the
   * factory is created.
   */
  public final Provider<String> emailProvider;

  public final Provider<Resources> resourcesProvider;

  public final Provider<ISOnboardingRepository> onboardingRepoProvider;

  public final Provider<AnalyticsApi> analyticsApiProvider;

  public OnboardingUpdateEmailVM_Factory(Provider<String> emailProvider,
      Provider<Resources> resourcesProvider,
      Provider<ISOnboardingRepository> onboardingRepoProvider,
      Provider<AnalyticsApi> analyticsApiProvider) {
    this.emailProvider = emailProvider;
    this.resourcesProvider = resourcesProvider;
    this.onboardingRepoProvider = onboardingRepoProvider;
    this.analyticsApiProvider = analyticsApiProvider;
  }

  @Override
  public OnboardingUpdateEmailVM get() {
    // Resolves all four providers in declaration order and hands them to a new view model on every
    // call.
    return new OnboardingUpdateEmailVM(emailProvider.get(), resourcesProvider.get(), onboardingRepoProvider.get(), analyticsApiProvider.get());
  }
}
