/*
 * Supplies the orientation-data relay for Dagger: get delegates to the static provider, which
 * builds a new CacheRelay on every call and keeps none.
 */
package com.instacart.shopper.orientation;

import com.instacart.rx.CacheRelay;
import com.jakewharton.rxrelay3.Relay;

import dagger.internal.Factory;

public final class OrientationBindings_ProvideOrientationsRelayFactory implements Factory<Relay<OrientationData>> {
    @Override
    public Relay<OrientationData> get() {
        return provideOrientationsRelay();
    }

    public static CacheRelay provideOrientationsRelay() {
        return new CacheRelay<>();
    }
}
