// Stands in for the device-signal SDK's CleanupAction: gives the space of deleted rows back to the
// file system after a trim.
package com.alvotia.internal

import android.database.sqlite.SQLiteDatabase

object CleanupAction : (SQLiteDatabase) -> Unit {
    override fun invoke(db: SQLiteDatabase) {
        db.execSQL("VACUUM")
    }
}
