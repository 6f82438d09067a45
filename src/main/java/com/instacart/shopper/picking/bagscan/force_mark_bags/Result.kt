/*
 * Defines the closed set of outcomes a force-mark-bags screen can produce: a full screen load,
 * text and bag inputs, an input error, bag marks by index or id, a step advance, and back or
 * finish. Each outcome carries only the values that change.
 */
package com.instacart.shopper.picking.bagscan.force_mark_bags

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.instacart.shopper.data.delivery.ISOrderDelivery

sealed class Result {

    /**
     * Comparing only runtime classes makes any two NoOpResult, Back or Finish instances equal. The
     * data subclasses generate field-based equals and hashCode, which replace these.
     */
    override fun equals(other: Any?): Boolean = javaClass == other?.javaClass
    override fun hashCode(): Int = javaClass.hashCode()

    class NoOpResult : Result()

    data class ScreenLoad(
        val bagCode: String,
        val totalBags: Int,
        val delivery: ISOrderDelivery,
        val shouldCheckBagId: Boolean,
        @DrawableRes val illustration: Int,
        val step: ForceMarkBagsStep,
        @StringRes val bagCodeHintRes: Int
    ) : Result()

    data class InputError(val error: String) : Result()

    data class ForceMarkBag(val bagIndex: Int) : Result()

    data class BagCodeInput(val input: String) : Result()

    data class BagIdInput(val bagId: String) : Result()

    data class BagBarcodeInput(val input: String) : Result()

    data class BagNumberInput(val bagIndex: String) : Result()

    /**
     * Unlike ScreenLoad, the illustration here is nullable, so a step advance may carry no
     * picture.
     */
    data class BagCodeNext(
        @StringRes val titleRes: Int,
        @DrawableRes val illustration: Int?,
        val step: ForceMarkBagsStep
    ) : Result()

    data class ForceMarkBagById(val bagId: String) : Result()

    class Back : Result()

    class Finish : Result()
}
