/*
 * Adds a production_usage text column to session_table, then rebuilds anrs_table with an extra
 * long_message column through a create-copy-drop-rename sequence on a temporary table, so existing
 * ANR rows survive the change of schema.
 */
package com.instabug.library.internal.storage.cache.db.migrations;

import android.database.sqlite.SQLiteDatabase;

public final class AnrsTableMigration implements DatabaseMigration {
    @Override
    public final void migrate(SQLiteDatabase database) {
        database.execSQL("Alter TABLE session_table ADD COLUMN production_usage TEXT");
        String CREATE_ANR_TABLE_TABLE = "CREATE TABLE IF NOT EXISTS anrs_table_temp ("
                + " anr_id TEXT,"
                + " anr_main_thread_data TEXT,"
                + " anr_rest_of_threads_data TEXT,"
                + " anr_upload_state INTEGER,"
                + " temporary_server_token TEXT,"
                + " state TEXT,"
                + " long_message TEXT DEFAULT \"\")";

        // long_message is left out of both column lists, so every copied row takes its default
        // empty string.
        String addNewColumnToExistingTable = "INSERT INTO anrs_table_temp"
                + "(anr_id,anr_main_thread_data,anr_rest_of_threads_data,anr_upload_state,temporary_server_token,state) "
                + "SELECT anr_id,anr_main_thread_data,anr_rest_of_threads_data,anr_upload_state,temporary_server_token,state FROM anrs_table";
        String dropExistTable = "DROP TABLE IF EXISTS anrs_table";

        database.execSQL(CREATE_ANR_TABLE_TABLE);
        database.execSQL(addNewColumnToExistingTable);
        // The old table must be dropped before the rename, because the rename needs the anrs_table
        // name to be free.
        database.execSQL(dropExistTable);
        database.execSQL("ALTER TABLE anrs_table_temp RENAME TO anrs_table");
    }
}
