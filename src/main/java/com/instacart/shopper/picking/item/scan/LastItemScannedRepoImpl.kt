/*
 * Keeps the last barcode scanned for each item id in an in-memory concurrent map. Each method
 * returns an Rx source whose body runs only when it is subscribed to, logging and then reading,
 * writing or clearing the map, so nothing changes until the caller subscribes.
 */
package com.instacart.shopper.picking.item.scan

import com.instacart.shopper.log.Codeowner_sharedshopper_picking_item_scanimpl
import com.instacart.shopper.log.Logger
import com.instacart.shopper.log.Team
import com.instacart.shopper.log.TimberLogger
import com.instacart.shopper.log.teamTimberLoggers
import com.instacart.shopper.scan.ISBarcode
import io.reactivex.rxjava3.internal.operators.completable.CompletableFromAction
import io.reactivex.rxjava3.internal.operators.maybe.MaybeFromCallable
import java.util.concurrent.ConcurrentHashMap

class LastItemScannedRepoImpl : LastItemScannedRepo {
    @JvmField
    val barcodeCache = ConcurrentHashMap<Long, ISBarcode>()

    override fun recordLastBarcodeScan(itemId: Long, barcode: ISBarcode): CompletableFromAction = CompletableFromAction {
        logger().d("Record Last Barcode Scan for itemId: $itemId, barcode: $barcode")
        // A later scan of the same item id replaces the earlier barcode.
        barcodeCache[itemId] = barcode
    }

    override fun getLastScannedBarcode(itemId: Long): MaybeFromCallable<ISBarcode> = MaybeFromCallable<ISBarcode> {
        logger().d("get last barcode scan for itemId: $itemId, barcode: ${barcodeCache[itemId]}")
        // A null result here makes the Maybe complete empty when the item has no recorded barcode.
        barcodeCache[itemId]
    }

    override fun clear(): CompletableFromAction = CompletableFromAction {
        logger().d("clear last barcode scan")
        barcodeCache.clear()
    }

    // Uses the code owner's team logger when one is set, else the shared Timber logger.
    private fun logger(): Logger {
        val team: Team? = Codeowner_sharedshopper_picking_item_scanimpl.CODEOWNER
        val logger: Logger = if (team != null) {
            // Throws if the team has no entry in teamTimberLoggers.
            teamTimberLoggers[team]!!
        } else {
            TimberLogger
        }
        return logger.tag("LastItemScannedRepoImpl")
    }
}
