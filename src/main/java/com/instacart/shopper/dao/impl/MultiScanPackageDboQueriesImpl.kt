/*
 * Runs SQLDelight statements against the MultiScanPackageDbo table: it reads the packages for an
 * order item, inserts one, and deletes rows by id, by order item or by age. Each write goes
 * through the driver and then calls notifyQueries with the shared packages list, so live
 * PackagesQuery instances re-execute their SELECT and their listeners see fresh rows. Reads return
 * a PackagesQuery whose mapper turns each cursor row into a MultiScanPackageDbo.
 */
package com.instacart.shopper.dao.impl

import com.instacart.shopper.data.MultiScanPackageDbo
import com.squareup.sqldelight.Query
import com.squareup.sqldelight.TransacterImpl
import com.squareup.sqldelight.db.SqlCursor
import com.squareup.sqldelight.db.SqlDriver
import java.util.concurrent.CopyOnWriteArrayList

class MultiScanPackageDboQueriesImpl(
	val database: ISSqlDelightDbImpl,
	val driver: SqlDriver
) : TransacterImpl(driver) {
	/**
	 * Shared registry handed to each PackagesQuery and passed to notifyQueries by every write;
	 * CopyOnWriteArrayList lets a notification iterate it while queries are added or removed on
	 * other threads.
	 */
	val packages: MutableList<Query<*>> = CopyOnWriteArrayList()

	fun clear(order_item_id: Long) {
		driver.execute(-1067906425, """
		  |DELETE FROM MultiScanPackageDbo
		  |WHERE order_item_id = ?
		  """.trimMargin(), 1) {
			bindLong(1, order_item_id)
		}
		notifyQueries(-1067906425) { database.multiScanPackageDboQueries.packages }
	}

	/**
	 * The comparison is strict: with created_at 100, a row stamped 99 is deleted and a row stamped
	 * 100 stays.
	 */
	fun purge(created_at: Long) {
		driver.execute(-1055619867, """
		  |DELETE FROM MultiScanPackageDbo
		  |WHERE created_at < ?
		  """.trimMargin(), 1) {
			bindLong(1, created_at)
		}
		// Notifies the MultiScanPackageDbo queries, since that is the table this statement changes.
		notifyQueries(-1055619867) { database.multiScanPackageDboQueries.packages }
	}

	fun packages(order_item_id: Long): PackagesQuery<MultiScanPackageDbo> {
		val mapper = { id: Long,
			order_item_id_: Long,
			barcode: String?,
			barcode_format: String?,
			weight: Double,
			quantity: Long,
			created_at: Long -> MultiScanPackageDbo(
			id,
			order_item_id_,
			barcode,
			barcode_format,
			weight,
			quantity,
			created_at
		)
		}
		// Columns are read by position in SELECT * order; only barcode and barcode_format may be
		// null, and the other columns are forced non-null with !!.
		return PackagesQuery(order_item_id) { cursor ->
			mapper(
				cursor.getLong(0)!!,
				cursor.getLong(1)!!,
				cursor.getString(2),
				cursor.getString(3),
				cursor.getDouble(4)!!,
				cursor.getLong(5)!!,
				cursor.getLong(6)!!
			)
		}
	}

	fun addPackage(
		order_item_id: Long,
		barcode: String?,
		barcode_format: String?,
		weight: Double,
		quantity: Long
	) {
		driver.execute(-119747477, """
		  |INSERT INTO MultiScanPackageDbo(
		  |  order_item_id,
		  |  barcode,
		  |  barcode_format,
		  |  weight,
		  |  quantity
		  |) VALUES (?, ?, ?, ?, ?)
		  """.trimMargin(), 5) {
			bindLong(1, order_item_id)
			bindString(2, barcode)
			bindString(3, barcode_format)
			bindDouble(4, weight)
			bindLong(5, quantity)
		}
		notifyQueries(-119747477) { database.multiScanPackageDboQueries.packages }
	}

	fun removePackage(id: Long) {
		driver.execute(2059891036, """
		  |DELETE FROM MultiScanPackageDbo
		  |WHERE id = ?
		  """.trimMargin(), 1) {
			bindLong(1, id)
		}
		notifyQueries(2059891036) { database.multiScanPackageDboQueries.packages }
	}

	inner class PackagesQuery<out T : Any>(
		@get:JvmName(name = "order_item_id")
		val order_item_id: Long,
		mapper: (SqlCursor) -> T
	) : Query<T>(packages, mapper) {
		/**
		 * Runs on each execution, including re-runs after a notification, and binds the
		 * order_item_id fixed when the query was built.
		 */
		override fun execute(): SqlCursor = driver.executeQuery(-1216881037, """
		  |SELECT *
		  |FROM MultiScanPackageDbo
		  |WHERE order_item_id = ?
		  """.trimMargin(), 1) {
			bindLong(1, order_item_id)
		}

		override fun toString(): String = "MultiScanPackageDbo.sq:packages"
	}
}
