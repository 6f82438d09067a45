/*
 * Lists the user tables of a SQLite database by reading sqlite_master and skipping the
 * android_metadata and sqlite_sequence bookkeeping tables.
 */
package com.instacart.shopper.dao

import android.annotation.SuppressLint
import androidx.sqlite.db.SimpleSQLiteQuery
import androidx.sqlite.db.SupportSQLiteDatabase

@SuppressLint("Range")
fun SupportSQLiteDatabase.getTableNames(): ArrayList<String> {
    val arrTblNames = ArrayList<String>()
    query(SimpleSQLiteQuery("SELECT name FROM sqlite_master WHERE type='table'")).use { cursor ->
        while (cursor.moveToNext()) {
            val nameIndex = cursor.getColumnIndex("name")
            // getColumnIndex returns -1 when the column is missing, so rows without it are skipped
            // rather than read.
            if (nameIndex >= 0) {
                val tblName = cursor.getString(nameIndex)
                if (!tblName.equals("android_metadata") && !tblName.equals("sqlite_sequence")) arrTblNames.add(tblName)
            }
        }
    }

    return arrTblNames
}
