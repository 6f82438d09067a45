/*
 * Decides whether a custom trace may be recorded by looking its name up in two known trace lists
 * and returning the matching settings flag.
 */
package com.instabug.library.diagnostics.customtraces.utils;

import com.instabug.library.diagnostics.DiagnosticsTraceLists;
import com.instabug.library.diagnostics.customtraces.settings.CustomTraceSettings;

import kotlin.collections.ArraysKt;

public final class CustomTraceFilter {

    public static boolean isTraceAllowed(String traceName) {
        // A name in the main list is checked here first, so a name in both lists follows
        // customTracesEnabled.
        if (ArraysKt.contains(DiagnosticsTraceLists.mainTraceNames, traceName)) {
            return CustomTraceSettings.getInstance().customTracesEnabled;
        }

        if (ArraysKt.contains(DiagnosticsTraceLists.optionalTraceNames, traceName)) {
            return CustomTraceSettings.getInstance().defaultTracesEnabled;
        }

        // Traces outside both lists are always allowed.
        return true;
    }
}
