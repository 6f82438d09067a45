/*
 * Hosts the info page. Injection builds the diagnostic tool component and, from its VM provider,
 * an InfoPageLifecycleObserver. That observer is handed to the base activity as its lifecycle
 * observer. Analytics events are tagged with the store_restrictions_info screen and the launching
 * intent's extras.
 */
package com.instacart.shopper.diagnostic.tool.info_page

import android.os.Bundle
import androidx.lifecycle.LifecycleObserver
import com.instacart.shopper.BaseActivity
import com.instacart.shopper.analytics.AnalyticsEvent
import com.instacart.shopper.analytics.Trackable
import com.instacart.shopper.core.utils.android.ext.toMap
import com.instacart.shopper.diagnostic.tool.DiagnosticToolComponent
import com.telvaren.mvi.ISViewModelFactory

internal class InfoPageActivity : BaseActivity<DiagnosticToolComponent.Parent>(), Trackable {

    /**
     * This must run before lifecycleObserver() is read, because reading the lateinit field before
     * it is assigned throws.
     */
    override fun inject(savedInstanceState: Bundle?, parent: DiagnosticToolComponent.Parent) {
        parent.diagnosticToolComponent()
            .create(this)
            .run {
                infoPageLifecycleObserver = InfoPageLifecycleObserver(activity = this@InfoPageActivity, factory = ISViewModelFactory(infoPageVMProvider))
            }
    }

    lateinit var infoPageLifecycleObserver: InfoPageLifecycleObserver
    override fun lifecycleObserver(): LifecycleObserver = infoPageLifecycleObserver

    override fun screenEvent(event: String): AnalyticsEvent {
        // An intent without extras sends an empty property map.
        return AnalyticsEvent("store_restrictions_info", event, intent.extras?.toMap() ?: emptyMap())
    }
}
