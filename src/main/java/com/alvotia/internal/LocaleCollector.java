package com.alvotia.internal;

import java.util.Locale;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Result;
import kotlin.ResultKt;

public final class LocaleCollector implements Collector {

    public final Lazy lazyName;

    public LocaleCollector() {
        lazyName = LazyKt.lazy(LocaleNameProvider.INSTANCE);
    }

    @Override
    public String getName() {
        return (String) lazyName.getValue();
    }

    @Override
    public boolean isAvailable() {
        return true;
    }

    @Override
    public void collect(ReportDispatchTask collectionReport,
                        Continuation2 continuation) {
        Object successResult;

        try {
            // Lowercasing with Locale.ROOT keeps the result independent of the device language, so
            // "TR" becomes "tr" even under a Turkish default locale.
            String currentLocale = ((ApiIdentity) SdkLifecycle.state.get()).getCode().toLowerCase(Locale.ROOT);
            // The name comes from LazyRegistry.localeName, not from the lazyName that getName
            // uses.
            String name = (String) LazyRegistry.localeName.getValue();
            successResult = new NamedLazyItem(name, currentLocale, new ValueProvider(new LocaleValueProvider(currentLocale)));
        } catch (Throwable e) {
            successResult = ResultKt.createFailure(e);
        }

        ResultDispatcher2.dispatch(successResult, continuation);
    }
}
