/*
 * Provides the coroutine IO dispatcher. get reads Dispatchers.getIO on each call, and the not-null
 * check throws at once if that read ever yields null.
 */
package com.instacart.telvaren.v2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;

public final class ISLiveModule_ProvidesIoDispatcherFactory implements Factory<CoroutineDispatcher> {
  @Override
  public CoroutineDispatcher get() {
    return providesIoDispatcher();
  }

  public static CoroutineDispatcher providesIoDispatcher() {
    CoroutineDispatcher ioScheduler = Dispatchers.getIO();
    Preconditions.checkNotNullFromProvides(ioScheduler);
    return ioScheduler;
  }
}
