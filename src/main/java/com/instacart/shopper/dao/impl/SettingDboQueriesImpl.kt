/*
 * Stores and reads settings rows in the SettingDbo table, each identified by a scope name, a scope
 * id and a key, through SQLDelight's driver. The read methods return Query objects that run their
 * SELECT only when executed and map each row into SelectAll or SelectOne. Each write runs one
 * statement and then calls notifyQueries with the two listener lists read from
 * database.settingDboQueries, so any registered selectAll or selectOne query re-runs after
 * inserts, deletes and purges.
 */
package com.instacart.shopper.dao.impl

import com.instacart.shopper.data.SelectAll
import com.instacart.shopper.data.SelectOne
import com.squareup.sqldelight.Query
import com.squareup.sqldelight.TransacterImpl
import com.squareup.sqldelight.db.SqlCursor
import com.squareup.sqldelight.db.SqlDriver
import com.squareup.sqldelight.db.SqlPreparedStatement
import java.util.concurrent.CopyOnWriteArrayList

public class SettingDboQueriesImpl(
  public val database: ISSqlDelightDbImpl,
  public val driver: SqlDriver,
) : TransacterImpl(driver) {
  /**
   * Query lists that the base Query class uses to reach registered listeners; the copy-on-write
   * list lets notifyQueries iterate while other threads register or unregister.
   */
  public val selectAll: CopyOnWriteArrayList<Query<*>> = CopyOnWriteArrayList()

  public val selectOne: CopyOnWriteArrayList<Query<*>> = CopyOnWriteArrayList()

  /**
   * The mapper reads columns in SELECT order (scope_name, scope_id, key, value, serializer_id),
   * and each !! throws if a column comes back null.
   */
  public fun selectAll(scope_id: Long, scope_name: String): SelectAllQuery<SelectAll> =
      SelectAllQuery(scope_name, scope_id) { cursor ->
    SelectAll(
      cursor.getString(0)!!,
      cursor.getLong(1)!!,
      cursor.getString(2)!!,
      cursor.getString(3)!!,
      cursor.getString(4)!!
    )
  }

  public fun selectOne(
    scope_id: Long,
    scope_name: String,
    key: String,
  ): SelectOneQuery<SelectOne> = SelectOneQuery(scope_name, scope_id, key) { cursor ->
    SelectOne(
      cursor.getString(0)!!,
      cursor.getLong(1)!!,
      cursor.getString(2)!!,
      cursor.getString(3)!!,
      cursor.getString(4)!!
    )
  }

  /**
   * INSERT OR REPLACE makes this an upsert: a row that conflicts on a unique or primary-key
   * constraint is deleted and the new values are inserted.
   */
  public fun upsert(
    scope_id: Long,
    scope_name: String,
    key: String,
    value_: String,
    serializer_id: String,
  ) {
    driver.execute(-1036069145, """
        |INSERT OR REPLACE INTO SettingDbo(
        |  scope_name,
        |  scope_id,
        |  key,
        |  value,
        |  serializer_id
        |) VALUES (?, ?, ?, ?, ?)
        """.trimMargin(), 5) {
          bindString(1, scope_name)
          bindLong(2, scope_id)
          bindString(3, key)
          bindString(4, value_)
          bindString(5, serializer_id)
        }
    // Both lists are notified even though only one table changed, because every read here depends
    // on SettingDbo.
    notifyQueries(-1036069145, { database.settingDboQueries.selectAll +
        database.settingDboQueries.selectOne })
  }

  /**
   * Removes at most the rows matching all three identifiers, while deleteAll below clears every
   * key in one scope.
   */
  public fun delete(
    scope_id: Long,
    scope_name: String,
    key: String,
  ) {
    driver.execute(-1533131933, """
        |DELETE FROM SettingDbo
        |WHERE scope_name = ?
        |AND scope_id = ?
        |AND key = ?
        """.trimMargin(), 3) {
          bindString(1, scope_name)
          bindLong(2, scope_id)
          bindString(3, key)
        }
    notifyQueries(-1533131933, { database.settingDboQueries.selectAll +
        database.settingDboQueries.selectOne })
  }

  public fun deleteAll(scope_id: Long, scope_name: String) {
    driver.execute(-851124418, """
        |DELETE FROM SettingDbo
        |WHERE scope_name = ?
        |AND scope_id = ?
        """.trimMargin(), 2) {
          bindString(1, scope_name)
          bindLong(2, scope_id)
        }
    notifyQueries(-851124418, { database.settingDboQueries.selectAll +
        database.settingDboQueries.selectOne })
  }

  /**
   * Deletes across every scope_id of the named scope; with created_at 1000, a row stamped 999 goes
   * but one stamped 1000 stays.
   */
  public fun purge(created_at: Long, scope_name: String) {
    driver.execute(-2116101133, """
        |DELETE FROM SettingDbo
        |WHERE created_at < ?
        |AND scope_name = ?
        """.trimMargin(), 2) {
          bindLong(1, created_at)
          bindString(2, scope_name)
        }
    notifyQueries(-2116101133, { database.settingDboQueries.selectAll +
        database.settingDboQueries.selectOne })
  }

  /**
   * Note the constructor order is scope_name then scope_id, the reverse of selectAll's parameters,
   * matching bind positions 1 and 2.
   */
  public inner class SelectAllQuery<out T : Any>(
    public val scope_name: String,
    public val scope_id: Long,
    mapper: (SqlCursor) -> T,
  ) : Query<T>(selectAll, mapper) {
    public override fun execute(): SqlCursor = driver.executeQuery(2086576717, """
    |SELECT scope_name, scope_id, key, value, serializer_id
    |FROM SettingDbo
    |WHERE scope_name = ? AND scope_id = ?
    """.trimMargin(), 2) {
      bindString(1, scope_name)
      bindLong(2, scope_id)
    }

    public override fun toString(): String = "SettingDbo.sq:selectAll"
  }

  public inner class SelectOneQuery<out T : Any>(
    public val scope_name: String,
    public val scope_id: Long,
    public val key: String,
    mapper: (SqlCursor) -> T,
  ) : Query<T>(selectOne, mapper) {
    public override fun execute(): SqlCursor = driver.executeQuery(2086590226, """
    |SELECT scope_name, scope_id, key, value, serializer_id
    |FROM SettingDbo
    |WHERE scope_name = ? AND scope_id = ? AND key = ?
    """.trimMargin(), 3) {
      bindString(1, scope_name)
      bindLong(2, scope_id)
      bindString(3, key)
    }

    public override fun toString(): String = "SettingDbo.sq:selectOne"
  }

  /**
   * Binds parameters in the order created_at, scope_name, scope_id, key to positions 1 through 4,
   * so a matching statement must place its placeholders in that order.
   */
  internal class UpdateCreatedAtForTestingBinder(
    private val created_at: Long,
    private val scope_name: String,
    private val scope_id: Long,
    private val key: String,
  ) : Function1<SqlPreparedStatement, Unit> {
    override fun invoke(statement: SqlPreparedStatement) {
      statement.bindLong(1, created_at)
      statement.bindString(2, scope_name)
      statement.bindLong(3, scope_id)
      statement.bindString(4, key)
    }
  }

  /**
   * Supplies the same combined listener list the write methods pass to notifyQueries.
   */
  internal class UpdateCreatedAtForTestingQueries(
    private val impl: SettingDboQueriesImpl,
  ) : Function0<List<Query<*>>> {
    override fun invoke(): List<Query<*>> = impl.database.settingDboQueries.selectAll +
        impl.database.settingDboQueries.selectOne
  }
}
