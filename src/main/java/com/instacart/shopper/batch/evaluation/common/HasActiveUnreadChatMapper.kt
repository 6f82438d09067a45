package com.instacart.shopper.batch.evaluation.common

import com.instacart.shopper.data.dashboard.DashboardMessageIcons
import com.instacart.shopper.data.dashboard.DashboardMessageType
import com.instacart.shopper.network.ISResultData
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.functions.Function

/**
 * True when the fetched icons hold a chat icon with a badge, that is, an active chat with unread
 * messages. Missing data counts as none.
 */
object HasActiveUnreadChatMapper : Function<ISResultData<DashboardMessageIcons>, Observable<Boolean>> {
    override fun apply(result: ISResultData<DashboardMessageIcons>): Observable<Boolean> =
        Observable.just(
            result.data?.icons.orEmpty().any { it.type == DashboardMessageType.CHAT && !it.badgeText.isNullOrEmpty() }
        )
}
