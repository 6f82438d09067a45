/*
 * Converts each attribute preference value into a preference object one to one, keeping the list
 * order; an empty list maps to an empty list.
 */
package com.instacart.shopper.picking.orderitem

import com.instacart.shopper.data.orderitem.ItemAttributePreference
import com.instacart.shopper.data.orderitem.ItemAttributePreferenceValue

import io.reactivex.rxjava3.functions.Function

object FetchPickedPreferences : Function<List<ItemAttributePreferenceValue>, List<ItemAttributePreference>> {
    override fun apply(prefs: List<ItemAttributePreferenceValue>): List<ItemAttributePreference> {
        return prefs.map {
            ItemAttributePreference(it)
        }
    }
}
