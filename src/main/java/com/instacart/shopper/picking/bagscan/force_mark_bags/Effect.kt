/*
 * Defines the one-shot outcomes the force-mark-bags flow emits: navigation, prompts for each input
 * mode, force-mark requests, and errors that carry a throwable or string resource ids.
 */
package com.instacart.shopper.picking.bagscan.force_mark_bags

import androidx.annotation.StringRes

sealed class Effect {
    data class Error(val throwable: Throwable?) : Effect()
    class Back : Effect()
    class Finish : Effect()
    class BagNumberInput : Effect()
    class BagBarcodeInput : Effect()
    class BagCodeInput : Effect()
    class BagIdInput : Effect()
    class ForceMarkBag(val bagIndex: Int) : Effect()
    class ForceMarkBagById(val bagId: String) : Effect()
    data class BagCodeFinish(@StringRes val titleRes: Int) : Effect()
    data class ForceMarkError(@StringRes val title: Int, @StringRes val description: Int) : Effect()

    /**
     * Plain subclasses compare equal by type alone, so two ForceMarkBag effects with different
     * indexes are equal; data subclasses generate their own field-based equality instead.
     */
    override fun equals(other: Any?) = javaClass == other?.javaClass

    override fun hashCode() = javaClass.hashCode()
}
