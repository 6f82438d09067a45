/*
 * Supplies FullscreenInfoMessageVM instances to Dagger: each get call asks the stored repo
 * provider for a repository and builds a new view model around it.
 */
package com.instacart.shopper.fullscreen_takeover;

import dagger.internal.Factory;

public final class FullscreenInfoMessageVM_Factory implements Factory<FullscreenInfoMessageVM> {
  public final DaggerFullscreenMessageComponent.FullscreenMessageComponentImpl.FullscreenMessageRepoApiProvider fullscreenMessageRepoApiProvider;

  public FullscreenInfoMessageVM_Factory(
      DaggerFullscreenMessageComponent.FullscreenMessageComponentImpl.FullscreenMessageRepoApiProvider fullscreenMessageRepoApiProvider) {
    this.fullscreenMessageRepoApiProvider = fullscreenMessageRepoApiProvider;
  }

  @Override
  public final FullscreenInfoMessageVM get() {
    // Nothing is cached, so every call returns a distinct view model; whether calls share one
    // repository depends on what the provider's get returns.
    return new FullscreenInfoMessageVM(fullscreenMessageRepoApiProvider.get());
  }
}
