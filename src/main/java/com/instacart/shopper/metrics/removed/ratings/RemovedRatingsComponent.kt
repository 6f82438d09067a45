package com.instacart.shopper.metrics.removed.ratings

import com.instabug.library.sessionreplay.monitoring.k

interface RemovedRatingsComponent {
    /**
     * Passed to the activity's inject, which gets this screen's component from it.
     */
    interface Parent {
        fun removedRatingsComponent(): k
    }
}
