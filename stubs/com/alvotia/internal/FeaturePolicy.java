// Stand-in for the device-signal SDK's FeaturePolicy: whether one of its features (by key) is on.
package com.alvotia.internal;

public interface FeaturePolicy {
    boolean isFeatureEnabled(String key);
}
