/*
 * Forwards a clicked announcement URL as an AnnouncementCtaClicked event; null or blank URLs are
 * dropped without any event.
 */
package com.instacart.shopper.delivering.intro

internal class AnnouncementCtaLambda(
    private val eventConsumer: (DeliveryIntroEvent) -> Unit,
) : (String?) -> Unit {
    override fun invoke(url: String?) {
        if (url.isNullOrBlank()) return
        eventConsumer(
            DeliveryIntroEvent.AnnouncementCtaClicked(url),
        )
    }
}
