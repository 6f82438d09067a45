// Stand-in for the bug-reporting SDK's DbColumnChecker: whether a table has a column.
package com.instabug.library.internal.storage.cache.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

public final class DbColumnChecker {
    public static boolean columnExists(String table, String column, SQLiteDatabase database) {
        try (Cursor cursor = database.rawQuery("PRAGMA table_info(" + table + ")", null)) {
            int nameIndex = cursor.getColumnIndex("name");
            while (cursor.moveToNext()) {
                if (column.equals(cursor.getString(nameIndex))) return true;
            }
        }
        return false;
    }
}
