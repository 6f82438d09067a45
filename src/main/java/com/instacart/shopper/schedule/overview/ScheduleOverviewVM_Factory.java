/*
 * Builds a new ScheduleOverviewVM on each get call, passing it whatever DriverProvider the
 * driverRepoProvider returns at that moment.
 */
package com.instacart.shopper.schedule.overview;

import com.instacart.shopper.data.driver.DriverProvider;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class ScheduleOverviewVM_Factory implements Factory {
  public final Provider<DriverProvider> driverRepoProvider;

  public ScheduleOverviewVM_Factory(Provider<DriverProvider> driverRepoProvider) {
    this.driverRepoProvider = driverRepoProvider;
  }

  @Override
  public final Object get() {
    return new ScheduleOverviewVM(driverRepoProvider.get());
  }
}
