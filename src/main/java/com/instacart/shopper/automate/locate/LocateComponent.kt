package com.instacart.shopper.automate.locate

import androidx.datastore.core.AtomicInt

interface LocateComponent {
    interface Parent {

        /**
         * LocateDetailsActivity casts the delegate of this result to the app component.
         */
        fun locateComponent(): AtomicInt
    }
}
