/*
 * Inputs the takeover flow can receive: a load with possibly null contents, a CTAAction tap, a
 * help-article tap, and an analytics report carrying two ids.
 */
package com.instacart.shopper.fullscreen_takeover

sealed class FullscreenTakeoverEvent {
    data class ScreenLoadEvent(val takeoverContents: TakeoverContents?): FullscreenTakeoverEvent()
    data class CTAClickedEvent(val takeoverId: String?, val ctaData: CTAAction?):FullscreenTakeoverEvent()
    data class HelpCenterClickedEvent(val helpArticleUrl: String):FullscreenTakeoverEvent()
    data class SubmitAnalyticsEvent(val takeoverId: String, val eventId: String): FullscreenTakeoverEvent()
}
