/*
 * Provides the JVM default Locale as read at each call, so a later Locale.setDefault changes what
 * later get calls return.
 */
package com.instacart.telvaren.v2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.Locale;

public final class AppModule_ProvidesLocaleFactory implements Factory<Locale> {
  @Override
  public Locale get() {
    return providesLocale();
  }

  public static Locale providesLocale() {
    Locale locale = Locale.getDefault();
    Preconditions.checkNotNullFromProvides(locale);
    return locale;
  }
}
