/*
 * Rx Action that calls insertOrReplace for one order item's preference values through the given
 * DAO's database; nothing is written until run is called.
 */
package com.instacart.shopper.dao.picking

import com.instacart.shopper.data.orderitem.ItemAttributePreferenceValue
import io.reactivex.rxjava3.functions.Action

class PickedPreferencesInsertAction(
    private val dao: PickedPreferencesDaoImpl,
    private val itemId: Long,
    private val values: List<ItemAttributePreferenceValue>
) : Action {
    override fun run() {
        dao.db.pickedPreferencesDboQueries.insertOrReplace(itemId, values)
    }
}
