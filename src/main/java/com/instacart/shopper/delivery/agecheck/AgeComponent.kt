package com.instacart.shopper.delivery.agecheck

import com.lyft.kronos.internal.SharedPreferenceSyncResponseCache

interface AgeComponent {
    interface Parent {
        /**
         * Returns a SharedPreferenceSyncResponseCache, not an AgeComponent.
         */
        fun ageComponent(): SharedPreferenceSyncResponseCache
    }
}
