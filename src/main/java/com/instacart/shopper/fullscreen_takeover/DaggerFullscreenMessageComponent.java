package com.instacart.shopper.fullscreen_takeover;

import dagger.internal.Provider;

public final class DaggerFullscreenMessageComponent {
  public static final class FullscreenMessageComponentImpl {
    /**
     * Looks up FullscreenMessageRepoApi from the parent on every get(). Nothing is cached here, so
     * whether instances are shared depends on the parent.
     */
    public static final class FullscreenMessageRepoApiProvider implements Provider<FullscreenMessageRepoApi> {
      public final FullscreenMessageParent fullscreenMessageParent;

      public FullscreenMessageRepoApiProvider(FullscreenMessageParent fullscreenMessageParent) {
        this.fullscreenMessageParent = fullscreenMessageParent;
      }

      @Override
      public final FullscreenMessageRepoApi get() {
        return fullscreenMessageParent.fullscreenMessageRepoApi();
      }
    }
  }
}
