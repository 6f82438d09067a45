package com.instacart.shopper.delivery.vehicle.preferences

import com.instacart.shopper.help_center.webview.HelpWebViewAnalyticsImpl

interface DeliveryVehiclePreferencesComponent {

    interface Parent {
        /**
         * Returns HelpWebViewAnalyticsImpl, which inject casts further to reach the app component.
         */
        fun deliveryVehiclePreferencesComponentFactory(): HelpWebViewAnalyticsImpl
    }
}
