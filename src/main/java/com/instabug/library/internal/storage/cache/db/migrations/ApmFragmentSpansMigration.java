/*
 * Creates two span tables: apm_fragment_spans, whose rows point at an apm_session_table session,
 * and apm_fragment_spans_events, whose rows point at a fragment span. Deleting a session therefore
 * cascades to its spans and then to their events. It then adds two counter columns to
 * apm_session_meta_data only when they are missing. Finally it adds a user_modified flag to both
 * network log tables. A null database makes the whole migration do nothing.
 */
package com.instabug.library.internal.storage.cache.db.migrations;

import android.database.sqlite.SQLiteDatabase;

import com.instabug.library.internal.storage.cache.db.DbColumnChecker;

public final class ApmFragmentSpansMigration implements DatabaseMigration {
    @Override
    public final void migrate(SQLiteDatabase database) {
        if (database != null) {
            // The ON DELETE CASCADE clauses here and below take effect only when SQLite foreign
            // key enforcement is on for the connection.
            database.execSQL("CREATE TABLE IF NOT EXISTS apm_fragment_spans ( id INTEGER PRIMARY KEY " +
                    " AUTOINCREMENT ," +   // 0 primary key
                    "fragment_name TEXT," + // 1
                    "app_launch_id TEXT DEFAULT " +
                    " NULL ," +  // 2
                    "session_id INTEGER," +  // 3
                    " CONSTRAINT session_id FOREIGN KEY (session_id) REFERENCES apm_session_table(session_id) " +
                    " ON DELETE CASCADE " +
                    " )");

            database.execSQL("CREATE TABLE IF NOT EXISTS apm_fragment_spans_events " +
                    "( id INTEGER PRIMARY KEY AUTOINCREMENT," +  // 0
                    "event_name TEXT," +  //1
                    "start_time INTEGER," + //2
                    "duration INTEGER," + //3
                    "fragment_id INTEGER," + //4
                    " CONSTRAINT fragment_id FOREIGN KEY (fragment_id) REFERENCES " +
                    "apm_fragment_spans(id) ON DELETE CASCADE )");

            String fragmentsSpansTotalCountColumn = null;

            // The column name is set only when DbColumnChecker reports the column missing, so
            // running this again does not add fragment_spans_total_count twice.
            if (!DbColumnChecker.columnExists("apm_session_meta_data", "fragment_spans_total_count", database)) {
                fragmentsSpansTotalCountColumn = "fragment_spans_total_count";
            }

            if (fragmentsSpansTotalCountColumn != null) {
                // With the values filled in, the statement reads "ALTER TABLE
                // apm_session_meta_data ADD COLUMN fragment_spans_total_count INTEGER DEFAULT 0",
                // so existing session rows read a count of 0.
                database.execSQL(String.format("ALTER TABLE %s ADD COLUMN %s%s DEFAULT 0", "apm_session_meta_data", fragmentsSpansTotalCountColumn, " INTEGER"));
            }

            String fragmentsSpansDroppedCountColumn = null;

            // This is the same missing-column guard as above, applied to the dropped-span counter.
            if (!DbColumnChecker.columnExists("apm_session_meta_data", "fragment_spans_dropped_count", database)) {
                fragmentsSpansDroppedCountColumn = "fragment_spans_dropped_count";
            }

            if (fragmentsSpansDroppedCountColumn != null) {
                database.execSQL(String.format("ALTER TABLE %s ADD COLUMN %s%s DEFAULT 0", "apm_session_meta_data", fragmentsSpansDroppedCountColumn, " INTEGER"));
            }

            // Existing network log rows get user_modified 0, which reads as false.
            database.execSQL("ALTER TABLE apm_network_log ADD COLUMN user_modified BOOLEAN DEFAULT " +
                    " 0");

            database.execSQL("ALTER TABLE dangling_apm_network_log ADD COLUMN user_modified " +
                    "BOOLEAN DEFAULT " +
                    " 0");
        }
    }
}
