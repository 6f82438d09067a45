// Stands in for the device-signal SDK's ClearEvents: empties the error table.
package com.alvotia.internal

import android.database.sqlite.SQLiteDatabase

class ClearEvents(private val pipeline: Pipeline) : (SQLiteDatabase) -> Unit {
    override fun invoke(db: SQLiteDatabase) {
        db.delete(pipeline.table.tableName, null, null)
    }
}
