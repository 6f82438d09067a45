package com.instabug.library.diagnostics.diagnostics_db;

import com.instabug.library.diagnostics.nonfatals.NonFatalReporter;

import java.util.Arrays;
import java.util.Map;

import kotlin.Pair;
import kotlin.collections.MapsKt;

public final class DbExceptionHelper {

    /**
     * Appends the exception message and stack trace to the existing StringBuilder, reports the
     * result as a non-fatal, and returns a new StringBuilder with the provided message.
     *
     * @param e       The caught Exception.
     * @param sb      The StringBuilder holding the report prefix.
     * @param log     The Exception to be reported.
     * @param level   The level passed to the non-fatal report.
     * @param message The message to initialize the new StringBuilder.
     * @return A new StringBuilder initialized with the provided message.
     */
    public static StringBuilder logAndCreateBuilder(Exception e, StringBuilder sb, Exception log, int level, String message) {
        // Mutates the caller's sb and reports it; the returned builder holds only message, not
        // sb's text.
        sb.append(e.getMessage()).append(Arrays.toString(e.getStackTrace()));
        NonFatalReporter.report(level, sb.toString(), log);
        return new StringBuilder(message);
    }

    /**
     * Wraps one key and value in a single-entry map, e.g. mapOf("count", 3L) gives {count=3}.
     */
    public static Map<String, Long> mapOf(String key, Long value) {
        return MapsKt.mapOf(new Pair<>(key, value));
    }
}
