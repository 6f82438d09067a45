/*
 * Names the five tables of the diagnostics database and gathers them in one list.
 */
package com.instabug.library.diagnostics.diagnostics_db;

import java.util.List;

import kotlin.collections.CollectionsKt;

public abstract class DiagnosticsTables {
    public static final String DIAGNOSTICS_SDK_EVENTS = "sdk_events";
    public static final String DIAGNOSTICS_CUSTOM_TRACES = "diagnostics_custom_traces";
    public static final String CUSTOM_TRACES_ATTRIBUTES = "custom_traces_attributes";
    public static final String NON_FATAL = "non_fatal";
    public static final String NON_FATAL_OCCURRENCE = "non_fatal_occurrence";
    /**
     * A fixed-order list of the five names above: SDK events, custom traces, their attributes,
     * non-fatals and non-fatal occurrences.
     */
    public static final List<String> tableNames = CollectionsKt.listOf(
            new String[]{
                    DIAGNOSTICS_SDK_EVENTS,
                    DIAGNOSTICS_CUSTOM_TRACES,
                    CUSTOM_TRACES_ATTRIBUTES,
                    NON_FATAL,
                    NON_FATAL_OCCURRENCE
            }
    );
}
