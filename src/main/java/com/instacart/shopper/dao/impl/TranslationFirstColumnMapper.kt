/*
 * Maps a cursor row to its first column as a non-null String.
 */
package com.instacart.shopper.dao.impl

import com.squareup.sqldelight.db.SqlCursor

@Suppress("RestrictedApi")
private object TranslationFirstColumnMapper : Function1<SqlCursor,String> {
  override fun invoke(cursor: SqlCursor) = cursor.getString(0)!!
}
