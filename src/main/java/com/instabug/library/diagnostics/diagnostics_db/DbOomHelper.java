package com.instabug.library.diagnostics.diagnostics_db;

import com.instabug.library.diagnostics.nonfatals.NonFatalReporter;

import java.util.Arrays;

/**
 * Same shape as DbExceptionHelper, but for OutOfMemoryError.
 */
public final class DbOomHelper {

    /**
     * Appends the out-of-memory error message and stack trace to the existing StringBuilder,
     * reports the result as a non-fatal, and returns a new StringBuilder with the provided message.
     *
     * @param e       The OutOfMemoryError instance.
     * @param sb      The StringBuilder holding the report prefix.
     * @param oom     The OutOfMemoryError to be reported.
     * @param level   The level passed to the non-fatal report.
     * @param message The message to initialize the new StringBuilder.
     * @return A new StringBuilder initialized with the provided message.
     */
    public static StringBuilder logAndCreateBuilder(OutOfMemoryError e, StringBuilder sb, OutOfMemoryError oom, int level, String message) {
        // Because the returned builder starts fresh from message, callers append the error details
        // to it again themselves.
        sb.append(e.getMessage()).append(Arrays.toString(e.getStackTrace()));
        NonFatalReporter.report(level, sb.toString(), oom);
        return new StringBuilder(message);
    }
}
