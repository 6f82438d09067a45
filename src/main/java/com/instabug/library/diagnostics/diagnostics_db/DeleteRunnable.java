/*
 * Deletes the rows of one table that match a where clause in the owner's diagnostics database, as
 * a returnable task run on the owner's executor. It returns the number of deleted rows, or 0 when
 * the database cannot be opened or the delete throws.
 */
package com.instabug.library.diagnostics.diagnostics_db;

import com.instabug.library.apichecker.ReturnableRunnable;
import com.instabug.library.internal.storage.cache.dbv2.IBGWhereArg;

import java.util.Arrays;
import java.util.List;

public final class DeleteRunnable implements ReturnableRunnable {
    public final DiagnosticsDbManager owner;
    public final String table;
    public final String whereClause;
    public final List<IBGWhereArg> whereArgs;

    public DeleteRunnable(DiagnosticsDbManager owner, String table, String whereClause, List<IBGWhereArg> whereArgs) {
        this.owner = owner;
        this.table = table;
        this.whereClause = whereClause;
        this.whereArgs = whereArgs;
    }

    @Override
    public Integer run() {
        // This call sits outside the try, so only failures of the delete itself reach the catch
        // blocks below.
        owner.openWritableDatabase();
        try {
            if (owner.isDatabaseOpen()) {
                return owner.database.delete(table, whereClause, IBGWhereArg.argsListToStringArray(whereArgs));
            } else {
                owner.logDbWarning("DB deletion failed");
            }

        } catch (Exception e) {
            // Reports a non-fatal with "DB deletion failed: " plus the message and stack trace. It
            // then logs a warning made from the returned "due to" prefix with the same details
            // appended.
            owner.logDbWarning(DbExceptionHelper.logAndCreateBuilder(e, new StringBuilder("DB deletion failed: "), e, 0, "DB deletion failed due to: ")
                    .append(e.getMessage())
                    .append(Arrays.toString(e.getStackTrace()))
                    .toString());

        } catch (OutOfMemoryError e) {
            owner.logDbWarning(DbOomHelper.logAndCreateBuilder(e, new StringBuilder("DB deletion failed: "), e, 0, "DB deletion failed due to: ")
                    .append(e.getMessage())
                    .append(Arrays.toString(e.getStackTrace()))
                    .toString());
        }
        // Reached only after a logged failure, so callers cannot tell that 0 apart from a delete
        // that matched no rows.
        return 0;
    }
}
