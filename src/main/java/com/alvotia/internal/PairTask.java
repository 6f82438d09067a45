package com.alvotia.internal;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Result;
import kotlin.ResultKt;

/**
 * Reports the provider's two values together as one pair entry.
 */
public final class PairTask implements Collector {
    public final PairSource provider;
    public final Lazy nameLazy;

    public PairTask(PairSource provider) {
        this.provider = provider;
        this.nameLazy = LazyKt.lazy(PairTaskNameProvider.INSTANCE);
    }

    @Override
    public final String getName() {
        return (String) this.nameLazy.getValue();
    }

    @Override
    public final boolean isAvailable() {
        return true;
    }

    @Override
    public final void collect(ReportDispatchTask task, Continuation2 digest) {
        Object result;
        try {
            String name = (String) this.nameLazy.getValue();
            // first() is called before second(). If either throws, the whole entry becomes a
            // failure, never a partial pair.
            result = 
                    new PairPayloadEntry(
                            name,
                            new ValuePair(this.provider.first(), this.provider.second())
                    )
            ;
        } catch (Throwable err) {
            result = ResultKt.createFailure(err);
        }
        ResultDispatcher2.dispatch(result, digest);
    }
}
