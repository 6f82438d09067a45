/*
 * Each test gets a fresh SQLite database from the generated schema, built through the same
 * provider method the app uses and given a Moshi that carries the app's adapters; the driver is
 * closed after each test. Order items go through OrderItemDaoImpl and the sync, in-flight id and
 * purge actions. Batches go through BatchDaoImpl, built over the delivery DAOs and stored through
 * InsertForAssignmentMapper. Rx results are awaited with blocking calls, so each step finishes
 * before the next assertion.
 */
package com.instacart.shopper.dao

import com.instacart.shopper.common.ISOptional
import com.instacart.shopper.dao.batch.BatchDaoImpl
import com.instacart.shopper.dao.batch.InsertForAssignmentMapper
import com.instacart.shopper.dao.delivery.BatchesToOrderDeliveriesDaoImpl
import com.instacart.shopper.dao.delivery.OrderDeliveryDaoImpl
import com.instacart.shopper.dao.impl.ISSqlDelightDbImpl
import com.instacart.shopper.dao.orderitem.OrderItemDaoImpl
import com.instacart.shopper.dao.orderitem.SyncOrderItemsAction
import com.instacart.shopper.dao.orderitem.UpdateIdForInFlightIdAction
import com.instacart.shopper.data.BatchDbo
import com.instacart.shopper.data.batch.ISBatch
import com.instacart.shopper.data.batch.ISWorkflow
import com.instacart.shopper.data.orderitem.ISItem
import com.instacart.shopper.data.orderitem.ISOrderItem
import com.instacart.shopper.data.orderitem.ISOrderItemScan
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
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * The order item and batch tables on a real SQLite database, through the DAOs and actions the
 * picking and assignment jobs use.
 */
@RunWith(RobolectricTestRunner::class)
class OrderItemAndBatchDaoTest {

  /**
   * The Date and TimeZone adapters are wrapped with nullSafe, so null column values pass through
   * as null instead of reaching the adapter.
   */
  private val moshi = Moshi.Builder()
      .add(ZeroIfNullJsonAdapterFactory)
      .add(DefaultBoolJsonAdapterFactory)
      .add(Date::class.java, Rfc3339DateJsonAdapter().nullSafe())
      .add(TimeZone::class.java, TimeZoneJsonAdapter.nullSafe())
      .build()

  private lateinit var driver: AndroidSqliteDriver
  private lateinit var db: ISSqlDelightDbImpl
  private lateinit var orderItemDao: OrderItemDaoImpl

  @Before
  fun setUp() {
    // A null database name gives an in-memory database, so nothing carries over between tests.
    driver = AndroidSqliteDriver(ISSqlDelightDbImpl.Schema, RuntimeEnvironment.getApplication(), null)
    // Goes through the generated provider method rather than constructing ISSqlDelightDbImpl by
    // hand.
    db = CoreDataModule_ProvidesISSqlDelightDbFactory.providesISSqlDelightDb(ISSqlDelightDbFactory(driver, moshi))
    orderItemDao = OrderItemDaoImpl(db)
  }

  @After
  fun tearDown() {
    // Closing the driver discards the in-memory database.
    driver.close()
  }

  /**
   * Fills almost every field with a non-default value, so a round trip that lost a column fails
   * the equality check; inFlightId stays 0 unless given.
   */
  private fun orderItem(id: Long, deliveryId: Long, inFlightId: Long = 0) = ISOrderItem(
      id = id,
      orderDeliveryId = deliveryId,
      addedByDriverId = 5,
      item = ISItem(id = 300 + id, displayName = "Item $id", tags = listOf("dairy")),
      orderedQuantity = 2.0,
      specialInstructions = "ripe ones",
      orderItemId = 900 + id,
      status = ISOrderItem.OrderItemStatus.FOUND,
      pickedVia = ISOrderItem.OrderItemSetVia.SCANNER,
      scans = listOf(ISOrderItemScan("0123456789012", "upc_a")),
      inFlightId = inFlightId,
      isBypassWeightInputEnabled = true,
      isParentOfPartialReplacement = true,
  )

  /**
   * orderItemOnce yields an optional whose value is null when no row has that id.
   */
  private fun read(id: Long): ISOrderItem? = orderItemDao.orderItemOnce(id).blockingGet().value

  @Test
  fun orderItemIsStoredReadBackAndReplaced() {
    val item = orderItem(id = 11, deliveryId = 7)
    orderItemDao.upsertOrderItem(item).blockingAwait()

    // Every field survives the row, including the ones stored under other column names.
    assertEquals(item, read(11))

    // Setting specialInstructions to null checks that replacing a row clears a nullable column
    // instead of keeping the old text.
    val changed = item.copy(status = ISOrderItem.OrderItemStatus.NOT_FOUND, specialInstructions = null)
    orderItemDao.upsertOrderItem(changed).blockingAwait()
    assertEquals(changed, read(11))
    // Only row 11 exists; id 12 was never written.
    assertNull(read(12))
  }

  @Test
  fun inFlightItemTakesItsServerIdAndIsFoundByBoth() {
    // The row starts with id -4 and inFlightId -4.
    orderItemDao.insertOrReplaceOrderItem(orderItem(id = -4, deliveryId = 7, inFlightId = -4))

    // Gives the row with in-flight id -4 the server id 44.
    UpdateIdForInFlightIdAction(orderItemDao, 44, -4).run()

    // The copy keeps the in-flight id, so a lookup by either id finds the one remaining row.
    assertEquals(44L, read(44)!!.id)
    assertEquals(44L, read(-4)!!.id)
    // Exactly one row still carries in-flight id -4, so the old row was replaced, not duplicated.
    assertEquals(1, db.orderItemDboQueries.selectByInFlightId(-4).executeAsList().size)
  }

