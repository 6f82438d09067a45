// Stand-in for the device-signal SDK's LifecycleHelper: switches a LifecycleComponent off (stop), or
// on or off to match its settings (applyConfig); a component switched on resumes, one switched off
// pauses.
package com.alvotia.internal;

public final class LifecycleHelper {
    private LifecycleHelper() {
    }

    public static void stop(LifecycleComponent component) {
        if (component.isEnabled()) {
            component.setEnabled(false);
            component.pause();
        }
    }

    public static void applyConfig(LifecycleComponent component) {
        boolean enabled = component.shouldBeEnabled();
        if (enabled == component.isEnabled()) {
            return;
        }
        component.setEnabled(enabled);
        if (enabled) {
            component.resume();
        } else {
            component.pause();
        }
    }
}
