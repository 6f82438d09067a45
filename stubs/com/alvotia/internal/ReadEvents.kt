// Stands in for the device-signal SDK's ReadEvents: reads the stored error reports, oldest first,
// into the result.
package com.alvotia.internal

import android.database.sqlite.SQLiteDatabase
import kotlin.jvm.internal.Ref

class ReadEvents(
    private val pipeline: Pipeline,
    private val result: Ref.ObjectRef<List<EventRecord>?>,
) : (SQLiteDatabase) -> Unit {
    override fun invoke(db: SQLiteDatabase) {
        val table = pipeline.table
        val records = ArrayList<EventRecord>()
        db.query(table.tableName, arrayOf(table.valueColumn), null, null, null, null, table.keyColumn).use { cursor ->
            while (cursor.moveToNext()) {
                val report = ErrorReportJson.fromJson(cursor.getString(0))
                records.add(EventRecord(report.timestamp, report))
            }
        }
        result.element = records
    }
}
