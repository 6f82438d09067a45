package com.instacart.shopper.dao.picking

import io.reactivex.rxjava3.functions.Action

class PickedPreferencesInsertAction(
    private val dao: PickedPreferencesDaoImpl,
    private val itemId: Long,
    private val values: List<Any?>
) : Action {
    /**
     * Writes values under itemId through insertOrReplace when the Action runs.
     */
    override fun run() {
        dao.db.pickedPreferencesDboQueries.insertOrReplace(itemId, values)
    }
}
