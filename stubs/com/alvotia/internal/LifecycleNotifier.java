// Stand-in for the device-signal SDK's LifecycleNotifier: when what a configurable module may do
// changes (it started, its state or its configuration changed), switches the module on or off to
// match canUpload: a module switched on is refreshed, one switched off is paused.
package com.alvotia.internal;

public final class LifecycleNotifier {
    private LifecycleNotifier() {
    }

    public static void onChanged(ConfigurableModule module) {
        boolean allowed = module.canUpload();
        if (allowed == module.isEnabled()) {
            return;
        }
        module.setEnabled(allowed);
        if (allowed) {
            module.refresh();
        } else {
            module.pause();
        }
    }

    public static void onConfigUpdated(ConfigurableModule module) {
        onChanged(module);
    }
}
