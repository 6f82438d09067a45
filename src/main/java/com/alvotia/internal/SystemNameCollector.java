/*
 * Collector that reads a product name from its ProductInfoSource and reports it as a
 * NamedLazyItem. The raw value is paired with a SystemNameQuery wrapped in a ValueProvider, and a
 * Result failure is dispatched instead if the read throws.
 */
package com.alvotia.internal;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Result;
import kotlin.ResultKt;

public final class SystemNameCollector implements Collector {
    public final ProductInfoSource source;
    public final Lazy nameLazy;

    @Override public final boolean isAvailable() {
        return true;
    }

    @Override public final void collect(ReportDispatchTask params, Continuation2 callback) {
        Object result;
        try {
            // There is no inner catch around this read, unlike the files-directory collector, so a
            // throwing source turns the whole result into a failure.
            String productName = this.source.getProductName();
            String name = (String) this.nameLazy.getValue();
            SystemNameQuery query = new SystemNameQuery(productName);
            result = new NamedLazyItem(name, productName, new ValueProvider(query));
        } catch (Throwable e) {
            result = ResultKt.createFailure(e);
        }
        ResultDispatcher2.dispatch(result, callback);
    }

    @Override public final String getName() {
        return (String) this.nameLazy.getValue();
    }

    public SystemNameCollector(ProductInfoSource provider) {
        this.source = provider;
        this.nameLazy = LazyKt.lazy(SystemNameSupplier.INSTANCE);
    }
}
