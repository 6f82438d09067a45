/*
 * Supplies OnboardingEligibilityVM to Dagger, building a new view model on every get() call around
 * whatever repository the stored provider returns at that moment.
 */
package com.telvaren.onboarding.ui.eligibility;

import com.telvaren.onboarding.data.ISOnboardingRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OnboardingEligibilityVM_Factory implements Factory<OnboardingEligibilityVM> {
  public final Provider<ISOnboardingRepository> repositoryProvider;

  public OnboardingEligibilityVM_Factory(Provider<ISOnboardingRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public OnboardingEligibilityVM get() {
    // The repository is resolved here, not in the constructor.
    return new OnboardingEligibilityVM(repositoryProvider.get());
  }
}
