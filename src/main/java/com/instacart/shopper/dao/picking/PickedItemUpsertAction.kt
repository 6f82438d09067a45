/*
 * Wraps an upsert of one picked item in an Rx Action, so the write happens only when run is
 * invoked.
 */
package com.instacart.shopper.dao.picking

import com.instacart.shopper.dao.ISSqlDelightDb
import com.instacart.shopper.data.orderitem.ISItem
import io.reactivex.rxjava3.functions.Action

class PickedItemUpsertAction(
    private val db: ISSqlDelightDb,
    private val item: ISItem
) : Action {

    override fun run() {
        db.pickedItemDboQueries.upsert(item)
    }
}
