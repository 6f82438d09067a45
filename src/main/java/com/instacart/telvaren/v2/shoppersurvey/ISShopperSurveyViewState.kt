/*
 * Immutable snapshot of the survey screen: texts, choices, the picked option, and save and skip
 * request states.
 */
package com.instacart.telvaren.v2.shoppersurvey

import com.telvaren.mvi.ISLce

data class ISShopperSurveyViewState(
    val title: String,
    val subtitle: String,
    val options: List<String>,
    val selectedOption: String?,
    val saveLce: ISLce<Unit>?,
    val skipLce: ISLce<Unit>?
)
