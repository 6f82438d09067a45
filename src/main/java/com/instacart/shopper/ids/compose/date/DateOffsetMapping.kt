/*
 * Translates cursor offsets between typed date digits and their slash-formatted display, and its a
 * method creates the NDK crashes table.
 */
package com.instacart.shopper.ids.compose.date

import android.database.sqlite.SQLiteDatabase
import androidx.compose.ui.text.input.OffsetMapping
import com.instabug.library.internal.storage.cache.db.migrations.c

class DateOffsetMapping : c, OffsetMapping {

  // Creates the NDK crashes table if it does not exist yet
  override fun a(database: SQLiteDatabase) {
    database.execSQL("CREATE TABLE IF NOT EXISTS ndk_crashes_table ( session_id TEXT PRIMARY KEY,crash_stack_trace TEXT,temp_server_token TEXT,sync_state INTEGER default 0,state_file TEXT,uuid TEXT DEFAULT NULL)")
  }

  /**
   * Raw 2 maps to 3, after "12/"; raw 4 maps to 8, after "12/34/20".
   */
  override fun originalToTransformed(offset: Int): Int {
    return when {
      offset <= 1 -> offset
      offset <= 3 -> offset + 1
      else -> offset + 4
    }
  }

  override fun transformedToOriginal(offset: Int): Int {
    return when {
      offset <= 2 -> offset
      offset <= 5 -> offset - 1
      // Offsets 6 to 8 fall inside the "/20" insert, so all of them map back to raw 4.
      offset <= 8 -> 4
      else -> offset - 4
    }
  }
}
