package com.instacart.shopper.metrics.event.info

import com.instabug.library.internal.storage.cache.dbv2.migration.c

interface EventInfoComponent {

    /**
     * Implemented by the component that supplies the event info factory.
     */
    interface Parent {
        fun eventInfoComponentFactory(): c
    }
}
