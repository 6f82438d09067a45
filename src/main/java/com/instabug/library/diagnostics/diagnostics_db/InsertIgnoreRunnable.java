/*
 * Inserts one row into the non-fatal occurrence table and skips it when it breaks a table
 * constraint. It runs as a returnable task for DiagnosticsDbManager and opens the connection
 * first. It returns the new row id, or -1 when nothing was inserted.
 */
package com.instabug.library.diagnostics.diagnostics_db;

import android.database.sqlite.SQLiteDatabase;

import com.instabug.library.apichecker.ReturnableRunnable;
import com.instabug.library.internal.storage.cache.dbv2.IBGContentValues;

import java.util.Arrays;

public final class InsertIgnoreRunnable implements ReturnableRunnable {
    public final DiagnosticsDbManager owner;
    public final IBGContentValues contentValues;

    public InsertIgnoreRunnable(DiagnosticsDbManager owner, IBGContentValues contentValues) {
        this.owner = owner;
        this.contentValues = contentValues;
    }

    @Override
    public Long run() {
        owner.openWritableDatabase();
        try {
            if (owner.isDatabaseOpen()) {
                // Under CONFLICT_IGNORE a conflicting row is skipped without an error and the call
                // yields -1. A -1 here can therefore mean a skipped duplicate as well as a
                // failure.
                return owner.database.insertWithOnConflict(
                        DiagnosticsTables.NON_FATAL_OCCURRENCE,
                        null,
                        contentValues.toContentValues(),
                        SQLiteDatabase.CONFLICT_IGNORE
                );
            } else {
                owner.logDbWarning("DB insertion with on conflict failed database is not initialized");
            }
        } catch (Exception e) {
            // Reports the failure as a non-fatal, then logs the "due to" text with the message and
            // stack trace; -1 is returned below.
            owner.logDbWarning(DbExceptionHelper.logAndCreateBuilder(e, new StringBuilder("DB insertion with on conflict failed: "), e, 0, "DB insertion with on conflict failed due to: ")
                    .append(e.getMessage())
                    .append(Arrays.toString(e.getStackTrace()))
                    .toString());

        } catch (OutOfMemoryError e) {
            owner.logDbWarning(DbOomHelper.logAndCreateBuilder(e, new StringBuilder("DB insertion with on conflict failed: "), e, 0, "DB insertion with on conflict failed due to: ")
                    .append(e.getMessage())
                    .append(Arrays.toString(e.getStackTrace()))
                    .toString());
        }
        return -1L;

    }
}
