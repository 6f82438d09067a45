// Stands in for the device-signal SDK's TableSchema: the SQLite database of one of the SDK's tables
// (named after the table), created from its table specs, and the ways the SDK runs work on it.
package com.alvotia.internal

import android.content.Context
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper

class TableSchema(
    context: Context,
    val clock: ContextHolder,
    val tableName: String,
    val migrations: List<TableSpec>,
    val eventStore: EventStore,
) : SQLiteOpenHelper(context, tableName, null, 1) {
    override fun onCreate(db: SQLiteDatabase) {
        migrations.forEach { db.execSQL(it.createSql) }
    }

    override fun onUpgrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) {
        migrations.forEach {
            db.execSQL(it.dropSql)
            db.execSQL(it.createSql)
        }
    }

    fun execute(action: (SQLiteDatabase) -> Unit) {
        action(writableDatabase)
    }

    fun transaction(action: (SQLiteDatabase) -> Unit) {
        val db = writableDatabase
        db.beginTransaction()
        try {
            action(db)
            db.setTransactionSuccessful()
        } finally {
            db.endTransaction()
        }
    }

    fun write(action: (SQLiteDatabase) -> Unit) {
        execute(action)
        eventStore.written.incrementAndGet()
    }

    fun read(action: (SQLiteDatabase) -> Unit) {
        action(readableDatabase)
    }
}
