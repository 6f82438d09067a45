/*
 * Supplies the FirebaseAnalytics instance from the context binding. Each get() reads the context
 * provider and asks Firebase for the instance.
 */
package com.instacart.telvaren.v2.network.analytics;

import androidx.appcompat.view.ContextThemeWrapper;

import com.google.firebase.analytics.FirebaseAnalytics;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class AnalyticsModule_ProvideFirebaseAnalyticsFactory implements Factory<FirebaseAnalytics> {
  private final Provider<ContextThemeWrapper> contextProvider;

  public AnalyticsModule_ProvideFirebaseAnalyticsFactory(Provider<ContextThemeWrapper> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public FirebaseAnalytics get() {
    return provideFirebaseAnalytics(contextProvider.get());
  }

  public static FirebaseAnalytics provideFirebaseAnalytics(ContextThemeWrapper context) {
    // FirebaseAnalytics.getInstance returns a process-wide singleton, so repeated calls yield the
    // same object. The not-null check fails the binding with an exception if it ever returned
    // null.
    FirebaseAnalytics instance = FirebaseAnalytics.getInstance(context);
    Preconditions.checkNotNullFromProvides(instance);
    return instance;
  }
}
