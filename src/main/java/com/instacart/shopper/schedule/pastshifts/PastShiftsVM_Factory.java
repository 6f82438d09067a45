/*
 * Builds a new PastShiftsVM on each get call. It asks shiftRepoProvider for a ShiftRepo and
 * iSTrueTimeProvider for an ISTrueTime, in that order, and passes both to the constructor.
 */
package com.instacart.shopper.schedule.pastshifts;

import com.instacart.shopper.api.util.ISTrueTime;
import com.instacart.shopper.schedule.shift.ShiftRepo;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class PastShiftsVM_Factory implements Factory {
  public final Provider<ShiftRepo> shiftRepoProvider;

  public final Provider<ISTrueTime> iSTrueTimeProvider;

  public PastShiftsVM_Factory(Provider<ShiftRepo> shiftRepoProvider,
      Provider<ISTrueTime> iSTrueTimeProvider) {
    this.shiftRepoProvider = shiftRepoProvider;
    this.iSTrueTimeProvider = iSTrueTimeProvider;
  }

  @Override
  public final Object get() {
    return new PastShiftsVM(shiftRepoProvider.get(), iSTrueTimeProvider.get());
  }
}
