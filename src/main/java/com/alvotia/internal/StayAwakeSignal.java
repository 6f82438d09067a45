/*
 * Reports the global "stay_on_while_plugged_in" setting as a named signal. collect reads the raw
 * string through SettingsReader, pairs it with a lazily computed value from StayAwakeValue, and
 * turns any throwable into a failure Result for the callback.
 */
package com.alvotia.internal;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Result;
import kotlin.ResultKt;

public final class StayAwakeSignal implements Collector {
    public final SettingsReader settings;
    public final Lazy settingName;

    public StayAwakeSignal(SettingsReader settings) {
        this.settings = settings;
        this.settingName = LazyKt.lazy(StayAwakeSignalName.INSTANCE);
    }

    @Override
    public String getName() {
        return (String) this.settingName.getValue();
    }

    @Override
    public boolean isAvailable() {
        return true;
    }

    @Override
    public void collect(ReportDispatchTask task, Continuation2 callback) {
        Object result;
        try {
            // The raw string is kept in the item as read, and StayAwakeValue derives the lazy
            // value from the same string.
            String wakefulnessValue = this.settings.getGlobalString("stay_on_while_plugged_in");
            String name = (String) this.settingName.getValue();
            StayAwakeValue valueSource = new StayAwakeValue(wakefulnessValue);
            result = new NamedLazyItem(name, wakefulnessValue, new ValueProvider(valueSource));
        } catch (Throwable e) {
            // A failure from the settings read or from resolving the name still reaches the
            // callback once, as a failure Result.
            result = ResultKt.createFailure(e);
        }
        ResultDispatcher2.deliver(result, callback);
    }
}
