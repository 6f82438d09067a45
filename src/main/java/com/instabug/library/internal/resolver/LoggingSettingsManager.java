/*
 * Holds the SDK's logging settings as a lazily created singleton and switches disk logging.
 * Construction restores the settings from JSON saved in shared preferences. setDiskLogging passes
 * the new level to the logger; when the level is 0, it also queues disposal of the log files on a
 * worker thread.
 */
package com.instabug.library.internal.resolver;

import android.content.SharedPreferences;

import com.instabug.library.internal.dataretention.files.LogRetentionSource;
import com.instabug.library.internal.orchestrator.ActionsOrchestrator;
import com.instabug.library.internal.orchestrator.DataDisposalAction;
import com.instabug.library.model.LoggingSettings;
import com.instabug.library.settings.SettingsManager;
import com.instabug.library.settings.SettingsStore;
import com.instabug.library.util.InstabugSDKLogger;

import io.sentry.util.IntegrationUtils;

public final class LoggingSettingsManager {

    public static LoggingSettingsManager instance;

    public ComparisonHelper comparisonHelper = new ComparisonHelper();

    public volatile LoggingSettings loggingSettings;

    public LoggingSettingsManager() {
        try {
            // If the settings store, its preferences or the stored string is missing,
            // loggingSettings stays null. Any exception while reading or parsing is logged, and
            // the instance is still built.
            if (loggingSettings == null) {
                SettingsManager.getInstance();
                SettingsStore settingsStore = SettingsStore.getInstance();
                String loggingSettingsString = null;
                if (settingsStore != null) {
                    SharedPreferences preferences = SettingsStore.getInstance().sharedPreferences;
                    if (preferences != null) {
                        loggingSettingsString = preferences.getString("ib_logging_settings", null);
                    }
                }
                if (loggingSettingsString != null) {
                    LoggingSettings settings = new LoggingSettings();
                    settings.fromJson(loggingSettingsString);
                    loggingSettings = settings;
                }
            }
        } catch (Exception e) {
            InstabugSDKLogger.e("IBG-Core", e.toString(), e);
        }
    }

    /**
     * Synchronized so that concurrent first callers share one instance instead of each
     * constructing it and reading preferences.
     */
    public static synchronized LoggingSettingsManager getInstance() {
        if (instance == null) {
            instance = new LoggingSettingsManager();
        }
        return instance;
    }

    public final void setDiskLogging(final int code) {
        if (comparisonHelper == null) {
            comparisonHelper = new ComparisonHelper();
        }


        // Without a disk logger, no thread is started or stopped, but a code of 0 still queues
        // disposal. The library keeps its disk logger to itself and switches its logging thread
        // through this call.
        InstabugSDKLogger.onDiskLoggingLevelChanged(code);

        // Any code other than 0 leaves existing log files in place.
        if (code == 0) {
            // Queue disposal of the log files once disk logging is turned off
            ActionsOrchestrator orchestrator = ActionsOrchestrator.obtainOrchestrator();
            orchestrator.addWorkerThreadAction(new DataDisposalAction(
                    new LogRetentionSource(new IntegrationUtils())
            ));

            // Adding the action before orchestrate() makes this run include it.
            orchestrator.orchestrate();
        }
    }
}
