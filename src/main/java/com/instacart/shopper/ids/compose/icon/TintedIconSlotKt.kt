/*
 * Holds a schema change that adds a text column to crashes_table, plus a static helper that sets
 * or clears the tint on an icon slot. The helper never wraps an already tinted slot a second time,
 * so repeated calls swap the tint instead of nesting wrappers.
 */
package com.instacart.shopper.ids.compose.icon

import android.database.sqlite.SQLiteDatabase
import com.instabug.library.internal.storage.cache.db.migrations.c
import com.instacart.design.compose.atoms.IconSlot
import com.instacart.design.compose.atoms.colors.ColorSpec

class TintedIconSlotKt : c {
    // Adds the threads details column to the crashes table.
    override fun a(database: SQLiteDatabase) {
        database.execSQL("ALTER TABLE crashes_table ADD COLUMN threads_details TEXT")
    }

    companion object {
        @JvmStatic
        fun customize(slot: IconSlot, color: ColorSpec?): IconSlot {
            return when {
                color != null -> {
                    // Example: TintedIconSlot(x, red) given blue becomes TintedIconSlot(x, blue),
                    // not a tint layered over a tint.
                    when (slot) {
                        is TintedIconSlot -> TintedIconSlot(slot.delegate, color)
                        else -> TintedIconSlot(slot, color)
                    }
                }
                else -> {
                    // A null color unwraps one tint layer and returns its delegate; an untinted
                    // slot comes back unchanged.
                    when (slot) {
                        is TintedIconSlot -> slot.delegate
                        else -> slot
                    }
                }
            }
        }
    }
}

/**
 * This slot tinted with color; a null color removes the tint.
 */
fun IconSlot.customize(color: ColorSpec?): IconSlot = TintedIconSlotKt.customize(this, color)
