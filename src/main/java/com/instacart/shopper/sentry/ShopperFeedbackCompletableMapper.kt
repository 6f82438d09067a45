/*
 * Turns the enabled flag into the feedback Completable and also serves as its Action. apply
 * returns a completable that calls run on subscription when the flag is true, or an empty one
 * otherwise. run captures a message event, then sends feedback linked to that event's id.
 */
package com.instacart.shopper.sentry

import io.reactivex.rxjava3.functions.Action
import io.reactivex.rxjava3.functions.Function
import io.reactivex.rxjava3.internal.operators.completable.CompletableEmpty
import io.reactivex.rxjava3.internal.operators.completable.CompletableFromAction
import io.sentry.Sentry
import io.sentry.protocol.Feedback

class ShopperFeedbackCompletableMapper(private val reporter: SentryFeedbackReporterImpl, private val whiskReportId: String, private val message: String, private val shopperId: String) :
    Function<Any, Any>,
    Action {

    // Function

    override fun apply(enabled: Any): Any {
        return if (enabled as Boolean) {
            CompletableFromAction(this)
        } else {
            CompletableEmpty.INSTANCE
        }
    }


    // Action

    override fun run() {
        // Inside this initialiser, $message still means the property, so whiskReportId "w1" and
        // message "late" give "whisk_report_id:w1 | late".
        val message = "whisk_report_id:$whiskReportId | $message"
        val id = "shopper_id:$shopperId"
        val eventId = Sentry.getCurrentScopes().captureMessage(message)

        val userFeedback = Feedback(message).apply {
            setAssociatedEventId(eventId)
            name = id
        }
        Sentry.captureFeedback(userFeedback)
    }
}
