package com.instacart.shopper.batch.evaluation.common

import com.instacart.shopper.data.dashboard.DashboardMessageIcons
import com.instacart.shopper.network.ISResultData
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.functions.Function

/**
 * On each unread-count change or stale-icons signal, fetches the dashboard's message icons, which
 * say whether a chat has unread messages.
 */
class ActiveUnreadChatMapper(
    private val repo: ChatCommunicationRepoImpl
) : Function<Unit, Single<ISResultData<DashboardMessageIcons>>> {
    override fun apply(trigger: Unit): Single<ISResultData<DashboardMessageIcons>> =
        repo.iSDashboardRepoApi.getDashboardMenuIcons()
}
