/*
 * Each test builds an in-memory SQLite database as the other DAO tests do, then a
 * SettingsDaoFactoryImpl over it that the batch and delivery settings DAOs share. forId(id) scopes
 * the settings to one owner, and the CLIENT_SETTINGS key reads and writes a whole
 * BatchClientSettings value. get yields an optional whose value is null when nothing is set. The
 * tests cover isolation between owners, replacement and delete, purge by age, and what a row with
 * an unknown serializer does to reading the scope.
 */
package com.instacart.shopper.dao.setting

import com.instacart.shopper.dao.CoreDataModule_ProvidesISSqlDelightDbFactory
import com.instacart.shopper.dao.ISSqlDelightDbFactory
import com.instacart.shopper.dao.impl.ISSqlDelightDbImpl
import com.instacart.shopper.data.batch.BatchClientSettings
import com.instacart.shopper.moshi.adapter.DefaultBoolJsonAdapterFactory
import com.instacart.shopper.moshi.adapter.TimeZoneJsonAdapter
import com.instacart.shopper.moshi.adapter.ZeroIfNullJsonAdapterFactory
import com.squareup.moshi.Moshi
import com.squareup.moshi.adapters.Rfc3339DateJsonAdapter
import com.squareup.sqldelight.android.AndroidSqliteDriver
import java.util.Date
import java.util.TimeZone
import java.util.concurrent.TimeUnit
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertThrows
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * The settings table on a real SQLite database, as the batch jobs keep their client settings
 * there (bags prepared, educations seen): one row set per batch, by scope.
 */
@RunWith(RobolectricTestRunner::class)
class BatchSettingsDaoTest {

  private val moshi = Moshi.Builder()
      .add(ZeroIfNullJsonAdapterFactory)
      .add(DefaultBoolJsonAdapterFactory)
      .add(Date::class.java, Rfc3339DateJsonAdapter().nullSafe())
      .add(TimeZone::class.java, TimeZoneJsonAdapter.nullSafe())
      .build()

  private lateinit var driver: AndroidSqliteDriver
  private lateinit var db: ISSqlDelightDbImpl
  /**
   * Shared by the batch and delivery settings DAOs built in these tests.
   */
  private lateinit var factory: SettingsDaoFactoryImpl
  private lateinit var batchSettings: BatchSettingsDaoImpl

  @Before
  fun setUp() {
    driver = AndroidSqliteDriver(ISSqlDelightDbImpl.Schema, RuntimeEnvironment.getApplication(), null)
    db = CoreDataModule_ProvidesISSqlDelightDbFactory.providesISSqlDelightDb(ISSqlDelightDbFactory(driver, moshi))
    factory = SettingsDaoFactoryImpl(db, moshi)
    batchSettings = BatchSettingsDaoImpl(db, factory)
  }

  @After
  fun tearDown() {
    driver.close()
  }

  /**
   * Reads the client settings of the given batch, or null when that batch has none.
   */
  private fun clientSettings(batchId: Long) =
      batchSettings.forId(batchId).get(BatchSettingsDao.CLIENT_SETTINGS).blockingGet().value

  @Test
  fun clientSettingsAreKeptPerBatchUntilDeleted() {
    val prepared = BatchClientSettings(seenEducations = setOf("produce"), deliveriesWithPreparedBags = setOf(7L))
    // Stores the value under batch 1.
    batchSettings.forId(1).set(BatchSettingsDao.CLIENT_SETTINGS, prepared).blockingAwait()

    assertEquals(prepared, clientSettings(1))
    // Another batch, and a delivery with the same id and key name, see nothing.
    assertNull(clientSettings(2))
    // The same owner id 1 and the same key, but in the delivery scope, still read nothing.
    assertNull(DeliverySettingsDaoImpl(db, factory).forId(1).get(BatchSettingsDao.CLIENT_SETTINGS).blockingGet().value)

    // Adding 8 gives deliveriesWithPreparedBags {7, 8}; set replaces the stored value whole.
    val updated = prepared.copy(deliveriesWithPreparedBags = prepared.deliveriesWithPreparedBags + 8L)
    batchSettings.forId(1).set(BatchSettingsDao.CLIENT_SETTINGS, updated).blockingAwait()
    assertEquals(updated, clientSettings(1))

    // After delete the next read is empty, not a default BatchClientSettings.
    batchSettings.forId(1).delete(BatchSettingsDao.CLIENT_SETTINGS).blockingAwait()
    assertNull(clientSettings(1))
  }

  @Test
  fun purgeRemovesOldBatchSettingsOnly() {
    batchSettings.forId(1).set(BatchSettingsDao.CLIENT_SETTINGS, BatchClientSettings(updatedEarningsShown = true)).blockingAwait()
    val deliverySettings = DeliverySettingsDaoImpl(db, factory).forId(1)
    deliverySettings.set(BatchSettingsDao.CLIENT_SETTINGS, BatchClientSettings()).blockingAwait()

    // A cutoff one day back is before the row was written, so it survives.
    batchSettings.purge(Date(System.currentTimeMillis() - TimeUnit.DAYS.toMillis(1)))
    assertEquals(BatchClientSettings(updatedEarningsShown = true), clientSettings(1))

    // A cutoff one day ahead removes batch 1's settings, but purge on the batch DAO leaves the
    // delivery row with the same id.
    batchSettings.purge(Date(System.currentTimeMillis() + TimeUnit.DAYS.toMillis(1)))
    assertNull(clientSettings(1))
    assertEquals(BatchClientSettings(), deliverySettings.get(BatchSettingsDao.CLIENT_SETTINGS).blockingGet().value)
  }

  @Test
  fun aRowWithAnUnknownSerializerFailsTheWholeScope() {
    batchSettings.forId(1).set(BatchSettingsDao.CLIENT_SETTINGS, BatchClientSettings()).blockingAwait()
    // Writes a second row for batch 1 straight into the table, naming a serializer that does not
    // exist.
    db.settingDboQueries.upsert(1, "batch", "legacy", "{}", "no_such_serializer")

    // Reading all settings of batch 1 fails with IllegalStateException, even though the
    // CLIENT_SETTINGS row on its own is readable.
    assertThrows(IllegalStateException::class.java) { batchSettings.forId(1).all.blockingFirst() }
  }
}
