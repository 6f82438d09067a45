/*
 * Forwards both constructor arguments unchanged to BaseRegistry and defines nothing else.
 */
package com.instacart.shopper.splash.screen;

import com.airbnb.deeplinkdispatch.BaseRegistry;

public final class SplashDeeplinkModuleRegistry extends BaseRegistry {
  public SplashDeeplinkModuleRegistry(byte[] arr, String[] index) {
    super(arr,index);
  }
}
