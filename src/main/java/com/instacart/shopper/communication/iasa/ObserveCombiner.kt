package com.instacart.shopper.communication.iasa

import com.instacart.shopper.data.communication.IASAlert
import io.reactivex.rxjava3.functions.BiFunction

/**
 * Keeps the alerts that the current suppression state lets show: all of them, none, or all but
 * those of the suppressed conversation.
 */
internal class ObserveCombiner(
    inAppStickyAlertApi: ISInAppStickyAlertApi,
) : BiFunction<List<IASAlert>, AlertSuppressionState, List<IASAlert>> {

    override fun apply(alerts: List<IASAlert>, state: AlertSuppressionState): List<IASAlert> =
        when (state) {
            AlertSuppressionState.ShowAll -> alerts
            AlertSuppressionState.DisableAll -> emptyList()
            is AlertSuppressionState.SuppressTopic -> alerts.filterNot {
                it.chatTopicId == state.topicId && it.chatTopicType == state.topicType
            }
        }
}
