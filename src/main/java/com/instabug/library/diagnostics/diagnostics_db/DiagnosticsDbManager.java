/*
 * Owns the single connection to the diagnostics SQLite database and the shared state the task
 * classes read. Query and delete wrap their arguments in task objects and hand them to one named
 * executor. Each task calls openWritableDatabase, checks isDatabaseOpen, and then uses the public
 * database field directly. The connection, transaction and logging methods are synchronized on the
 * instance, so they do not interleave with each other. Transactions are opt-in through a lazily
 * read core setting and are meant to be bracketed by beginTransaction and then endTransaction.
 */
package com.instabug.library.diagnostics.diagnostics_db;

import android.database.sqlite.SQLiteDatabase;

import com.instabug.library.Instabug;
import com.instabug.library.apichecker.ReturnableRunnable;
import com.instabug.library.core.InstabugCore;
import com.instabug.library.diagnostics.nonfatals.NonFatalReporter;
import com.instabug.library.internal.storage.cache.dbv2.IBGCursor;
import com.instabug.library.internal.storage.cache.dbv2.IBGWhereArg;
import com.instabug.library.util.InstabugSDKLogger;
import com.instabug.library.util.threading.ReturnableSingleThreadExecutor;
import com.instabug.library.util.threading.PoolProvider;

import java.util.List;

public final class DiagnosticsDbManager {

    /**
     * Created once by getInstance together with dbHelper; both stay null until the first
     * successful call.
     */
    public static DiagnosticsDbManager instance;
    public static DiagnosticsSqliteHelper dbHelper;
    public SQLiteDatabase database;

    /**
     * The executor that query and delete go through, so their tasks reach the database only by
     * this route.
     */
    public final ReturnableSingleThreadExecutor executor = PoolProvider
            .getMonitoredSingleThreadExecutor("IBG-diagnostics-db-executor");

    /**
     * Null until isTransactionEnabled resolves it from the core setting; once set, it stays
     * cached.
     */
    public Boolean transactionEnabled;
    private static final String TAG = "IBG-Core";

    /**
     * Throws IllegalStateException when there is no application context, so the SDK must be
     * initialized first. The helper targets "ibg_diagnostics.db" at schema version 3 and is kept
     * only when this call creates the instance.
     */
    public synchronized static DiagnosticsDbManager getInstance() {
        if (instance == null) {
            if (Instabug.getApplicationContext() == null) {
                throw new IllegalStateException("IBG-Core is not initialized, call init(..) method first.");
            }
            DiagnosticsSqliteHelper diagnosticsSqliteHelper = new DiagnosticsSqliteHelper(
                    Instabug.getApplicationContext(),
                    "ibg_diagnostics.db",
                    null,
                    3
            );
            synchronized (DiagnosticsDbManager.class) {
                if (instance == null) {
                    instance = new DiagnosticsDbManager();
                    dbHelper = diagnosticsSqliteHelper;
                }
            }
        }
        return instance;
    }

    public IBGCursor query(
            final String table, final String[] columns,
            final String selection, final List<IBGWhereArg> selectionArgs
    ) {
        ReturnableRunnable queryRunnable = new QueryRunnable(this, table, columns, selection, selectionArgs);
        // Returns the IBGCursor produced by QueryRunnable, which is null when the query could not
        // run.
        return (IBGCursor) executor.executeAndGet(queryRunnable);
    }

    public void delete(final String table, final String whereClause, final List<IBGWhereArg> whereArgs) {
        ReturnableRunnable deleteRunnable = new DeleteRunnable(this, table, whereClause, whereArgs);
        // The deleted-row count that DeleteRunnable returns is discarded here.
        executor.executeAndGet(deleteRunnable);
    }

    /**
     * Reopens the connection when it is missing or closed; a connection that is already open is
     * reused.
     */
    public synchronized void openWritableDatabase() {
        if (database == null || !database.isOpen()) {
            database = dbHelper.getWritableDatabase();
        }
    }

    public synchronized void closeDatabase() {
        if (database != null && database.isOpen()) {
            database.close();
        }
    }

    public synchronized boolean isDatabaseOpen() {
        return database != null && database.isOpen();
    }

    public synchronized void beginTransaction() {
        openWritableDatabase();
        try {
            if (isDatabaseOpen()) {
                // With transactions disabled the database is still opened but no transaction
                // begins; endTransaction skips its step the same way.
                if (isTransactionEnabled()) {
                    database.beginTransaction();
                }
            } else {
                logDbWarning("DB transaction failed");
            }
        } catch (Exception e) {
            String msg = "DB transaction failed: " + e.getMessage();

            NonFatalReporter.report(
                    0,
                    msg,
                    e
            );

            logDbWarning("DB transaction failed due to:" + e.getMessage());
        } catch (OutOfMemoryError e) {
            String msg = "DB transaction failed: " + e.getMessage();
            NonFatalReporter.report(0, msg, e);
            logDbWarning("DB transaction failed due to: " + e.getMessage());
        }
    }

    /**
     * Unlike beginTransaction, this does not open the database, so with a closed connection it
     * only logs.
     */
    public synchronized void endTransaction() {
        try {
            if (isDatabaseOpen()) {
                if (isTransactionEnabled()) {
                    database.endTransaction();
                }
            } else {
                logDbWarning("DB end transaction not successful");
            }
        } catch (Exception e) {
            String msg = "DB end transaction not successful due to: " + e.getMessage();
            NonFatalReporter.report(0, msg, e);
            logDbWarning("DB end transaction not successful due to: " + e.getMessage());
        } catch (OutOfMemoryError e) {
            String msg = "DB end transaction not successful due to: " + e.getMessage();
            NonFatalReporter.report(0, msg, e);
            logDbWarning("DB end transaction not successful due to: " + e.getMessage());
        }
    }

    public synchronized boolean isTransactionEnabled() {
        if (transactionEnabled == null && Instabug.getApplicationContext() != null) {
            transactionEnabled = !InstabugCore.isDatabaseTransactionDisabled();
        }

        // Without an application context nothing is cached and false is returned, so a later call
        // can still resolve the setting.
        return transactionEnabled == null ? false : transactionEnabled;
    }

    /**
     * The given message is logged as a warning only while the connection is open. With a missing
     * or closed database, a fixed error is logged instead and the message is dropped.
     */
    public synchronized void logDbWarning(String msg) {
        if (database == null) {
            InstabugSDKLogger.e(TAG, "Attempted to do operation on an uninitialized database. Falling back silently");
        } else if (!database.isOpen()) {
            InstabugSDKLogger.e(TAG, "Attempted to do operation on a closed database. Falling back silently");
        } else {
            InstabugSDKLogger.w(TAG, msg);
        }
    }
}
