/*
 * Reads and writes the AccountLinksDbo table, storing the account link list as one text column
 * through the database's adapters. Inserts and deletes notify the listener list held in select, so
 * live queries from either select method re-run.
 */
package com.instacart.shopper.dao.impl

import com.instacart.shopper.data.AccountLinksDbo
import com.instacart.shopper.data.account.AccountLinkSection
import com.squareup.sqldelight.Query
import com.squareup.sqldelight.TransacterImpl
import com.squareup.sqldelight.db.SqlDriver
import java.util.Date
import java.util.concurrent.CopyOnWriteArrayList

class AccountLinksDboQueriesImpl(val database: ISSqlDelightDbImpl, val driver: SqlDriver) : TransacterImpl(driver) {
  // Queries to notify when the AccountLinksDbo table changes
  val select: MutableList<Query<*>> = CopyOnWriteArrayList()

  fun insertOrReplace(id: Long?, account_links: List<AccountLinkSection>) {
    // A row with an existing id is overwritten rather than raising a conflict.
    driver.execute(1882678409, """INSERT OR REPLACE INTO AccountLinksDbo(id, account_links) VALUES (?, ?)""", 2) {
    bindLong(1, id)
    bindString(2, database.AccountLinksDboAdapter.account_linksAdapter.encode(account_links))
  }
    // Without this notification, observers of select would keep stale rows.
    notifyQueries(1882678409, { database.accountLinksDboQueries.select })
  }

  fun deleteAll() {
    driver.execute(-701748948, """DELETE FROM AccountLinksDbo""", 0)
    notifyQueries(-701748948, { database.accountLinksDboQueries.select })
  }

  /**
   * Columns are read by position as id, account_links, created_at; a null in any of them throws
   * through the non-null assertions.
   */
  fun <T : Any> select(mapper: (id: Long, account_links: List<AccountLinkSection>, created_at: Date) -> T): Query<T> = Query(1046612122, select, driver, "AccountLinksDbo.sq", "select", """SELECT * FROM AccountLinksDbo""") { cursor ->
    mapper(
      cursor.getLong(0)!!,
      cursor.getString(1)!!.let { database.AccountLinksDboAdapter.account_linksAdapter.decode(it) },
      database.AccountLinksDboAdapter.created_atAdapter.decode(cursor.getLong(2)!!)
    )
  }

  fun select(): Query<AccountLinksDbo> = select { id, account_links, created_at ->
    AccountLinksDbo(
      id,
      account_links,
      created_at
    )
  }
}
