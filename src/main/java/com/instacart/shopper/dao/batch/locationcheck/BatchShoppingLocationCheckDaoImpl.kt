package com.instacart.shopper.dao.batch.locationcheck

import com.instacart.shopper.dao.ISSqlDelightDb
import com.instacart.shopper.dao.utils.DbPurgeable
import java.util.Date

class BatchShoppingLocationCheckDaoImpl(val db: ISSqlDelightDb) : DbPurgeable {

    /**
     * Deletes stored location checks by the purge query's cutoff; unlike the other purges here,
     * the Date is passed without epoch conversion.
     */
    override fun purge(date: Date) {
        db.batchShoppingLocationCheckDboQueries.purge(date)
    }
}
