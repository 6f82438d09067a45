/*
 * Produces RoleSelectionPagesVM for Dagger by combining the analytics API with Android Resources,
 * both fetched from their providers on each get() call.
 */
package com.telvaren.onboarding.ui.roleSelection;

import android.content.res.Resources;

import com.instacart.shopper.api.analytics.ISAnalyticsApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RoleSelectionPagesVM_Factory implements Factory<RoleSelectionPagesVM> {
  public final Provider<ISAnalyticsApi> analyticsApiProvider;

  /**
   * Resources comes through a provider like any other dependency, so the view model receives
   * whatever instance the graph binds.
   */
  public final Provider<Resources> resourcesProvider;

  public RoleSelectionPagesVM_Factory(Provider<ISAnalyticsApi> analyticsApiProvider,
      Provider<Resources> resourcesProvider) {
    this.analyticsApiProvider = analyticsApiProvider;
    this.resourcesProvider = resourcesProvider;
  }

  @Override
  public RoleSelectionPagesVM get() {
    return new RoleSelectionPagesVM(analyticsApiProvider.get(), resourcesProvider.get());
  }
}
