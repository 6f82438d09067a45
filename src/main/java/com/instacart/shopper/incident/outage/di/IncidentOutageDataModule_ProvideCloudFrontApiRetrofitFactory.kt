/*
 * Supplies the Retrofit instance for the outage data client. The get method pulls a builder and
 * the shopping configuration from their providers, sets the base URL from the configuration's
 * cloudFrontIncidentOutageUri, and builds the instance.
 */
package com.instacart.shopper.incident.outage.di

import com.instacart.shopper.common.ShoppingConfiguration
import dagger.internal.Factory
import javax.inject.Provider
import retrofit2.Retrofit

class IncidentOutageDataModule_ProvideCloudFrontApiRetrofitFactory(
  private val builderProvider: Provider<Retrofit.Builder>,
  private val configurationProvider: Provider<ShoppingConfiguration>
) : Factory<Retrofit> {
  /**
   * Each call reads both providers and builds a new Retrofit, so any sharing depends on how the
   * providers are scoped.
   */
  public override fun `get`(): Retrofit = provideCloudFrontApiRetrofit(builderProvider.get(),
      configurationProvider.get())

  public companion object {
    @JvmStatic
    public fun create(builderProvider: Provider<Retrofit.Builder>,
        configurationProvider: Provider<ShoppingConfiguration>): IncidentOutageDataModule_ProvideCloudFrontApiRetrofitFactory =
        IncidentOutageDataModule_ProvideCloudFrontApiRetrofitFactory(builderProvider, configurationProvider)

    @JvmStatic
    public fun provideCloudFrontApiRetrofit(builder: Retrofit.Builder,
        configuration: ShoppingConfiguration): Retrofit =
        builder.baseUrl(configuration.cloudFrontIncidentOutageUri.toString()).build()
  }
}
