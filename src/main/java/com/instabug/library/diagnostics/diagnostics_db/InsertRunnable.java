/*
 * Inserts one row into the custom traces table for DiagnosticsDbManager, opening the connection
 * first. It returns the new row id, or -1 when the database is not open or the insert fails.
 */
package com.instabug.library.diagnostics.diagnostics_db;

import com.instabug.library.apichecker.ReturnableRunnable;
import com.instabug.library.internal.storage.cache.dbv2.IBGContentValues;

import java.util.Arrays;

public final class InsertRunnable implements ReturnableRunnable {
    public final DiagnosticsDbManager owner;
    public final IBGContentValues contentValues;

    public InsertRunnable(DiagnosticsDbManager owner, IBGContentValues contentValues) {
        this.owner = owner;
        this.contentValues = contentValues;
    }

    @Override
    public Long run() {
        // Returned on every failure path, so a row id of -1 is the only failure signal callers
        // get.
        final long defaultValue = -1L;
        owner.openWritableDatabase();
        try {
            if (owner.isDatabaseOpen()) {
                // insertOrThrow raises an SQLException instead of returning -1; the Exception
                // block below catches it, logs it, and falls through to defaultValue.
                return owner.database.insertOrThrow(
                        DiagnosticsTables.DIAGNOSTICS_CUSTOM_TRACES,
                        null,
                        contentValues.toContentValues()
                );
            } else {
                owner.logDbWarning("DB insertion failed, database not initialized");
            }
        } catch (Exception e) {
            // Reports a non-fatal with "DB insertion failed: " plus the details, then logs the
            // "due to" text with the same message and stack trace.
            owner.logDbWarning(DbExceptionHelper.logAndCreateBuilder(e, new StringBuilder("DB insertion failed: "), e, 0, "DB insertion failed due to: ")
                    .append(e.getMessage())
                    .append(Arrays.toString(e.getStackTrace()))
                    .toString());
        } catch (OutOfMemoryError e) {
            owner.logDbWarning(DbOomHelper.logAndCreateBuilder(e, new StringBuilder("DB insertion failed: "), e, 0, "DB insertion failed due to: ")
                    .append(e.getMessage())
                    .append(Arrays.toString(e.getStackTrace()))
                    .toString());
        }
        return defaultValue;
    }
}
