// Stand-in for the device-signal SDK's CollectionPolicy: whether the app allows the SDK to collect.
package com.alvotia.internal;

public interface CollectionPolicy {
    boolean isAllowed();
}
