// Stands in for the device-signal SDK's TrimEvents: when the error table is full, drops its older
// half.
package com.alvotia.internal

import android.database.sqlite.SQLiteDatabase

class TrimEvents(private val pipeline: Pipeline) : (SQLiteDatabase) -> Unit {
    override fun invoke(db: SQLiteDatabase) {
        val table = pipeline.table
        val keys = ArrayList<String>()
        db.query(table.tableName, arrayOf(table.keyColumn), null, null, null, null, table.keyColumn).use { cursor ->
            while (cursor.moveToNext()) keys.add(cursor.getString(0))
        }
        pipeline.deleteRows(db, keys.subList(0, (keys.size + 1) / 2))
    }
}
