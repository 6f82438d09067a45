/*
 * Declares one operation that returns a Completable for callers to await.
 */
package com.instacart.shopper.incident.outage

import io.reactivex.rxjava3.core.Completable

public interface IncidentOutageRouletteReader {
    public fun completeIfEnabled(): Completable
}
