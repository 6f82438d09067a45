package com.instacart.shopper.app_ratings

import android.app.Activity
import android.widget.Button
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.instacart.shopper.analytics.AnalyticsApi
import com.instacart.shopper.analytics.AnalyticsEvent
import com.instacart.shopper.data.driver.DriverProvider
import com.instacart.shopper.log.Codeowner_librariesapp_ratings
import com.instacart.shopper.log.Logger
import com.instacart.shopper.log.TimberLogger
import com.instacart.shopper.log.teamTimberLoggers
import io.reactivex.rxjava3.kotlin.subscribeBy
import io.reactivex.rxjava3.schedulers.Schedulers

/**
 * Bottom sheet asking the shopper to review the app in the store that installed it. It shows only
 * when the driver can see the prompt (unless [ignoreEligibility]) and the store is a known one;
 * [onDismiss] runs when the sheet closes, or at once when it does not show.
 */
class ISAppRatingPrompt(
    private val activity: Activity,
    private val source: String,
    private val driverProvider: DriverProvider,
    private val appRatingEndpoint: ISAppRatingEndpoint,
    private val analyticsApi: AnalyticsApi,
    private val appStore: ISAppStore?,
    private val onDismiss: () -> Unit = {},
) {
    var ignoreEligibility = false

    fun show() {
        val eligible = ignoreEligibility || driverProvider.cachedDriver()?.canSeeAppReviewPrompt == true
        if (!eligible || appStore == null || activity.isFinishing) {
            onDismiss()
            return
        }
        val dialog = BottomSheetDialog(activity)
        dialog.setContentView(R.layout.view_bottomsheet_prompt_for_rating)
        dialog.findViewById<Button>(R.id.write_review_btn)?.setOnClickListener {
            track("write_review")
            appStore.launchRatingPromptActivity()
            dialog.dismiss()
        }
        dialog.findViewById<Button>(R.id.no_review_btn)?.setOnClickListener {
            track("no_review")
            dialog.dismiss()
        }
        dialog.setOnDismissListener { onDismiss() }
        dialog.show()
        track("display")
        // The server records that the prompt was seen, so that it is not offered again.
        appRatingEndpoint.reportRatingPromptSeen()
            .subscribeOn(Schedulers.io())
            .subscribeBy(onError = { logger().w(it) })
    }

    private fun track(action: String) {
        analyticsApi.track(AnalyticsEvent("app_rating_prompt", action, mapOf("source" to source)))
    }

    private fun logger(): Logger {
        val team = Codeowner_librariesapp_ratings.CODEOWNER
        return if (team != null) teamTimberLoggers[team]!! else TimberLogger
    }

    /** Holds what a prompt needs, so screens build one with only the activity and the source. */
    class Factory(
        val driverProvider: DriverProvider,
        val appRatingEndpoint: ISAppRatingEndpoint,
        val analyticsApi: AnalyticsApi,
        val appStoreProvider: ISAppStoreProvider,
    ) {
        fun create(activity: Activity, source: String): ISAppRatingPrompt =
            ISAppRatingPrompt(activity, source, driverProvider, appRatingEndpoint, analyticsApi, appStoreProvider.getCurrentAppStore())
    }

    companion object {
        fun create(factory: Factory, activity: Activity, source: String): ISAppRatingPrompt = factory.create(activity, source)
    }
}
