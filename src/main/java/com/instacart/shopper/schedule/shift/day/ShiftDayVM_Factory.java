/*
 * Each get call builds a new ShiftDayVM from a ShiftRepo, a themed context and a Date, in that
 * constructor order.
 */
package com.instacart.shopper.schedule.shift.day;

import androidx.appcompat.view.ContextThemeWrapper;

import com.instacart.shopper.schedule.DaggerScheduleComponent;
import com.instacart.shopper.schedule.shift.ShiftModule_ProvidesShiftRepoFactory;
import com.instacart.shopper.schedule.shift.ShiftRepo;

import dagger.internal.Factory;
import dagger.internal.InstanceFactory;

import java.util.Date;

public final class ShiftDayVM_Factory implements Factory {
  public final ShiftModule_ProvidesShiftRepoFactory repoProvider;

  public final DaggerScheduleComponent.ScheduleComponentImpl.ContextProvider contextProvider;

  public final InstanceFactory _dateProvider;

  public ShiftDayVM_Factory(ShiftModule_ProvidesShiftRepoFactory repoProvider,
      DaggerScheduleComponent.ScheduleComponentImpl.ContextProvider contextProvider,
      InstanceFactory dateProvider) {
    this.repoProvider = repoProvider;
    this.contextProvider = contextProvider;
    this._dateProvider = dateProvider;
  }

  @Override
  public final Object get() {
    ShiftRepo repo = (ShiftRepo) repoProvider.get();
    // The context comes from contextProvider.parent.context() on every call, rather than from a
    // get call on the provider.
    ContextThemeWrapper context = contextProvider.parent.context();
    // As a Dagger InstanceFactory, _dateProvider returns the same Date object on every call, so
    // every view model built by this factory shares that one Date.
    Date date = (Date) _dateProvider.get();
    return new ShiftDayVM(repo, context, date);
  }
}
