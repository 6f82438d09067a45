/*
 * Dagger factory for the help-center Retrofit endpoint: get() takes a Retrofit from the provider
 * on each call, and the static method builds the interface with retrofit.create.
 */
package com.instacart.shopper.help_center

import dagger.internal.Factory

import javax.inject.Provider

import retrofit2.Retrofit

internal class HelpCenterDataModule_ProvideHelpCenterEndpointFactory(
    private val retrofitProvider: Provider<Retrofit>,
) : Factory<ISHelpCenterEndpoint>
    {
  override fun `get`(): ISHelpCenterEndpoint =
      provideHelpCenterEndpoint(retrofit = retrofitProvider.get())

  companion object {
    @JvmStatic
    fun provideHelpCenterEndpoint(retrofit: Retrofit): ISHelpCenterEndpoint =
        retrofit.create(ISHelpCenterEndpoint::class.java)
  }
}
