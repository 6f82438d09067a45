package com.instacart.telvaren.v2.network.analytics;

import androidx.appcompat.view.ContextThemeWrapper;

import com.google.firebase.analytics.FirebaseAnalytics;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AnalyticsModule_ProvideFirebaseAnalyticsFactory implements Factory<FirebaseAnalytics> {
  public static FirebaseAnalytics provideFirebaseAnalytics(ContextThemeWrapper context) {
    // getInstance returns one process-wide object, so repeated provides calls yield the same
    // instance.
    FirebaseAnalytics instance = FirebaseAnalytics.getInstance(context);
    Preconditions.checkNotNullFromProvides(instance);
    return instance;
  }
}
