package com.alvotia.internal

import android.database.DatabaseUtils
import android.database.sqlite.SQLiteDatabase
import java.io.File
import kotlin.jvm.internal.Ref

internal class DatabaseSizeCheck(
    private val resultRef: Ref.BooleanRef,
    private val tableWriter: TableWriter,
): (SQLiteDatabase) -> Unit {
    /**
     * The result goes into the shared ref because this callback returns Unit.
     */
    override fun invoke(db: SQLiteDatabase) {
        // Full once the table holds 500 rows or the file reaches 1 MiB
        resultRef.element = DatabaseUtils.queryNumEntries(db, tableWriter.table.tableName) >= 500L || File(db.path).length() >= 1048576L
    }
}
