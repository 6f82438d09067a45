/*
 * Immutable screen state; the defaults mean nothing is loaded yet and nothing is loading.
 */
package com.instacart.telvaren.v2.dashboard.rxtraining

data class RxTrainingVS(
        val isLoading: Boolean = false,
        val isHIPAAPassed: Boolean = false,
        val rxTrainingVideoUrl: String? = null,
        val isAgreementSigned: Boolean = false,
        val agreementUrl: String? = null,
        val helpArticleId: Int? = null)
