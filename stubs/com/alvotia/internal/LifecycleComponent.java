// Stand-in for the device-signal SDK's LifecycleComponent: a component that is switched on and off
// by its settings (shouldBeEnabled), listens while resumed, and can be terminated.
package com.alvotia.internal;

public interface LifecycleComponent {
    boolean isEnabled();

    void setEnabled(boolean enabled);

    boolean shouldBeEnabled();

    void resume();

    void pause();

    void stop();

    void markTerminated();

    void onConfigChanged(RemoteConfig config);

    SdkState getState();

    Dispatcher getDispatcher();
}
