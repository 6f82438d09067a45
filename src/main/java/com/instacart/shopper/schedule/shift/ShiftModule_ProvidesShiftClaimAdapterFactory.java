/*
 * Each get call asks moshiProvider for its Moshi and requests an adapter for ShiftClaim from it.
 */
package com.instacart.shopper.schedule.shift;

import com.instacart.shopper.schedule.DaggerScheduleComponent;
import com.instacart.shopper.schedule.models.ShiftClaim;
import com.squareup.moshi.internal.Util;

import dagger.internal.Factory;

public final class ShiftModule_ProvidesShiftClaimAdapterFactory implements Factory {
  public final DaggerScheduleComponent.ScheduleComponentImpl.MoshiProvider moshiProvider;

  public ShiftModule_ProvidesShiftClaimAdapterFactory(
      DaggerScheduleComponent.ScheduleComponentImpl.MoshiProvider moshiProvider) {
    this.moshiProvider = moshiProvider;
  }

  @Override
  public final Object get() {
    // No qualifier annotations and a null field name request the plain adapter Moshi resolves for
    // the ShiftClaim type itself.
    return moshiProvider.get().adapter(ShiftClaim.class, Util.NO_ANNOTATIONS, null);
  }
}
