/*
 * Supplies the Moshi JsonAdapter.Factory for outage models by delegating to
 * IncidentOutageDataModule. It has no dependencies, so create and get take no arguments.
 */
package com.instacart.shopper.incident.outage.di

import com.squareup.moshi.JsonAdapter
import dagger.internal.Factory

class IncidentOutageDataModule_ProvidesIncidentOutageAdapterFactory : Factory<JsonAdapter.Factory> {
  /**
   * This delegates on every call, and the module method decides whether the instance is new.
   */
  public override fun `get`(): JsonAdapter.Factory = providesIncidentOutageAdapter()

  public companion object {
    @JvmStatic
    public fun create(): IncidentOutageDataModule_ProvidesIncidentOutageAdapterFactory =
        IncidentOutageDataModule_ProvidesIncidentOutageAdapterFactory()

    @JvmStatic
    public fun providesIncidentOutageAdapter(): JsonAdapter.Factory =
        IncidentOutageDataModule.providesIncidentOutageAdapter()
  }
}
