package com.instacart.shopper.fullscreen_takeover;

import com.telvaren.mvi.ISViewModelFactory;
import dagger.internal.Provider;

public final class DaggerFullscreenMessageComponent {
  public static Factory factory() {
    return new Factory();
  }

  public static final class Factory {
    public FullscreenMessageComponentImpl create(FullscreenMessageParent fullscreenMessageParent) {
      return new FullscreenMessageComponentImpl(fullscreenMessageParent);
    }
  }

  public static final class FullscreenMessageComponentImpl {
    public final FullscreenMessageParent fullscreenMessageParent;

    public FullscreenMessageComponentImpl(FullscreenMessageParent fullscreenMessageParent) {
      this.fullscreenMessageParent = fullscreenMessageParent;
    }

    /**
     * Sets the info message screen's intent provider and a view model factory whose view models
     * take the parent's repo.
     */
    public void inject(FullscreenInfoMessageActivity activity) {
      activity.setIntentProvider(fullscreenMessageParent.intentProvider());
      activity.setVmFactory(new ISViewModelFactory<>(
          new FullscreenInfoMessageVM_Factory(new FullscreenMessageRepoApiProvider(fullscreenMessageParent))));
    }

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
