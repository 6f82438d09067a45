/*
 * Keeps an analytics client and a time source, plus a mutable banner poll window that starts as
 * null.
 */
package com.instacart.shopper.lfw.banner.analytics

import com.instacart.telvaren.v2.util.ISTrueTimeImpl
import com.instacart.shopper.analytics.AnalyticsApi

class BannersPollingTracker(
    private val analyticsApi: AnalyticsApi,
    private val trueTime: ISTrueTimeImpl
) {

    var currentWindow: BannersPollWindow? = null

}
