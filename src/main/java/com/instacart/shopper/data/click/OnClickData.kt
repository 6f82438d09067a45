/*
 * Closed set of click results: either a deeplink URI or an alert with its three texts.
 */
package com.instacart.shopper.data.click

sealed class OnClickData {
    data class Deeplink(val uri: String): OnClickData()
    data class Alert(
        val title: String,
        val description: String,
        val buttonText: String
    ): OnClickData()
}
