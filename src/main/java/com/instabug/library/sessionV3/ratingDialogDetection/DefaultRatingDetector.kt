/*
 * Implements RatingDialogTracker with a pass-through lookup: lookupLabel returns exactly the label
 * it receives.
 */
package com.instabug.library.sessionV3.ratingDialogDetection

import com.instabug.library.sessionV3.configurations.RateDetectionConfigurations
import com.instabug.library.sessionV3.configurations.SessionConfigurations
import com.instabug.library.util.threading.SingleThreadPoolExecutor

internal class DefaultRatingDetector(
    rateDetectionConfigurations: RateDetectionConfigurations,
    sessionConfigurations: SessionConfigurations,
    private val executor: SingleThreadPoolExecutor
) : RatingDialogTracker {

    /**
     * Never returns null, although the type allows it; an empty label comes back empty.
     */
    override fun lookupLabel(dialogLabel: String): String? {
        return dialogLabel
    }

    override fun reset() {
        executor.execute {

        }
    }
}
