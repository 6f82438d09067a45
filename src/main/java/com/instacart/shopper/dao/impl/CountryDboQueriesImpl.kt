/*
 * Reads and replaces rows of the CountryDbo table through a SqlDriver. getAll builds a query whose
 * mapper turns each cursor row into a CountryDbo by column position, decoding feature_flags with
 * the database's adapter. update deletes any rows with the given id and inserts one row in a
 * single transaction. It then notifies the listeners registered on getAll, so live queries re-run.
 */
package com.instacart.shopper.dao.impl

import com.instacart.shopper.data.CountryDbo
import com.instacart.shopper.data.driver.FeatureFlags
import com.squareup.sqldelight.Query
import com.squareup.sqldelight.TransacterImpl
import com.squareup.sqldelight.db.SqlDriver
import java.util.concurrent.CopyOnWriteArrayList

class CountryDboQueriesImpl(
  val database: ISSqlDelightDbImpl,
  val driver: SqlDriver
) : TransacterImpl(driver) {
  /**
   * Listeners of getAll queries; notifyQueries re-runs them after a write, and the copy-on-write
   * list lets listeners be added or removed while a notification walks it.
   */
  val getAll: CopyOnWriteArrayList<Query<*>> = CopyOnWriteArrayList<Query<*>>()

  /**
   * Column indexes follow the table's column order, so a schema change must move them too; active
   * maps 1 to true, any other number to false and NULL to null.
   */
  fun getAll(): Query<CountryDbo> = Query(1429478336, getAll, driver, "CountryDbo.sq", "getAll",
      "SELECT *\nFROM CountryDbo") { cursor ->
    CountryDbo(
      cursor.getLong(0)!!,
      cursor.getLong(1)?.let { it == 1L },
      cursor.getString(2)!!,
      cursor.getString(3)!!,
      cursor.getString(4)!!,
      cursor.getString(5)!!,
      cursor.getString(6),
      cursor.getLong(7),
      cursor.getString(8),
      cursor.getString(9),
      cursor.getString(10),
      cursor.getString(11),
      cursor.getString(12),
      cursor.getString(13),
      cursor.getString(14),
      cursor.getString(15),
      cursor.getString(16),
      cursor.getString(17),
      database.CountryDboAdapter.feature_flagsAdapter.decode(cursor.getString(18)!!)
    )
  }

  /**
   * CountryDbo has no primary key, so the stored rows of this id are deleted before the new row
   * is inserted; saving the same country twice leaves one row.
   */
  fun update(
    id: Long,
    active: Boolean?,
    currency: String,
    name: String,
    alpha_2: String,
    alpha_3: String,
    flag: String?,
    calling_code: Long?,
    address1_placeholder: String?,
    address2_placeholder: String?,
    city_placeholder: String?,
    state_placeholder: String?,
    phone_validation_regex: String?,
    postal_code_placeholder: String?,
    postal_code_validation_regex: String?,
    postal_code_validation_message: String?,
    privacy_policy_url: String?,
    shopper_terms_url: String?,
    feature_flags: FeatureFlags
  ) {
    // Inside one transaction the delete and the insert commit together, so an insert that throws
    // rolls the delete back and the old row stays.
    transaction {
      driver.execute(1429478337, """
      |DELETE FROM CountryDbo
      |WHERE id = ?
      """.trimMargin(), 1) {
        bindLong(1, id)
      }
      driver.execute(1429478338, """
      |INSERT INTO CountryDbo(
      |  id, active, currency, name, alpha_2, alpha_3, flag, calling_code, address1_placeholder,
      |  address2_placeholder, city_placeholder, state_placeholder, phone_validation_regex,
      |  postal_code_placeholder, postal_code_validation_regex, postal_code_validation_message,
      |  privacy_policy_url, shopper_terms_url, feature_flags
      |) VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)
      """.trimMargin(), 19) {
        bindLong(1, id)
        // Stored in the same 1/0/NULL form that getAll reads back.
        bindLong(2, active?.let { if (it) 1L else 0L })
        bindString(3, currency)
        bindString(4, name)
        bindString(5, alpha_2)
        bindString(6, alpha_3)
        bindString(7, flag)
        bindLong(8, calling_code)
        bindString(9, address1_placeholder)
        bindString(10, address2_placeholder)
        bindString(11, city_placeholder)
        bindString(12, state_placeholder)
        bindString(13, phone_validation_regex)
        bindString(14, postal_code_placeholder)
        bindString(15, postal_code_validation_regex)
        bindString(16, postal_code_validation_message)
        bindString(17, privacy_policy_url)
        bindString(18, shopper_terms_url)
        bindString(19, database.CountryDboAdapter.feature_flagsAdapter.encode(feature_flags))
      }
    }
    // Runs after the transaction block, so getAll listeners re-query only once both statements are
    // written.
    notifyQueries(1429478338, { database.countryDboQueries.getAll })
  }
}
