/*
 * Produces the shopper-surveys RPC API by asking the RpcClientProvider, taken from the provider,
 * to create an implementation of ShopperSurveysServiceApi.
 */
package com.instacart.telvaren.v2;

import com.instacart.shopper.rpc.RpcClientProvider;

import dagger.internal.Factory;
import dagger.internal.Provider;

import instacart.fulfillment.public_apis.shopper_surveys.v2.ShopperSurveysServiceApi;

import kotlin.collections.MapsKt;

public final class ISLiveModule_ProvidesShopperSurveysServiceApiFactory implements
    Factory<ShopperSurveysServiceApi> {
  private final Provider<RpcClientProvider> provider;

  public ISLiveModule_ProvidesShopperSurveysServiceApiFactory(
      Provider<RpcClientProvider> provider) {
    this.provider = provider;
  }

  @Override
  public ShopperSurveysServiceApi get() {
    return providesShopperSurveysServiceApi(provider.get());
  }

  public static ShopperSurveysServiceApi providesShopperSurveysServiceApi(RpcClientProvider provider) {
    // The second argument is an empty map. Nothing here caches the result, so every get call goes
    // through create again and fetches the RpcClientProvider anew.
    return provider.create(ShopperSurveysServiceApi.class, MapsKt.emptyMap());
  }
}
