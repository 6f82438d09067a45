/*
 * Runs a SELECT on one table of the diagnostics database for DiagnosticsDbManager.query and wraps
 * the Android cursor in an IBGCursor. Columns, selection and selection arguments pass straight
 * through. Grouping, having and ordering are left unset, so rows come back in whatever order
 * SQLite returns them. When the database is not open or the query throws, it logs and returns
 * null.
 */
package com.instabug.library.diagnostics.diagnostics_db;

import com.instabug.library.apichecker.ReturnableRunnable;
import com.instabug.library.internal.storage.cache.dbv2.IBGCursor;
import com.instabug.library.internal.storage.cache.dbv2.IBGWhereArg;

import java.util.Arrays;
import java.util.List;

public final class QueryRunnable implements ReturnableRunnable {
    public final DiagnosticsDbManager owner;
    public final String table;
    public final String[] columns;
    public final String selection;
    public final List<IBGWhereArg> selectionArgs;

    public QueryRunnable(DiagnosticsDbManager owner, String table, String[] columns, String selection, List<IBGWhereArg> selectionArgs) {
        this.owner = owner;
        this.table = table;
        this.columns = columns;
        this.selection = selection;
        this.selectionArgs = selectionArgs;
    }

    @Override
    public IBGCursor run() {
        // Reads also open the writable connection, so queries share the one connection that writes
        // use.
        owner.openWritableDatabase();
        try {
            if (owner.isDatabaseOpen()) {
                // The where arguments are turned into a string array in list order, so each must
                // line up with its placeholder in selection.
                return new IBGCursor(owner.database.query(
                        table,
                        columns,
                        selection,
                        IBGWhereArg.argsListToStringArray(selectionArgs),
                        null,
                        null,
                        null
                ));

            } else {
                owner.logDbWarning("DB query faile");
            }
        } catch (Exception e) {
            // Reports the failure as a non-fatal, then logs the returned prefix with the message
            // and stack trace appended.
            owner.logDbWarning(DbExceptionHelper.logAndCreateBuilder(e, new StringBuilder("DB query failed: "), e, 0, "DB query faile due to: ")
                    .append(e.getMessage())
                    .append(Arrays.toString(e.getStackTrace()))
                    .toString());

        } catch (OutOfMemoryError e) {
            owner.logDbWarning(DbOomHelper.logAndCreateBuilder(e, new StringBuilder("DB query failed: "), e, 0, "DB query faile due to: ")
                    .append(e.getMessage())
                    .append(Arrays.toString(e.getStackTrace()))
                    .toString());
        }
        // Null is the only failure signal, so callers of query must check for it before using the
        // cursor.
        return null;
    }
}
