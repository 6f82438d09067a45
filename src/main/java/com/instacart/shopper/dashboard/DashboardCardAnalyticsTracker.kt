/*
 * Sends a "dashboard.card.action_tapped" analytics event when a dashboard card action is tapped.
 * It sends at most one event per card name and action type for the life of this tracker instance.
 * Missing card fields are sent as "n/a".
 */
package com.instacart.shopper.dashboard

import com.instacart.telvaren.v2.experiment.ISFeatureApiImpl
import com.instacart.telvaren.v2.model.dashboard.ISDashboardCard
import com.instacart.telvaren.v2.network.analytics.ISAnalyticsDataBuilder
import com.instacart.telvaren.v2.network.analytics.ISAnalyticsDataBuilderFactoryImpl
import com.instacart.shopper.api.analytics.ISAnalyticsApi
import java.util.Locale

class DashboardCardAnalyticsTracker constructor(
    val analyticsApi: ISAnalyticsApi,
    val analyticsDataBuilderFactory: ISAnalyticsDataBuilderFactoryImpl,
    iSFeatureApiImpl: ISFeatureApiImpl
) {
    enum class ActionType {
        PRIMARY,
        SECONDARY,
        DISMISS,
        DETAILS,
        OTHER
    }

    var trackedImpressions = LinkedHashSet<Any>()
    /**
     * Holds the actions already reported. CardAction is a data class, so two taps on the same card
     * with the same action type compare equal and only the first is tracked.
     */
    var trackedActions = mutableSetOf<CardAction>()

    fun trackAction(actionType: ActionType, cardAction: String?, cardDetails: ISDashboardCard) {
        // Cards with no name are skipped entirely and are not recorded as tracked.
        val cardName = cardDetails.cardName ?: return
        val action = CardAction(cardName, actionType)
        if (trackedActions.contains(action)) return
        trackedActions.add(action)
        // The action type name is lowercased, for example SECONDARY becomes "secondary".
        // action_title uses the tapped action's label, falls back to the card title, and uses
        // "n/a" only when both are null.
        val params = mapOf(
            "card_name" to cardName,
            "type" to (cardDetails.type?.name ?: "n/a"),
            "card_title" to (cardDetails.title ?: "n/a"),
            "is_dismissible" to cardDetails.isDismissable.toString(),
            "action" to actionType.name.lowercase(Locale.getDefault()),
            "action_title" to (cardAction ?: cardDetails.title ?: "n/a"),
            "url" to (cardDetails.url ?: "n/a")
        )
        val event = ISAnalyticsDataBuilder(
            "dashboard.card.action_tapped",
        )
        event.with(params)
        analyticsApi.track(event)
    }

    /**
     * Key for tracked actions, so it depends on value equality.
     */
    data class CardAction(val cardName: String, val action: ActionType)
}
