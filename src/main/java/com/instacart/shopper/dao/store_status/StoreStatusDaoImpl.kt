package com.instacart.shopper.dao.store_status

import com.instacart.shopper.dao.ISSqlDelightDb
import com.instacart.shopper.dao.utils.DbPurgeable
import java.util.Date

/**
 * Store status rows are kept in the categorized deliveries table, so purging goes through those
 * queries.
 */
class StoreStatusDaoImpl(
    val db: ISSqlDelightDb,
) : DbPurgeable {

    override fun purge(date: Date) {
        db.categorizedDeliveriesDboQueries.purge(date)
    }
}
