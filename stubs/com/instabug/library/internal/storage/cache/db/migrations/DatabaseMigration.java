// Stand-in for the bug-reporting SDK's database migration contract: one step that alters the SDK's
// SQLite schema.
package com.instabug.library.internal.storage.cache.db.migrations;

import android.database.sqlite.SQLiteDatabase;

public interface DatabaseMigration {
    void migrate(SQLiteDatabase database);
}
