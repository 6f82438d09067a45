/*
 * Runs one raw SQL statement that returns nothing against the owner's diagnostics database, as a
 * plain Runnable. It opens the connection first and only logs when the connection is still not
 * open. Any Exception or OutOfMemoryError is reported as a non-fatal and logged, never rethrown.
 */
package com.instabug.library.diagnostics.diagnostics_db;

import com.instabug.library.diagnostics.nonfatals.NonFatalReporter;

import java.util.Arrays;

public final class ExecSqlRunnable implements Runnable {
    public final DiagnosticsDbManager owner;
    public final String sql;

    public ExecSqlRunnable(DiagnosticsDbManager owner, String sql) {
        this.owner = owner;
        this.sql = sql;
    }

    @Override
    public void run() {
        owner.openWritableDatabase();
        try {
            if (owner.isDatabaseOpen()) {
                // execSQL runs a single statement and returns no rows, so it suits schema changes
                // and writes rather than reads.
                owner.database.execSQL(sql);
            } else {
                owner.logDbWarning("DB execution a sql failed");
            }
        } catch (Exception e) {
            // The non-fatal text and the warning text differ only in their prefix; both carry the
            // message and the full stack trace.
            String msg = "DB execution a sql failed: " + e.getMessage() + Arrays.toString(e.getStackTrace());
            NonFatalReporter.report(
                    0,
                    msg,
                    e
            );

            owner.logDbWarning(new StringBuilder()
                    .append("DB execution a sql failed due to: ")
                    .append(e.getMessage())
                    .append(Arrays.toString(e.getStackTrace()))
                    .toString()
            );

        } catch (OutOfMemoryError e) {
            String msg = "DB execution a sql failed: " + e.getMessage() + Arrays.toString(e.getStackTrace());
            NonFatalReporter.report(
                    0,
                    msg,
                    e
            );
            owner.logDbWarning(new StringBuilder()
                    .append("DB execution a sql failed due to: ")
                    .append(e.getMessage())
                    .append(Arrays.toString(e.getStackTrace())).toString()
            );
        }
    }
}
