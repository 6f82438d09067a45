/*
 * Reports each banners update to analytics as a "banners_update" action carrying the shown banner
 * types and the current time.
 */
package com.instacart.shopper.batch.evaluation.batch_list_map.batch_list_sheet

import com.instacart.shopper.batch.acceptance.analytics.EventProperty
import com.instacart.shopper.batch.acceptance.analytics.trackAction
import com.instacart.shopper.common.ISOptional
import com.instacart.shopper.lfw.banner.ISBanners
import io.reactivex.rxjava3.functions.Consumer

class BannersUpdateAnalyticsConsumer(
    private val vm: BatchListSheetVM
) : Consumer<ISOptional<ISBanners?>> {
  override fun accept(t: ISOptional<ISBanners?>) {
    val analytics = vm.analytics
    analytics.analyticsApi.trackAction(
        analytics.eventName,
        "banners_update",
        mapOf(
            EventProperty("types") to with(analytics) {
              // Types keep a fixed order of header, top, then second-from-top, and missing banners
              // are dropped. For example, only a top banner gives a one-element list, and an empty
              // optional gives an empty list.
              listOfNotNull(
                  t.value?.headerBanner?.type,
                  t.value?.topBanner?.type,
                  t.value?.secondFromTopBanner?.type,
              )
            },
            EventProperty("current_time") to System.currentTimeMillis()
        )
    )
  }
}
