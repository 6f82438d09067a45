package com.instabug.library.diagnostics.sdkEvents.mappers

import com.instabug.library.diagnostics.sdkEvents.models.SdkEvent
import com.instabug.library.internal.storage.cache.dbv2.IBGCursor

internal class SdkEventCursorMapper {
    /**
     * Maps an SQLite cursor object of type [IBGCursor] to a [ArrayList] of
     * [SdkEvent], or null when no events are found. The cursor is closed afterwards.
     */
    fun mapCursorToEvents(sdkEventCursor: IBGCursor): ArrayList<SdkEvent>? {
        val sdkEventCursorWrapper: android.database.Cursor = sdkEventCursor
        try {
            val sdkEvents = arrayListOf<SdkEvent>()
            // The cursor starts before the first row, so moveToNext visits every row from the
            // first.
            while (sdkEventCursorWrapper.moveToNext()) {
                sdkEvents.add(
                    SdkEvent(
                        sdkEventCursor.getString(sdkEventCursorWrapper.getColumnIndexOrThrow("key")),
                        sdkEventCursor.getInt(sdkEventCursorWrapper.getColumnIndexOrThrow("count"))
                    )
                )
            }
            // An empty result maps to null rather than an empty list.
            return if (sdkEvents.isEmpty()) null else sdkEvents
        } finally {
            // Closed in finally so the cursor is released even when getColumnIndexOrThrow throws.
            sdkEventCursor.close()
        }
    }
}
