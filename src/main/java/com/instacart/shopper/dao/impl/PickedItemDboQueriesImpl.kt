/*
 * Keeps at most one picked item, stored as an encoded string in the PickedItemDbo row whose id is
 * fixed at 0. upsert writes or overwrites that row, delete removes it, and select reads it back
 * through the same item adapter that upsert encodes with. Both writes then notify the queries held
 * in the select list, so observers of select re-read.
 */
package com.instacart.shopper.dao.impl

import com.instacart.shopper.data.PickedItemDbo
import com.instacart.shopper.data.orderitem.ISItem
import com.squareup.sqldelight.Query
import com.squareup.sqldelight.TransacterImpl
import com.squareup.sqldelight.db.SqlDriver
import java.util.concurrent.CopyOnWriteArrayList

public class PickedItemDboQueriesImpl(
  public val database: ISSqlDelightDbImpl,
  public val driver: SqlDriver,
) : TransacterImpl(driver) {
  public val select: MutableList<Query<*>> = CopyOnWriteArrayList()

  public fun delete() {
        driver.execute(-517311698, """DELETE FROM PickedItemDbo WHERE id = 0""", 0)
    notifyQueries(-517311698) { database.pickedItemDboQueries.select }
  }

  /**
   * Returns no row until upsert has run; the !! calls assume both columns of the row are non-null.
   */
  public fun select(): Query<PickedItemDbo> = Query(-87874945, select, driver, "PickedItemDbo.sq", "select", """SELECT * FROM PickedItemDbo WHERE id = 0""") { cursor ->
    PickedItemDbo(
      cursor.getLong(0)!!,
      database.PickedItemDboAdapter.itemAdapter.decode(cursor.getString(1)!!)
    )
  }

  public fun upsert(item: ISItem) {
        driver.execute(-20248910, """INSERT OR REPLACE INTO PickedItemDbo(id, item) VALUES (0, ?)""", 1) {
      bindString(1, database.PickedItemDboAdapter.itemAdapter.encode(item))
    }
    notifyQueries(-20248910) { database.pickedItemDboQueries.select }
  }
}
