/*
 * Maps Wi-Fi scan entries to weights keyed by BSSID and SSID, keeping insertion order.
 */
package com.alvotia.internal;

import java.util.LinkedHashMap;
import java.util.List;

import kotlin.Pair;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;

public final class WeightMapper {

    // Weight doubles every 10 level units; connected entries count three times.
    public final LinkedHashMap toWeightMap(List list) {
        int mapCapacity = MapsKt.mapCapacity(CollectionsKt.collectionSizeOrDefault(list, 10));
        // Capacity never drops below 16, the HashMap default.
        int n = mapCapacity < 16 ? 16 : mapCapacity;

        LinkedHashMap destination = new LinkedHashMap<>(n);
        for (WifiScanEntry it : (List<WifiScanEntry>) list) {
            WeightKey key = new WeightKey(it.bssid, it.ssid);
            // A level of -60 gives 2^-6 = 0.015625, or 0.046875 when connected; a level of -50
            // gives twice that.
            double weight = Math.pow(2.0, it.level / 10.0);
            if (it.connected) {
                weight *= 3.0;
            }
            Double pair2 = weight;
            Pair pair = new Pair<>(key, pair2);

            // If WeightKey treats two entries as equal, the later weight replaces the earlier one,
            // while the map keeps the first entry's position.
            destination.put(pair.getFirst(), pair.getSecond());
        }
        return destination;
    }
}
