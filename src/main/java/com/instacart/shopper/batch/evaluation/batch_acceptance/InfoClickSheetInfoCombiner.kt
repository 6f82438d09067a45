package com.instacart.shopper.batch.evaluation.batch_acceptance

import com.instacart.shopper.batch.evaluation.batch_acceptance.state.InfoButtonClickEvent
import com.instacart.shopper.batch.evaluation.batch_acceptance.state.ViewState
import com.instacart.shopper.common.ISOptional
import io.reactivex.rxjava3.functions.BiFunction

object InfoClickSheetInfoCombiner : BiFunction<Any, Any, Any> {
    override fun apply(p1: Any, p2: Any): Any {
        p1 as InfoButtonClickEvent
        val sheetInfoData = (p2 as ViewState).sheetInfoData
        return ISOptional(sheetInfoData)
    }
}
