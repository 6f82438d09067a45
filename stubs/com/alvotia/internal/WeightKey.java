// Stand-in for the device-signal SDK's key of a Wi-Fi network's weight: the network's two names.
package com.alvotia.internal;

import java.util.Objects;

public final class WeightKey {
    public final String first;
    public final String second;

    public WeightKey(String first, String second) {
        this.first = first;
        this.second = second;
    }

    @Override
    public boolean equals(Object other) {
        if (!(other instanceof WeightKey)) {
            return false;
        }
        WeightKey key = (WeightKey) other;
        return Objects.equals(first, key.first) && Objects.equals(second, key.second);
    }

    @Override
    public int hashCode() {
        return Objects.hash(first, second);
    }
}
