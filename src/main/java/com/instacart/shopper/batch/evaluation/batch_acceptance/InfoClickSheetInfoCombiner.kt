/*
 * Pairs an info-button click with the latest view state and keeps only the state's sheet info
 * data, wrapped in ISOptional.
 */
package com.instacart.shopper.batch.evaluation.batch_acceptance

import com.instacart.shopper.batch.evaluation.batch_acceptance.state.InfoButtonClickEvent
import com.instacart.shopper.batch.evaluation.batch_acceptance.state.ViewState
import com.instacart.shopper.common.ISOptional
import io.reactivex.rxjava3.functions.BiFunction

object InfoClickSheetInfoCombiner : BiFunction<Any, Any, Any> {
    override fun apply(event: Any, viewState: Any): Any {
        // Only the event's type is checked, and its contents are not used.
        event as InfoButtonClickEvent
        val sheetInfoData = (viewState as ViewState).sheetInfoData
        return ISOptional(sheetInfoData)
    }
}
