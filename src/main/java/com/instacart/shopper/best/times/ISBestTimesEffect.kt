/*
 * Effects for the best-times MVI flow: showing an info title and subtitle, or changing zones from
 * the current zone.
 */
package com.instacart.shopper.best.times

import com.instacart.shopper.mvi.MviEffect

sealed class ISBestTimesEffect: MviEffect() {
    data class InfoClickEffect(val title: String, val subtitle: String): ISBestTimesEffect()
    data class ChangeZonesEffect(val currentZoneId: Long): ISBestTimesEffect()
}
