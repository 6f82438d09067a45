/*
 * Effects the activity turns into navigation: Home plus a URL, or Home alone.
 */
package com.instacart.shopper.qr.mailer

import com.instacart.shopper.mvi.MviEffect

sealed class QrmailerEffect : MviEffect() {
    data class LoadURL(val url: String) : QrmailerEffect()
    object FallbackHome : QrmailerEffect()
}
