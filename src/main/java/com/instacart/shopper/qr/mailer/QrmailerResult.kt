/*
 * Results carrying either a URL to route to or a failure to fetch routes.
 */
package com.instacart.shopper.qr.mailer

import com.instacart.shopper.mvi.MviResult

sealed class QrmailerResult: MviResult() {
    object RoutesFailedToFetch : QrmailerResult()
    data class ProceedToRoute(val url: String) : QrmailerResult()
}
