/*
 * Turns the launching intent's extras into ids, a batch support type and a customer name, builds
 * the screen's component from them, and wraps its providers in the lifecycle observer that the
 * base class asks for. inject must run before lifecycleObserver() is read, because the observer
 * field is set only there.
 */
package com.instacart.shopper.delivering.unattended

import android.os.Bundle
import androidx.lifecycle.LifecycleObserver
import com.instacart.shopper.BaseActivity
import com.instacart.shopper.analytics.AnalyticsEvent
import com.instacart.shopper.analytics.Trackable
import com.instacart.shopper.navigation.helper.BatchSupportType
import com.telvaren.mvi.ISViewModelFactory

class UnattendedActivity :
    BaseActivity<UnattendedComponentParent>(),
    Trackable {

    /**
     * Set only in inject; reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var unattendedLifeCycle: UnattendedLifecycleObserver

    override fun lifecycleObserver(): LifecycleObserver = unattendedLifeCycle

    override fun inject(savedInstanceState: Bundle?, component: UnattendedComponentParent) {
        val unattendedComponentFactory = component.leaveAtDoorComponent()

        // Ids may arrive either as Long extras or as numeric strings (e.g. from deep links)
        val batchId = ((intent.extras?.get("batch_id") as? Long)
            ?: intent.extras?.get("batch_id")?.let { it as? String }?.toLongOrNull()
            ?: -1L
            ).toLong()

        // Same lookup as batchId: 7L or "7" gives 7, while a missing or non-numeric value such as
        // "x" gives -1.
        val orderDeliveryId = (
            (intent.extras?.get("order_delivery_id") as? Long)
                ?: intent.extras?.get("order_delivery_id")?.let { it as? String }?.toLongOrNull()
            )?.toLong() ?: -1L

        // A missing extra falls back to UNKNOWN, but a name outside the enum makes valueOf throw
        // IllegalArgumentException.
        val batchSupportType = BatchSupportType
            .valueOf(intent.extras?.getString("batch_support_type") ?: BatchSupportType.UNKNOWN.name)
        // A missing name becomes an empty string rather than null.
        val customerNameWithLastInitial = intent.getStringExtra("unattended_customer_name_with_last_initial") ?: ""

        val unattendedComponent = unattendedComponentFactory.create(
            this,
            batchId,
            orderDeliveryId,
            batchSupportType,
            customerNameWithLastInitial,
        )

        unattendedLifeCycle = UnattendedLifecycleObserver(
            this,
            unattendedComponent.intentProvider(),
            batchId,
            batchSupportType,
            ISViewModelFactory(unattendedComponent.unattendedVMProvider()),
            unattendedComponent.topNavComposeVM(),
        )
    }

    /**
     * Tags every screen analytics event with this activity's name.
     */
    override fun screenEvent(eventName: String): AnalyticsEvent {
        return AnalyticsEvent("UnattendedActivity", eventName)
    }
}
