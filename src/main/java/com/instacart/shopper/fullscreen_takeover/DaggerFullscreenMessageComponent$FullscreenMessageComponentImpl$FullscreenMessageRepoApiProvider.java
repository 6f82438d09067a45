package com.instacart.shopper.fullscreen_takeover;

import dagger.internal.Provider;

/**
 * Looks up FullscreenMessageRepoApi from the parent on every get(). Nothing is cached here, so
 * whether instances are shared depends on the parent.
 */
public final class DaggerFullscreenMessageComponent$FullscreenMessageComponentImpl$FullscreenMessageRepoApiProvider implements Provider<FullscreenMessageRepoApi> {
  public final FullscreenMessageParent fullscreenMessageParent;

  public DaggerFullscreenMessageComponent$FullscreenMessageComponentImpl$FullscreenMessageRepoApiProvider(FullscreenMessageParent fullscreenMessageParent) {
    this.fullscreenMessageParent = fullscreenMessageParent;
  }

  @Override
  public final FullscreenMessageRepoApi get() {
    return fullscreenMessageParent.fullscreenMessageRepoApi();
  }
}
