/*
 * Each get call builds a new ShiftRepoImpl from the ShiftClaim JSON adapter and the shift endpoint
 * obtained from the two factories.
 */
package com.instacart.shopper.schedule.shift;

import com.squareup.moshi.JsonAdapter;

import dagger.internal.Factory;

public final class ShiftModule_ProvidesShiftRepoFactory implements Factory {
  public final ShiftModule_ProvidesShiftClaimAdapterFactory adapterProvider;

  public final ShiftModule_ProvidesShiftEndpointFactory endpointProvider;

  public ShiftModule_ProvidesShiftRepoFactory(
      ShiftModule_ProvidesShiftClaimAdapterFactory adapterProvider,
      ShiftModule_ProvidesShiftEndpointFactory endpointProvider) {
    this.adapterProvider = adapterProvider;
    this.endpointProvider = endpointProvider;
  }

  @Override
  public final Object get() {
    // Factory.get returns Object, so both results are cast. The adapter is fetched before the
    // endpoint, but the constructor takes the endpoint first.
    JsonAdapter adapter = (JsonAdapter) adapterProvider.get();
    ShiftEndpoint endpoint = (ShiftEndpoint) endpointProvider.get();
    return new ShiftRepoImpl(endpoint, adapter);
  }
}
