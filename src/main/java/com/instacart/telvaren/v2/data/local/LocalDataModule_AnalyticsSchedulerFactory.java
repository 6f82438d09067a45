/*
 * Supplies RxJava's shared I/O scheduler as the binding for analytics work. Schedulers.io()
 * returns a pooled scheduler whose threads grow with demand, and Dagger's not-null check fails the
 * binding if it ever came back null.
 */
package com.instacart.telvaren.v2.data.local;

import com.instacart.shopper.rpc.ProtoModelsConvertersKt;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.rxjava3.core.Scheduler;
import io.reactivex.rxjava3.schedulers.Schedulers;

public final class LocalDataModule_AnalyticsSchedulerFactory implements Factory<Scheduler> {
  @Override
  public Scheduler get() {
    return analyticsScheduler(null);
  }

  public static Scheduler analyticsScheduler(ProtoModelsConvertersKt converters) {
    Scheduler scheduler = Schedulers.io();
    Preconditions.checkNotNullFromProvides(scheduler);
    return scheduler;
  }
}
