/*
 * Builds an in-memory SQLite database the same way as the other DAO tests and checks that
 * DashboardDaoImpl stores an ISDashboardPresentation and hands it back through observeDashboard.
 * The database and DAO are created as fields, so each test gets its own through JUnit's new
 * instance per test. The driver is closed after each test, which discards that database.
 */
package com.instacart.shopper.dao.dashboard

import com.instacart.shopper.dao.CoreDataModule_ProvidesISSqlDelightDbFactory
import com.instacart.shopper.dao.ISSqlDelightDbFactory
import com.instacart.shopper.dao.impl.ISSqlDelightDbImpl
import com.instacart.shopper.data.dashboard.ISDashboardSection
import com.instacart.shopper.moshi.adapter.DefaultBoolJsonAdapterFactory
import com.instacart.shopper.moshi.adapter.TimeZoneJsonAdapter
import com.instacart.shopper.moshi.adapter.ZeroIfNullJsonAdapterFactory
import com.instacart.telvaren.v2.model.dashboard.ISDashboardPresentation
import com.squareup.moshi.Moshi
import com.squareup.moshi.adapters.Rfc3339DateJsonAdapter
import com.squareup.sqldelight.android.AndroidSqliteDriver
import java.util.Date
import java.util.TimeZone
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * The dashboard screen reads its last stored dashboard through the DAO on a real SQLite database.
 */
@RunWith(RobolectricTestRunner::class)
class DashboardDaoTest {

  private val moshi = Moshi.Builder()
      .add(ZeroIfNullJsonAdapterFactory)
      .add(DefaultBoolJsonAdapterFactory)
      .add(Date::class.java, Rfc3339DateJsonAdapter().nullSafe())
      .add(TimeZone::class.java, TimeZoneJsonAdapter.nullSafe())
      .build()
  /**
   * Created at field initialisation rather than in a Before method; the result per test is the
   * same, since JUnit builds a new instance for each test.
   */
  private val driver = AndroidSqliteDriver(ISSqlDelightDbImpl.Schema, RuntimeEnvironment.getApplication(), null)
  private val dao = DashboardDaoImpl(
      CoreDataModule_ProvidesISSqlDelightDbFactory.providesISSqlDelightDb(ISSqlDelightDbFactory(driver, moshi))
  )

  @After
  fun tearDown() {
    driver.close()
  }

  @Test
  fun readsTheStoredDashboardAndThenItsReplacement() {
    // This section has a type and a title, while the replacement below sets only a type, so a
    // dashboard without a title is round-tripped too.
    val first = ISDashboardPresentation(listOf(ISDashboardSection(type = "batches", title = "Available")))
    dao.insert(first).blockingAwait()
    // blockingFirst takes the first emission of the stream, the dashboard stored at that moment.
    assertEquals(first, dao.observeDashboard().blockingFirst())

    // One row only: a new dashboard replaces the stored one.
    val second = ISDashboardPresentation(listOf(ISDashboardSection(type = "shifts")))
    dao.insert(second).blockingAwait()
    // A stream opened after the second insert yields only the new dashboard.
    assertEquals(second, dao.observeDashboard().blockingFirst())
  }
}
