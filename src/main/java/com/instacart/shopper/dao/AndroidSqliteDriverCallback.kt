package com.instacart.shopper.dao

import androidx.sqlite.db.SupportSQLiteDatabase

import com.instacart.shopper.log.legacy.Timber
import com.squareup.sqldelight.android.AndroidSqliteDriver
import com.squareup.sqldelight.db.SqlDriver

class AndroidSqliteDriverCallback(schema: SqlDriver.Schema) : AndroidSqliteDriver.Callback(schema) {

    override fun onOpen(db: SupportSQLiteDatabase) {
        // SQLite leaves foreign keys off for each new connection, so they are switched on at every
        // open.
        db.execSQL("PRAGMA foreign_keys=ON;")
    }

    override fun onDowngrade(db: SupportSQLiteDatabase, oldVersion: Int, newVersion: Int) {
        Timber.tag("SqliteDriver")
            .i("Downgrading database from version $oldVersion to version $newVersion")
        // A downgrade wipes the user tables and creates the schema anew instead of migrating them;
        // a failure is only logged, so some tables may remain.
        try {
            // Drop every user table, leaving SQLite's internal tables alone
            db.getTableNames()
                .filter { !it.startsWith("sqlite_") }
                .forEach { tableName ->
                    db.execSQL("DROP TABLE IF EXISTS $tableName")
                }
            onCreate(db)
        } catch (ex: Exception) {
            Timber.tag("SqliteDriver")
                .e(ex, "Error downgrading database")
        }
    }
}
