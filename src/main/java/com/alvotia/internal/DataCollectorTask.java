package com.alvotia.internal;

import java.util.ArrayList;
import java.util.Set;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Result;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;

import org.json.JSONObject;

public final class DataCollectorTask implements DataCollector {

    public final AppSettingsProvider config;
    public Set<String> mergedItems;
    public final DataRepository repository;
    public final Lazy tag;

    public DataCollectorTask(AppSettingsProvider config, DataRepository repository) {
        this.config = config;
        this.repository = repository;
        this.tag = LazyKt.lazy(ValueInitializer.INSTANCE);
    }

    @Override
    public final String getName() {
        return (String) this.tag.getValue();
    }

    @Override
    public final boolean isEnabled() {
        return true;
    }

    @Override
    public final void collect(ReportDispatchTask task, Continuation2 callback) {
        Object wrapped;

        try {
            Set<String> items = CollectionsKt.toMutableSet(
                    this.config.appSettings.getList(
                            AppSettingsProvider.MODEL_KEY,
                            AppSettingsProvider.ACCOUNT_TYPES));

            boolean include = ((JSONObject) this.config.appSettings.configJson
                    .get()).optBoolean(
                            AppSettingsProvider.SDK_KEY,
                            false);

            if (include) {
                items.addAll(AppSettingsProvider.ACCOUNT_TYPES);
            }

            this.mergedItems = SetUtils.toImmutable(CollectionsKt.toMutableSet(items));

            ArrayList fetched = this.repository.load(
                    (String) ConstantsHolder.RUNTIME_KEY.getValue(),
                    this.mergedItems != null ? this.mergedItems : null);

            wrapped = 
                    new NamedLazyItem(getName(),
                            fetched,
                            new ValueProvider(new ListWrapper(fetched)));
        } catch (Throwable t) {
            wrapped = ResultKt.createFailure(t);
        }

        ResultDispatcher2.dispatch(wrapped, callback);

        Unit unit = Unit.INSTANCE;
    }
}
