/*
 * Maps a cursor row to the Long in its first column and throws if that value is null.
 */
package com.instacart.shopper.dao.impl

import com.squareup.sqldelight.db.SqlCursor

private object CountMapper : Function1<SqlCursor, Long> {
  override fun invoke(cursor: SqlCursor): Long = cursor.getLong(0)!!
}
