/*
 * Collector that asks the held NfcAdapterWrapper for its enabled state and antenna information and
 * packs both into a NetworkQuery under the lazily resolved name. It dispatches that entry, or a
 * Result failure if either call throws.
 */
package com.alvotia.internal;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Result;
import kotlin.ResultKt;

public final class NetworkInfoCollector implements Collector {
    public final NfcAdapterWrapper provider;
    public final Lazy nameLazy;

    @Override public final boolean isAvailable() {
        return true;
    }

    @Override public final void collect(ReportDispatchTask params, Continuation2 callback) {
        Object result;
        try {
            // isEnabled is called before getAntennaInfo, because Java evaluates arguments from
            // left to right.
            NetworkQuery networkQuery = new NetworkQuery(this.provider.isEnabled(), this.provider.getAntennaInfo());
            result = new NetworkQueryPayloadEntry((String) this.nameLazy.getValue(), networkQuery);
        } catch (Throwable e) {
            result = ResultKt.createFailure(e);
        }
        ResultDispatcher2.dispatch(result, callback);
    }

    @Override public final String getName() {
        return (String) this.nameLazy.getValue();
    }

    public NetworkInfoCollector(NfcAdapterWrapper provider) {
        this.provider = provider;
        this.nameLazy = LazyKt.lazy(NetworkNameSupplier.INSTANCE);
    }
}