  @Test
  fun syncRemovesStaleItemsOfTheSyncedDeliveriesOnly() {
    // Delivery 7 gets items 1, 2 and in-flight -3; delivery 8 gets item 9.
    orderItemDao.insertOrReplaceOrderItem(orderItem(id = 1, deliveryId = 7))
    orderItemDao.insertOrReplaceOrderItem(orderItem(id = 2, deliveryId = 7))
    orderItemDao.insertOrReplaceOrderItem(orderItem(id = -3, deliveryId = 7, inFlightId = -3))
    orderItemDao.insertOrReplaceOrderItem(orderItem(id = 9, deliveryId = 8))

    // The sync carries only item 1 for delivery 7, with in-flight id -3 still queued.
    SyncOrderItemsAction(
        orderItemDao,
        orderItems = listOf(orderItem(id = 1, deliveryId = 7)),
        inFlightOrderItemIdsInQueue = listOf(-3L),
        orderItemIdsInQueue = emptyList(),
    ).run()

    val ids = db.orderItemDboQueries.selectByDeliveryIds(listOf(7L, 8L)).executeAsList().map { it.id }.toSet()
    // Item 2 is removed because it is absent from the sync and not queued; -3 stays because its
    // in-flight id is queued; 9 stays because delivery 8 was not synced.
    assertEquals(setOf(1L, -3L, 9L), ids)
  }

  @Test
  fun purgeDeletesOnlyRowsOlderThanTheCutoff() {
    orderItemDao.insertOrReplaceOrderItem(orderItem(id = 1, deliveryId = 7))

    // A cutoff one day back is older than the row just written, so the row survives.
    orderItemDao.purge(Date(System.currentTimeMillis() - TimeUnit.DAYS.toMillis(1)))
    assertEquals(1L, read(1)!!.id)

    // A cutoff one day ahead is newer than the row, so the item is deleted.
    orderItemDao.purge(Date(System.currentTimeMillis() + TimeUnit.DAYS.toMillis(1)))
    assertNull(read(1))
  }

  /**
   * The batch DAO needs the order delivery DAO, which needs the batch-to-delivery link DAO, all
   * over the same database.
   */
  private fun batchDao(): BatchDaoImpl {
    val deliveryDao = OrderDeliveryDaoImpl(db, db.OrderDeliveryDboAdapter, BatchesToOrderDeliveriesDaoImpl(db))
    return BatchDaoImpl(db, deliveryDao, db.BatchDboAdapter)
  }

  private fun assign(dao: BatchDaoImpl, batch: ISBatch) {
    // Reads the stored row for this batch, or an empty optional when none exists, and hands it to
    // the mapper.
    val stored = ISOptional<BatchDbo>(db.batchDboQueries.select(batch.id).executeAsOneOrNull())
    // blockingAwait returns only once the mapper's write has completed.
    InsertForAssignmentMapper(dao, batch).apply(stored).blockingAwait()
  }

  @Test
  fun assignedBatchIsStoredThinAndKeepsAnActiveWorkflow() {
    val dao = batchDao()
    val started = ISWorkflow(Date(1_000L), ISWorkflow.ISWorkflowState.picking)
    assign(dao, ISBatch(id = 21, goalTime = 600, zoneId = 3, workflow = started))

    // batchStream emits an optional; the first emission holds the row as stored now.
    val stored = dao.batchStream(21).blockingFirst().value!!
    assertEquals(21L, stored.id)
    assertEquals(600, stored.goalTime)
    assertEquals(started, stored.workflow)
    // A batch stored through this mapper is marked isThinFromAssignment.
    assertTrue(stored.isThinFromAssignment)

    // A second assignment leaves a stored batch alone unless its workflow is inactive.
    assign(dao, ISBatch(id = 21, goalTime = 900, zoneId = 3, workflow = ISWorkflow(Date(2_000L), ISWorkflow.ISWorkflowState.acknowledged)))
    // The acknowledged workflow from the second assignment was not written, because the stored
    // picking workflow was not inactive.
    assertEquals(started, dao.batchStream(21).blockingFirst().value!!.workflow)

    // Marking the stored workflow inactive directly in the table lets the next assignment replace
    // it.
    db.batchDboQueries.updateWorkflow(21, ISWorkflow(Date(3_000L), ISWorkflow.ISWorkflowState.inactive))
    val next = ISWorkflow(Date(4_000L), ISWorkflow.ISWorkflowState.acknowledged)
    assign(dao, ISBatch(id = 21, goalTime = 900, zoneId = 3, workflow = next))
    val reassigned = dao.batchStream(21).blockingFirst().value!!
    assertEquals(next, reassigned.workflow)
    // The workflow is replaced, but goalTime keeps the first assignment's 600, not 900.
    assertEquals(600, reassigned.goalTime)
  }

  @Test
  fun batchesOfOtherDriversAndStaleOnesAreRemoved() {
    val dao = batchDao()
    // Both batches belong to driver 5.
    assign(dao, ISBatch(id = 21, driverId = 5))
    assign(dao, ISBatch(id = 22, driverId = 5))

    // Deletes driver 5's batch rows except batch 22.
    db.batchDboQueries.deleteAllExcept(5, listOf(22L))
    assertFalse(dao.batchStream(21).blockingFirst().isPresent())
    assertTrue(dao.batchStream(22).blockingFirst().isPresent())

    // A cutoff one day ahead removes the remaining batch as well.
    dao.purge(Date(System.currentTimeMillis() + TimeUnit.DAYS.toMillis(1)))
    assertFalse(dao.batchStream(22).blockingFirst().isPresent())
  }
}
