/*
 * Lists the outcomes of a replacements compliance check as a sealed hierarchy, so a when over it
 * must handle every case. Four cases wrap the refund or replacement flow the item follows.
 * ErrorFallback keeps the item's identifier together with the error raised.
 */
package com.instacart.shopper.picking.flows.navigation.core

import com.instacart.shopper.data.orderitem.MultipleOptionReplacementFlow
import com.instacart.shopper.data.orderitem.RefundFlow
import com.instacart.shopper.data.orderitem.RefundWithOptionsFlow
import com.instacart.shopper.data.orderitem.SpecificReplacementFlow

sealed class ReplacementsComplianceResult {

    /**
     * Pairs the error with the item it concerns, so the failure travels as a value rather than a
     * thrown exception.
     */
    data class ErrorFallback(
        val itemIdentifier: ItemIdentifier,
        val error: Throwable,
    ) : ReplacementsComplianceResult()

    data class Refund(
        val flow: RefundFlow,
    ) : ReplacementsComplianceResult()

    data class RefundWithOptions(
        val flow: RefundWithOptionsFlow,
    ) : ReplacementsComplianceResult()

    data class SpecificReplacement(
        val flow: SpecificReplacementFlow,
    ) : ReplacementsComplianceResult()

    data class MultipleOptionReplacement(
        val flow: MultipleOptionReplacementFlow,
    ) : ReplacementsComplianceResult()
}
