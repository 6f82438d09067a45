/*
 * Keeps a CommandoDbo record that is read as a single row. upsertCommando writes it with INSERT OR
 * REPLACE and then notifies the queries registered under selectCommando, and selectCommando()
 * reads back the row whose primary_key is 0. The timestamp column holds a Long that the adapter
 * held by database encodes and decodes.
 */
package com.instacart.shopper.dao.impl

import com.instacart.shopper.data.CommandoDbo
import com.squareup.sqldelight.Query
import com.squareup.sqldelight.TransacterImpl
import com.squareup.sqldelight.db.SqlDriver
import java.util.Date
import java.util.concurrent.CopyOnWriteArrayList

class CommandoDboQueriesImpl(
  val database: ISSqlDelightDbImpl,
  val driver: SqlDriver
) : TransacterImpl(driver) {
  val selectCommando: CopyOnWriteArrayList<Query<*>> = CopyOnWriteArrayList()

  /**
   * Returns at most one row because of LIMIT 1, and a row stored under any other primary_key is
   * never seen here. A NULL timestamp stays null without calling the adapter.
   */
  fun selectCommando(): Query<CommandoDbo> = Query(-60934734, selectCommando,
      driver, "CommandoDbo.sq", "selectCommando",
      "SELECT * FROM CommandoDbo WHERE primary_key = 0 LIMIT 1") { cursor ->
    CommandoDbo(
        cursor.getLong(0)!!,
        cursor.getString(1),
        cursor.getString(3),
        cursor.getString(4),
        cursor.getLong(2)?.let { database.CommandoDboAdapter.timestampAdapter.decode(it) }
    )
  }

  fun upsertCommando(
    primary_key: Long?,
    timestamp_string: String?,
    timestamp: Date?,
    random: String?,
    sig: String?
  ) {
    // INSERT OR REPLACE overwrites an existing row with the same primary_key, so repeated upserts
    // with key 0 leave one row.
    driver.execute(-2048641307, """
        |INSERT OR REPLACE INTO CommandoDbo(
        |  primary_key,
        |  timestamp_string,
        |  timestamp,
        |  random,
        |  sig
        |)
        |VALUES (?,?,?,?,?)
    """.trimMargin(), 5) {
      bindLong(1, primary_key)
      bindString(2, timestamp_string)
      bindLong(3, timestamp?.let { database.CommandoDboAdapter.timestampAdapter.encode(it) })
      bindString(4, random)
      bindString(5, sig)
    }
    notifyQueries(-2048641307) { database.commandoDboQueries.selectCommando }
  }
}
