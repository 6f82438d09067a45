/*
 * Turns a list of key models into Epoxy rows, one per entry, each of which passes its own model to
 * the listener when tapped.
 */
package com.instacart.shopper.partner_pick.signin.keypad

import android.view.View
import com.airbnb.epoxy.TypedEpoxyController

class KeypadEpoxyController(private val listener: (KeypadEntryModel) -> Unit) : TypedEpoxyController<List<KeypadEntryModel>>() {

    override fun buildModels(list: List<KeypadEntryModel>) {
        list.forEach { item ->
            val entry = KeypadEntryEpoxyModel(item)
            // The id is the item's hashCode. A Digit hashes by its value, so equal entries, such
            // as two Empty keys, get the same id.
            entry.id(item.hashCode())
            entry.clickListener = View.OnClickListener { listener(item) }
            add(entry)
        }
    }
}
