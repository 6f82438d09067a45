/*
 * Gathers device settings and the default locale's language into a SettingsResult. System, secure
 * and global setting strings come from SettingsReader, some only when a
 * DeviceInfo.isApiLevelInRange check passes, and the roaming value comes either from a global
 * setting or from TelephonyCollector depending on the level. Any throw while building is
 * dispatched as a Result failure; only the locale lookup has its own catch.
 */
package com.alvotia.internal;

import java.util.Locale;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Result;
import kotlin.ResultKt;
import kotlin.Unit;

public final class SettingsCollector implements Collector {
    public final SettingsReader settingsReader;
    public final Lazy signalName;
    public final TelephonyCollector telephonyCollector;

    /**
     * The settings context argument is not stored.
     */
    public SettingsCollector(SettingsContext settingsContext, SettingsReader settingsReader, TelephonyCollector telephonyCollector) {
        this.settingsReader = settingsReader;
        this.telephonyCollector = telephonyCollector;
        this.signalName = LazyKt.lazy(SettingsSignalName.INSTANCE);
    }

    @Override
    public final String getName() {
        return (String) this.signalName.getValue();
    }

    @Override
    public final boolean isAvailable() {
        return true;
    }

    @Override
    public final void collect(ReportDispatchTask reportDispatchTask, Continuation2 continuation2) {
        Object obj;
        try {
            String valueOf;
            DeviceInfo deviceInfo = DeviceInfo.INSTANCE;
            if (DeviceInfo.isApiLevelInRange(deviceInfo, 0, 31, 1)) {
                SettingsReader settingsReader = this.settingsReader;
                if (DeviceInfo.isApiLevelInRange(deviceInfo, 0, 31, 1)) {
                    valueOf = settingsReader.getGlobalString("data_roaming");
                } else {
                    valueOf = null;
                }
            } else {
                // Outside that level range, roaming comes from telephony and is turned into text
                // with String.valueOf.
                valueOf = String.valueOf(this.telephonyCollector.isDataRoamingEnabled());
            }
            String str = null;
            try {
                Locale locale = Locale.getDefault();
                // Language code of the default locale, such as en; a throw here is swallowed so
                // the language stays null and the rest of the snapshot is still built.
                str = locale.getLanguage();
            } catch (Throwable unused) {
            }
            // Arguments are positional and must match the SettingsSnapshot constructor order; each
            // level-gated field is null when its check fails rather than read.
            SettingsSnapshot settingsSnapshot = new SettingsSnapshot(str, this.settingsReader.getAccessibilityEnabled(),
                    DeviceInfo.isApiLevelInRange(deviceInfo, 21, 0, 2) ? this.settingsReader.getSecureString("accessibility_display_inversion_enabled") : null,
                    this.settingsReader.getSystemString("screen_brightness"),
                    this.settingsReader.getSystemString("screen_brightness_mode"),
                    DeviceInfo.isApiLevelInRange(deviceInfo, 23, 0, 2) ? this.settingsReader.getSystemString("dtmf_tone_type") : null,
                    this.settingsReader.getSystemString("dtmf_tone"),
                    this.settingsReader.getSystemString("sound_effects_enabled"),
                    this.settingsReader.getSystemString("user_rotation"),
                    this.settingsReader.getSystemString("time_12_24"),
                    this.settingsReader.getSystemString("font_scale"),
                    this.settingsReader.getSystemString("end_button_behavior"),
                    this.settingsReader.getSystemString("vibrate_on"),
                    DeviceInfo.isApiLevelInRange(deviceInfo, 23, 0, 2) ? this.settingsReader.getSystemString("vibrate_when_ringing") : null,
                    this.settingsReader.getGlobalString("device_provisioned"),
                    this.settingsReader.getGlobalString("http_proxy"),
                    this.settingsReader.getGlobalString("auto_time"),
                    this.settingsReader.getGlobalString("airplane_mode_radios"),
                    valueOf,
                    this.settingsReader.getGlobalString("adb_enabled"),
                    DeviceInfo.isApiLevelInRange(deviceInfo, 0, 29, 1) ? this.settingsReader.getGlobalString("wifi_sleep_policy") : null);
            // The result is labelled with its own registry name, not with getName(), so the
            // two may differ.
            String str2 = (String) LazyRegistry.SETTINGS_RESULT_NAME.getValue();
            obj = new SettingsResult(str2, settingsSnapshot);
        } catch (Throwable th) {
            obj = ResultKt.createFailure(th);
        }
        // Exactly one dispatch happens per call, with the result or the captured failure.
        ResultDispatcher2.dispatch(obj, continuation2);
        Unit unit = Unit.INSTANCE;
    }
}
