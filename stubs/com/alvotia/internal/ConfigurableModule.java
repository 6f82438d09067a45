// Stand-in for the device-signal SDK's ConfigurableModule: a module that can be switched on and off
// by what it may do (canUpload), and reacts when started, configured, refreshed or paused.
package com.alvotia.internal;

public interface ConfigurableModule {
    boolean isEnabled();

    void setEnabled(boolean enabled);

    boolean canUpload();

    void refresh();

    void pause();

    void onStarted();

    void onConfig(RemoteConfig config);
}
