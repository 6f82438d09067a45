/*
 * Joins the selectedPreferenceValues of every row, in list order, into one new mutable list; an
 * empty input gives an empty list.
 */
package com.instacart.shopper.dao.picking

import com.instacart.shopper.data.PickedPreferencesDbo
import io.reactivex.rxjava3.functions.Function

object PickedPreferencesValuesFlattener : Function<List<PickedPreferencesDbo>, List<Any?>> {
    override fun apply(t: List<PickedPreferencesDbo>): List<Any?> {
        return t.fold(mutableListOf<Any?>()) { values, dbo ->
            values.addAll(dbo.selectedPreferenceValues)
            values
        }
    }
}
