/*
 * Stores and reads cached translations keyed by hash and locale through a SQLDelight driver.
 * selectMultiple builds a query for many hashes in one locale and maps each row into a
 * Translation, decoding created_at from a stored Long. insertOrReplace and purge write rows, then
 * notify the queries held in the select and selectMultiple lists so their listeners re-run.
 */
package com.instacart.shopper.dao.impl

import com.instacart.shopper.data.Translation
import com.squareup.sqldelight.Query
import com.squareup.sqldelight.TransacterImpl
import com.squareup.sqldelight.db.SqlCursor
import com.squareup.sqldelight.db.SqlDriver
import java.util.Date
import java.util.concurrent.CopyOnWriteArrayList

public class TranslationDboQueriesImpl(
  public val database: ISSqlDelightDbImpl,
  public val driver: SqlDriver
) : TransacterImpl(driver) {
  /**
   * Queries registered here are told to re-run when a write notifies this list.
   */
  public val select: CopyOnWriteArrayList<Query<*>> = CopyOnWriteArrayList()

  public val selectMultiple: CopyOnWriteArrayList<Query<*>> = CopyOnWriteArrayList()

  /**
   * Columns are read by position, so the mapping depends on SELECT * returning hash, locale,
   * translation and created_at in that order.
   */
  private fun <T : Any> selectMultiple(
    hash: Collection<String>,
    locale: String,
    mapper: (
      hash: String,
      locale: String,
      translation: String,
      created_at: Date
    ) -> T
  ): SelectMultipleQuery<T> = SelectMultipleQuery(hash, locale) { cursor ->
    mapper(
      cursor.getString(0)!!,
      cursor.getString(1)!!,
      cursor.getString(2)!!,
      database.TranslationAdapter.created_atAdapter.decode(cursor.getLong(3)!!)
    )
  }

  public fun selectMultiple(locale: String, hash: Collection<String>): SelectMultipleQuery<Translation> =
      selectMultiple(hash, locale) { hash_, locale_, translation, created_at ->
    Translation(
      hash_,
      locale_,
      translation,
      created_at
    )
  }

  public fun insertOrReplace(
    hash: String,
    locale: String,
    translation: String,
    created_at: Date
  ): Unit {
    // INSERT OR REPLACE overwrites a row that clashes on a uniqueness constraint instead of
    // failing.
    driver.execute(-371996671,
        """
    |INSERT OR REPLACE INTO Translation (hash, locale, translation, created_at)
    |VALUES (?, ?, ?, ?)
    """.trimMargin(), 4) {
      bindString(1, hash)
      bindString(2, locale)
      bindString(3, translation)
      bindLong(4, database.TranslationAdapter.created_atAdapter.encode(created_at))
    }
    notifyQueries(-371996671, { database.translationDboQueries.selectMultiple +
        database.translationDboQueries.select })
  }

  /**
   * Deletes rows whose created_at is strictly earlier than the given date, compared as the
   * adapter's encoded Long.
   */
  public fun purge(created_at: Date): Unit {
    driver.execute(582988628, """
    |DELETE FROM Translation
    |WHERE created_at < ?
    """.trimMargin(), 1) {
      bindLong(1, database.TranslationAdapter.created_atAdapter.encode(created_at))
    }
    notifyQueries(582988628, { database.translationDboQueries.selectMultiple +
        database.translationDboQueries.select })
  }

  public inner class SelectQuery<out T : Any> protected constructor(
    mapper: (SqlCursor) -> T
  ) : Query<T>(select, mapper) {
    public override fun execute(): SqlCursor = throw NullPointerException()
  }

  public inner class SelectMultipleQuery<out T : Any>(
    public val hash: Collection<String>,
    public val locale: String,
    mapper: (SqlCursor) -> T
  ) : Query<T>(selectMultiple, mapper) {
    /**
     * The identifier is null because the SQL text changes with hash.size, so there is no single
     * statement to cache. For three hashes, createArguments yields (?, ?, ?), the hashes bind at
     * indexes 1 to 3 and locale binds at 4.
     */
    public override fun execute(): SqlCursor = driver.executeQuery(null,
    """
    |SELECT *
    |FROM Translation
    |WHERE hash IN ${createArguments(hash.size)} AND locale = ?
    """.trimMargin(), hash.size + 1) {
      hash.forEachIndexed { i, hash -> 
        bindString(1 + i, hash)
      }
      bindString(hash.size + 1, locale)
    }

    public override fun toString(): String = "TranslationDbo.sq:selectMultiple"
  }
}
