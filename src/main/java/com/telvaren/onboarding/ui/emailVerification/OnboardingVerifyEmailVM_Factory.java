/*
 * Dagger factory for OnboardingVerifyEmailVM: the constructor only stores three providers, and
 * each get() resolves the repository, verification API and analytics API in that order and passes
 * them to a new view model.
 */
package com.telvaren.onboarding.ui.emailVerification;

import com.instacart.shopper.analytics.AnalyticsApi;
import com.instacart.shopper.security.verification.data.VerificationApi;
import com.telvaren.onboarding.data.ISOnboardingRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OnboardingVerifyEmailVM_Factory implements Factory<OnboardingVerifyEmailVM> {
  public final Provider<ISOnboardingRepository> onboardingRepoProvider;

  public final Provider<VerificationApi> verificationApiProvider;

  public final Provider<AnalyticsApi> analyticsApiProvider;

  public OnboardingVerifyEmailVM_Factory(
      Provider<ISOnboardingRepository> onboardingRepoProvider,
      Provider<VerificationApi> verificationApiProvider,
      Provider<AnalyticsApi> analyticsApiProvider) {
    this.onboardingRepoProvider = onboardingRepoProvider;
    this.verificationApiProvider = verificationApiProvider;
    this.analyticsApiProvider = analyticsApiProvider;
  }

  @Override
  public OnboardingVerifyEmailVM get() {
    // Nothing is resolved until this call, so a provider that fails surfaces here rather than when
    // the factory is built.
    return new OnboardingVerifyEmailVM(onboardingRepoProvider.get(), verificationApiProvider.get(), analyticsApiProvider.get());
  }
}
