/*
 * Writes a list of categorized deliveries under key 0, the key the DAO's select(0) reads, when run
 * as an RxJava action.
 */
package com.instacart.shopper.dao.store_status

import com.instacart.shopper.data.store_status.CategorizedDeliveries
import io.reactivex.rxjava3.functions.Action

class StoreStatusInsertAction(private val dao: StoreStatusDaoImpl, private val list: List<CategorizedDeliveries>) : Action {
    override fun run() {
        dao.db.categorizedDeliveriesDboQueries.insertOrReplace(0, list)
    }
}
