/*
 * The sealed result type has two shapes: ScreenLoadResult holds loaded status fields, and
 * EffectResult wraps one RxTrainingEffect.
 */
package com.instacart.telvaren.v2.dashboard.rxtraining

sealed class RxTrainingResult {
    /**
     * All fields default to false or null.
     */
    data class ScreenLoadResult(
        val isHIPAAPassed: Boolean = false,
        val rxTrainingVideoUrl: String? = null,

        val isAgreementSigned: Boolean = false,
        val agreementUrl: String? = null,

        val helpArticleId: Int? = null
    ) : RxTrainingResult()

    data class EffectResult(val effect: RxTrainingEffect) : RxTrainingResult()
}
