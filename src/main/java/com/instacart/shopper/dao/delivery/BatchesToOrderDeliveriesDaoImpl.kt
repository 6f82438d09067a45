/*
 * Purges stored batch-to-order-delivery records against a cutoff date, serving as one of the
 * DbPurgeable stores.
 */
package com.instacart.shopper.dao.delivery

import com.instacart.shopper.dao.ISSqlDelightDb
import com.instacart.shopper.ext.toEpochTime
import com.instacart.shopper.dao.utils.DbPurgeable
import java.util.Date

class BatchesToOrderDeliveriesDaoImpl(
    @JvmField val db: ISSqlDelightDb
) : DbPurgeable {

    override fun purge(beforeDate: Date) {
        // The cutoff is converted with toEpochTime before the purge query receives it.
        db.batchesToOrderDeliveriesDboQueries.purge(beforeDate.toEpochTime())
    }
}
