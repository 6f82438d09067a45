package com.instacart.shopper.communication.iasa

import androidx.fragment.app.FragmentActivity
import com.google.android.material.snackbar.Snackbar
import com.instacart.shopper.data.communication.IASAlert

/**
 * Shows the first alert that may show as a sticky bar on the observing activity until it is
 * dismissed or no alert is left; dismissing a chat alert dismisses its conversation's alerts.
 */
internal class ObserveNextHandler(
    private val inAppStickyAlertApi: ISInAppStickyAlertApi,
    private val activity: FragmentActivity,
) : (List<IASAlert>) -> Unit {

    private var shown: Snackbar? = null

    override fun invoke(alerts: List<IASAlert>) {
        shown?.dismiss()
        shown = null
        if (alerts.isEmpty()) return

        val alert = ISInAppStickyAlertApiPresenter(alerts).firstAlert()
        shown = Snackbar.make(
            activity.findViewById(android.R.id.content),
            "${alert.header}\n${alert.message}",
            Snackbar.LENGTH_INDEFINITE,
        ).setAction(android.R.string.ok) {
            val topicId = alert.chatTopicId
            val topicType = alert.chatTopicType
            if (topicId != null && topicType != null) {
                inAppStickyAlertApi.communicationRepository.dismissAlerts(topicId, topicType).subscribe({}, {})
            }
        }.also { it.show() }
    }
}
