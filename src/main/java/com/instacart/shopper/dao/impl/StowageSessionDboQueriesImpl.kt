/*
 * Persists stowage sessions to the StowageSessionDbo table through a SqlDelight driver and reads
 * them back by session id. On write, object columns are turned into strings or longs by adapters
 * held on the database, and on read the same adapters turn them back into objects. Both
 * insertOrReplace and purge end by calling notifyQueries on the database's select list, so any
 * SelectQuery that has listeners re-runs against the new table contents.
 */
package com.instacart.shopper.dao.impl

import com.instacart.shopper.data.StowageSessionDbo
import com.instacart.shopper.data.wms.DamagedItem
import com.instacart.shopper.data.wms.DesiredLocation
import com.instacart.shopper.data.wms.ProductDetails
import com.instacart.shopper.data.wms.stowage.ScannedLocation
import com.squareup.sqldelight.Query
import com.squareup.sqldelight.TransacterImpl
import com.squareup.sqldelight.db.SqlCursor
import com.squareup.sqldelight.db.SqlDriver
import java.util.Date
import java.util.concurrent.CopyOnWriteArrayList

class StowageSessionDboQueriesImpl(
    private val database: ISSqlDelightDbImpl,
    private val driver: SqlDriver,
) : TransacterImpl(driver) {
    /**
     * Live select queries register here once they have listeners. It is a copy-on-write list so
     * that registering or removing a listener during a notification pass does not disturb the
     * iteration.
     */
    internal val select = CopyOnWriteArrayList<Query<*>>()

    /**
     * INSERT OR REPLACE replaces a row that conflicts on a unique or primary key instead of
     * failing. created_at is not bound, so its value comes from the table definition.
     */
    fun insertOrReplace(
        sessionId: Long?,
        quantity: Long?,
        productDetails: ProductDetails?,
        scannedLocation: ScannedLocation?,
        desiredLocations: List<DesiredLocation>,
        damagedItems: List<DamagedItem>,
    ) {
        driver.execute(
            -933172254,
            """
            |INSERT OR REPLACE INTO StowageSessionDbo(
            |    sessionId,
            |    quantity,
            |    productDetails,
            |    scannedLocation,
            |    desiredLocations,
            |    damagedItems
            |) VALUES (?, ?, ?, ?, ?, ?)
            """.trimMargin(),
            6
        ) {
            bindLong(1, sessionId)
            bindLong(2, quantity)
            // A null productDetails skips the adapter and binds SQL NULL. The same applies to
            // scannedLocation on the next line.
            bindString(3, productDetails?.let { database.StowageSessionDboAdapter.productDetailsAdapter.encode(it) })
            bindString(4, scannedLocation?.let { database.StowageSessionDboAdapter.scannedLocationAdapter.encode(it) })
            // The lists are always encoded, even when empty, so these columns never receive NULL.
            // select depends on this, because it decodes them with non-null assertions.
            bindString(5, database.StowageSessionDboAdapter.desiredLocationsAdapter.encode(desiredLocations))
            bindString(6, database.StowageSessionDboAdapter.damagedItemsAdapter.encode(damagedItems))
        }
        // Runs only after the write, so that listeners re-query data that already includes the
        // change.
        notifyQueries(-933172254) { database.stowageSessionDboQueries.select }
    }

    /**
     * Deletes every session created strictly before the given date. The cutoff is encoded with
     * created_atAdapter, which is the same adapter select uses to decode the column, so both sides
     * of the comparison use one encoding.
     */
    fun purge(created_at: Date) {
        driver.execute(
            -1578300299,
            """
            |DELETE FROM StowageSessionDbo
            |WHERE created_at < ?
            """.trimMargin(),
            1
        ) {
            bindLong(1, database.StowageSessionDboAdapter.created_atAdapter.encode(created_at))
        }
        notifyQueries(-1578300299) { database.stowageSessionDboQueries.select }
    }

    /**
     * Columns are read by position 0 to 6, which matches the table's column order under SELECT *.
     * If sessionId, either list column or created_at is NULL, the assertion throws.
     */
    fun select(sessionId: Long): Query<StowageSessionDbo> = SelectQuery(sessionId) { cursor ->
        StowageSessionDbo(
            sessionId = cursor.getLong(0)!!,
            quantity = cursor.getLong(1),
            productDetails = cursor.getString(2)?.let { database.StowageSessionDboAdapter.productDetailsAdapter.decode(it) },
            scannedLocation = cursor.getString(3)?.let { database.StowageSessionDboAdapter.scannedLocationAdapter.decode(it) },
            desiredLocations = database.StowageSessionDboAdapter.desiredLocationsAdapter.decode(cursor.getString(4)!!),
            damagedItems = database.StowageSessionDboAdapter.damagedItemsAdapter.decode(cursor.getString(5)!!),
            created_at = database.StowageSessionDboAdapter.created_atAdapter.decode(cursor.getLong(6)!!)
        )
    }

    /**
     * Each call to execute runs the statement again with the captured sessionId. The instance is
     * tied to the select list, so it gets notified when a write happens.
     */
    inner class SelectQuery<out T : Any>(
        @JvmField val sessionId: Long,
        mapper: (SqlCursor) -> T,
    ) : Query<T>(select, mapper) {
        override fun execute(): SqlCursor = driver.executeQuery(
            -1611738510,
            "SELECT * FROM StowageSessionDbo WHERE sessionId = ?",
            1
        ) {
            bindLong(1, sessionId)
        }

        override fun toString(): String = "StowageSessionDbo.sq:select"
    }
}
