package com.instacart.shopper.best.times

import com.instacart.shopper.mvi.MviResult
import com.telvaren.mvi.ISLce

/**
 * Results for the best-times screen: a screen load wrapping the response in ISLce, an info popup's
 * title and subtitle, or a zone change.
 */
sealed class BestTimesResult : MviResult() {

  data class ScreenLoad(val data: ISLce<BestTimesResponse>) : BestTimesResult()

  data class InfoClick(val title: String, val subtitle: String) : BestTimesResult()

  data class ChangeZones(val currentZoneId: Long) : BestTimesResult()
}
