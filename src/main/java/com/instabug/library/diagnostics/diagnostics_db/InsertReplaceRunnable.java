/*
 * Inserts one row into the non-fatal table and overwrites any existing row it conflicts with. It
 * runs as a returnable task for DiagnosticsDbManager and opens the connection first. It returns
 * the row id of the inserted row, or -1 after a logged failure.
 */
package com.instabug.library.diagnostics.diagnostics_db;

import android.database.sqlite.SQLiteDatabase;

import com.instabug.library.apichecker.ReturnableRunnable;
import com.instabug.library.internal.storage.cache.dbv2.IBGContentValues;

import java.util.Arrays;

public final class InsertReplaceRunnable implements ReturnableRunnable {
    public final DiagnosticsDbManager owner;
    public final IBGContentValues contentValues;

    public InsertReplaceRunnable(DiagnosticsDbManager owner, IBGContentValues contentValues) {
        this.owner = owner;
        this.contentValues = contentValues;
    }

    @Override
    public Long run() {
        owner.openWritableDatabase();
        try {
            if (owner.isDatabaseOpen()) {
                // Under CONFLICT_REPLACE the conflicting row is deleted and the new one inserted,
                // so a duplicate key yields a fresh row id rather than -1.
                return owner.database.insertWithOnConflict(
                        DiagnosticsTables.NON_FATAL,
                        null,
                        contentValues.toContentValues(),
                        SQLiteDatabase.CONFLICT_REPLACE
                );
            } else {
                owner.logDbWarning("DB insertion with on conflict replace failed");
            }
        } catch (Exception e) {
            // Reports the failure as a non-fatal, then logs the "due to" text with the message and
            // stack trace; -1 is returned below.
            owner.logDbWarning(DbExceptionHelper.logAndCreateBuilder(e, new StringBuilder("DB insertion with on conflict replace failed: "), e, 0, "DB insertion with on conflict replace failed due to: ")
                    .append(e.getMessage())
                    .append(Arrays.toString(e.getStackTrace()))
                    .toString());

        } catch (OutOfMemoryError e) {
            owner.logDbWarning(DbOomHelper.logAndCreateBuilder(e, new StringBuilder("DB insertion with on conflict replace failed: "), e, 0, "DB insertion with on conflict replace failed due to: ")
                    .append(e.getMessage())
                    .append(Arrays.toString(e.getStackTrace()))
                    .toString());
        }
        return -1L;

    }
}
