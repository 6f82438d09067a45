/*
 * Supplies FullscreenTakeoverVM instances to Dagger by pairing the stored repo provider with the
 * view model constructor, so each view model receives its repository from the component.
 */
package com.instacart.shopper.fullscreen_takeover;

import dagger.internal.Factory;

public final class FullscreenTakeoverVM_Factory implements Factory<FullscreenTakeoverVM> {
  public final DaggerFullscreenMessageComponent.FullscreenMessageComponentImpl.FullscreenMessageRepoApiProvider fullscreenMessageRepoApiProvider;

  public FullscreenTakeoverVM_Factory(
      DaggerFullscreenMessageComponent.FullscreenMessageComponentImpl.FullscreenMessageRepoApiProvider fullscreenMessageRepoApiProvider) {
    this.fullscreenMessageRepoApiProvider = fullscreenMessageRepoApiProvider;
  }

  @Override
  public final FullscreenTakeoverVM get() {
    // Each get builds a fresh view model and pulls the repository at call time rather than when
    // the factory is constructed.
    return new FullscreenTakeoverVM(fullscreenMessageRepoApiProvider.get());
  }
}
