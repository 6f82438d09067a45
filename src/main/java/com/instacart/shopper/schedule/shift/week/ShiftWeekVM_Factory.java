/*
 * Creates a new ShiftWeekVM each time get() is called, built from a ShiftRepo, a feature API and a
 * themed context. The repo comes from its provider's get(), while the feature API and the context
 * are read from each provider's parent component. The class implements the raw Factory type, so
 * callers receive an Object and must cast it to ShiftWeekVM.
 */
package com.instacart.shopper.schedule.shift.week;

import androidx.appcompat.view.ContextThemeWrapper;

import com.instacart.telvaren.v2.experiment.ISFeatureApiImpl;
import com.instacart.shopper.schedule.DaggerScheduleComponent;
import com.instacart.shopper.schedule.shift.ShiftModule_ProvidesShiftRepoFactory;
import com.instacart.shopper.schedule.shift.ShiftRepo;

import dagger.internal.Factory;

public final class ShiftWeekVM_Factory implements Factory {
  public final ShiftModule_ProvidesShiftRepoFactory shiftRepoProvider;

  public final DaggerScheduleComponent.ScheduleComponentImpl.CoreFeatureApiProvider featureApiProvider;

  public final DaggerScheduleComponent.ScheduleComponentImpl.ContextProvider contextProvider;

  public ShiftWeekVM_Factory(ShiftModule_ProvidesShiftRepoFactory shiftRepoProvider,
      DaggerScheduleComponent.ScheduleComponentImpl.CoreFeatureApiProvider featureApiProvider,
      DaggerScheduleComponent.ScheduleComponentImpl.ContextProvider contextProvider) {
    this.shiftRepoProvider = shiftRepoProvider;
    this.featureApiProvider = featureApiProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public final Object get() {
    // The repo provider's get() returns an untyped value, so it is cast to ShiftRepo here. A
    // provider yielding another type fails with ClassCastException.
    ShiftRepo repo = (ShiftRepo) shiftRepoProvider.get();
    // Unlike the repo, these two values skip the providers' get() and come directly from the
    // shared parent component.
    ISFeatureApiImpl featureApi = featureApiProvider.parent.coreFeatureApi();
    ContextThemeWrapper context = contextProvider.parent.context();
    return new ShiftWeekVM(repo, featureApi, context);
  }
}
