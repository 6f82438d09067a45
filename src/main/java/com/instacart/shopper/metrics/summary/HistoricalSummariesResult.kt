/*
 * Sealed MviResult types for a load, which wraps HistoricalSummaries in an ISLce, for back and
 * help clicks, and for a link click with its link.
 */
package com.instacart.shopper.metrics.summary

import com.instacart.shopper.mvi.MviResult
import com.telvaren.mvi.ISLce

sealed class HistoricalSummariesResult : MviResult() {

    data class LoadResult(val summary: ISLce<HistoricalSummaries>) : HistoricalSummariesResult()

    class BackClickResult : HistoricalSummariesResult()

    class HelpClickResult: HistoricalSummariesResult()

    data class LinkClickResult(val link: String) : HistoricalSummariesResult()
}
