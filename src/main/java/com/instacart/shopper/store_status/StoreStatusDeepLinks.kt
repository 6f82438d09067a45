/*
 * Builds explicit Intents, with no extras, that open the store status screens; the caller is
 * responsible for starting them.
 */
package com.instacart.shopper.store_status

import android.content.Context
import android.content.Intent
import androidx.annotation.Keep
import com.instacart.shopper.navigation.ShopperDeepLink
import com.instacart.shopper.store_status.issues.IssuesActivity
import com.instacart.shopper.store_status.order_details.ISStoreStatusDeliveryDetailsActivity
import com.instacart.shopper.store_status.order_details.OrderDetailsActivity
import com.instacart.shopper.store_status.orders.ISStoreStatusActivity
import com.instacart.shopper.store_status.orders.OrdersContainerActivity

object StoreStatusDeepLinks {

    @Keep
    @JvmStatic
    fun storeStatusLegacy(context: Context): Intent {
        return Intent(context, ISStoreStatusActivity::class.java)
    }

    /**
     * Opens ISStoreStatusDeliveryDetailsActivity; OrderDetailsActivity is reached through
     * deliveryDetails instead.
     */
    @Keep
    @JvmStatic
    fun deliveryDetailsLegacy(context: Context): Intent {
        return Intent(context, ISStoreStatusDeliveryDetailsActivity::class.java)
    }

    @JvmStatic
    @ShopperDeepLink
    fun storeStatus(context: Context): Intent {
        return Intent(context, OrdersContainerActivity::class.java)
    }

    @JvmStatic
    @ShopperDeepLink
    fun deliveryDetails(context: Context): Intent {
        return Intent(context, OrderDetailsActivity::class.java)
    }

    @JvmStatic
    @ShopperDeepLink
    fun issues(context: Context): Intent {
        return Intent(context, IssuesActivity::class.java)
    }
}
