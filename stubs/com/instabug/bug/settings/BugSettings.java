// Stand-in for the bug-reporting SDK's BugSettings: the report screens' settings (extended report
// state and fields, welcome message state), held in memory; all start off.
package com.instabug.bug.settings;

import com.instabug.bug.extendedbugreport.ExtendedBugReport;
import com.instabug.bug.extendedbugreport.ExtendedBugReportState;

import java.util.ArrayList;
import java.util.List;

public class BugSettings {
    private static final BugSettings instance = new BugSettings();

    public volatile ExtendedBugReport.ExtendedBugReportState extendedBugReportState = ExtendedBugReport.ExtendedBugReportState.DISABLED;
    public final List<Object> extraReportFields = new ArrayList<>();
    /** 2 is the disabled state. */
    public volatile int welcomeMessageState = 2;

    public static BugSettings getInstance() {
        return instance;
    }

    public static List<Object> getExtendedBugReportEntries() {
        return instance.extraReportFields;
    }

    public static ExtendedBugReportState.Mode getExtendedBugReportMode() {
        switch (instance.extendedBugReportState) {
            case ENABLED_WITH_REQUIRED_FIELDS: return ExtendedBugReportState.Mode.ENABLED_WITH_REQUIRED_FIELDS;
            case ENABLED_WITH_OPTIONAL_FIELDS: return ExtendedBugReportState.Mode.ENABLED_WITH_OPTIONAL_FIELDS;
            default: return ExtendedBugReportState.Mode.DISABLED;
        }
    }
}
