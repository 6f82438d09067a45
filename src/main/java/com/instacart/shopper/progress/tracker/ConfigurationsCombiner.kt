/*
 * Builds the screen Configuration from three inputs: whether orientation should show, the fetched
 * TrackerData, and a poll signal whose value is ignored. Tracker pills and cards come from
 * ProgressTrackerRepoImpl. The orientation and the promo banner get callbacks that push events
 * back into that repo's relays.
 */
package com.instacart.shopper.progress.tracker

import com.instacart.shopper.earnings.endpoint.models.Tracker
import com.instacart.shopper.earnings.endpoint.models.TrackerData
import io.reactivex.rxjava3.functions.Function3

internal class ConfigurationsCombiner(
    private val repo: ProgressTrackerRepoImpl
): Function3<Boolean, TrackerData, Unit, Configuration> {

    override fun apply(
        showOrientation: Boolean,
        trackerData: TrackerData,
        poll: Unit
    ): Configuration {
        val orientationTooltip = trackerData.orientationTooltip
        // Orientation is configured only when the flag is true and the data carries a tooltip; if
        // either is missing it is null.
        val orientationConfig = if (showOrientation && orientationTooltip != null) {
            Configuration.Orientation(orientationTooltip, OrientationCompletedAction(repo))
        } else {
            null
        }

        // Trackers with no card are dropped, as is any UnknownTracker, so toCard's requirement of
        // a non-null card holds for every tracker that reaches it.
        val trackerConfigs = trackerData.trackers.mapNotNull { tracker ->
            tracker.card?.run {
                // A missing tracking key falls back to an empty string.
                val key = tracker.type.trackingKey ?: ""
                when (tracker) {
                    is Tracker.EarningsTracker -> Configuration.Tracker.EarningsTracker(
                        repo.toPill(tracker),
                        ProgressTrackerRepoImpl.toCard(tracker),
                        key
                    )
                    is Tracker.PromosTracker -> Configuration.Tracker.PromoTracker(
                        repo.toPill(tracker),
                        ProgressTrackerRepoImpl.toCard(tracker),
                        key,
                        titleTrailing = tracker.card?.titleTrailing,
                        progress = tracker.promoProgress?.run {
                            Configuration.Tracker.Progress(text, current, total)
                        }
                    )
                    is Tracker.UnknownTracker -> null
                }
            }
        }

        // The banner is shown only until its id is marked seen; closing it marks it seen through
        // PromoCompletionBannerAction.
        val promoCompletionConfig = trackerData.promoCompletionBanner
            ?.takeIf { !repo.promoCompletionSettings.hasSeenPromo(it.id) }
            ?.run {
                Configuration.PromoCompletionBanner(
                    title = title,
                    subtitle = subtitle,
                    onClose = PromoCompletionBannerAction(repo, this)
                )
            }

        return Configuration(orientationConfig, trackerConfigs, promoCompletionConfig)
    }
}
