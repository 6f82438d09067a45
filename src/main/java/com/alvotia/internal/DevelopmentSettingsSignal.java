/*
 * Reports the global "development_settings_enabled" setting as a named signal. collect reads the
 * raw string through SettingsReader and pairs it with a lazily computed value from
 * DevelopmentSettingsValue, and any throwable becomes a failure Result for the callback.
 */
package com.alvotia.internal;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Result;
import kotlin.ResultKt;

public final class DevelopmentSettingsSignal implements Collector {
    public final SettingsReader settings;
    public final Lazy settingName;

    public DevelopmentSettingsSignal(SettingsReader settings) {
        this.settings = settings;
        this.settingName = LazyKt.lazy(DevelopmentSettingsSignalName.INSTANCE);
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
            // The raw setting string goes both into the item as it is and into the value source,
            // so the item carries the original reading beside the derived one.
            String setting = this.settings.getGlobalString("development_settings_enabled");
            String name = (String) this.settingName.getValue();
            DevelopmentSettingsValue provider = new DevelopmentSettingsValue(setting);
            result = new NamedLazyItem(name, setting, new ValueProvider(provider));
        } catch (Throwable throwable) {
            // Any failure, from the settings read or from resolving the name, is turned into a
            // failure Result so the callback is still called once.
            result = ResultKt.createFailure(throwable);
        }
        ResultDispatcher2.deliver(result, callback);
    }
}
