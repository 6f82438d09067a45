// Stand-in for the device-signal SDK's preference store configuration, which the store takes but
// does not read.
package com.alvotia.internal;

public final class StoreConfig {
}
