/*
 * Route to open_help_web that passes the URL, the header flag as "true" or "false", and the
 * grouping and screen name as query parameters.
 */
package com.instacart.shopper.shopper.help_center

import com.instacart.shopper.navigation.Route

data class OpenHelpWebView(
    val url: String,
    val helpCenterGrouping: String,
    val helpCenterScreenName: String,
    val noNativeHeader: Boolean
) :
    Route(
        path = "open_help_web",
        queryParams = listOf(
            "help_center.web_view.url" to url,
            "no_native_header" to noNativeHeader.toString(),
            "help_center_data.grouping" to helpCenterGrouping,
            "help_center_data.screenName" to helpCenterScreenName
        )
    ) {

}
