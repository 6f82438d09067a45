// Stands in for the device-signal SDK's InsertEvent: writes one error report into the error table.
package com.alvotia.internal

import android.content.ContentValues
import android.database.sqlite.SQLiteDatabase
import java.util.UUID

class InsertEvent(private val record: EventRecord, private val pipeline: Pipeline) : (SQLiteDatabase) -> Unit {
    override fun invoke(db: SQLiteDatabase) {
        val row = ContentValues()
        row.put(pipeline.table.keyColumn, String.format("%020d-%s", record.timestamp, UUID.randomUUID()))
        row.put(pipeline.table.valueColumn, ErrorReportJson.toJson(record.event))
        pipeline.insertRow(db, row)
    }
}
