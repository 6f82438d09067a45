/*
 * Defines the effects the peak pay screen can emit: an error whose cause may be null, or a zone
 * change carrying an Intent.
 */
package com.instacart.shopper.earnings.peak.pay

import android.content.Intent
import com.instacart.shopper.mvi.MviEffect

sealed class PeakPayEffect : MviEffect() {
    data class Error(val error: Throwable?) : PeakPayEffect()
    data class ChangeZoneEffect(val intent: Intent) : PeakPayEffect()
}
