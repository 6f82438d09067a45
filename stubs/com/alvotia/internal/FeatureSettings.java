// Stand-in for the device-signal SDK's FeatureSettings: whether one of its features (by key) is on.
package com.alvotia.internal;

public interface FeatureSettings {
    boolean isEnabled(String key);
}
