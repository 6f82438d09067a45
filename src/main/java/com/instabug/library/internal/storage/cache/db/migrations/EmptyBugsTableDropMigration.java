/*
 * Queries all rows of bugs_table and drops the table when the query gives no cursor or zero rows.
 * Any exception from the query, such as a table that does not exist, also leads to the drop. A
 * table that holds rows is kept unchanged.
 */
package com.instabug.library.internal.storage.cache.db.migrations;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

/**
 * Drop bugs table for empty rows
 */
public final class EmptyBugsTableDropMigration implements DatabaseMigration {
    @Override
    public final void migrate(SQLiteDatabase database) {
        if (database == null) return;

        try (Cursor cursor = database.query("bugs_table",
                null, null, null,
                null, null, null)) {
            if (cursor == null || cursor.getCount() <= 0) {
                database.execSQL("DROP TABLE IF EXISTS bugs_table");
            }
        } catch (Exception e) {
            database.execSQL("DROP TABLE IF EXISTS bugs_table");
        }

    }
}
