/*
 * Hosts the diagnostic tool screen. inject builds a component from the parent's factory and gives
 * a lifecycle observer the intent provider and view-model factory, and lifecycleObserver later
 * returns that observer. Screen events carry the launch extras as their properties.
 */
package com.instacart.shopper.diagnostic.tool

import android.os.Bundle
import androidx.lifecycle.LifecycleObserver
import com.instacart.telvaren.v2.DaggerISAppComponent
import com.instacart.shopper.BaseActivity
import com.instacart.shopper.analytics.AnalyticsEvent
import com.instacart.shopper.analytics.Trackable
import com.instacart.shopper.core.utils.android.ext.toMap
import com.telvaren.mvi.ISViewModelFactory

class DiagnosticToolActivity : BaseActivity<DiagnosticToolComponent.Parent>(), Trackable {

    /**
     * Set only in inject, so calling lifecycleObserver before inject runs throws on lateinit
     * access.
     */
    lateinit var diagnosticToolLifecycleObserver: DiagnosticToolLifecycleObserver

    override fun inject(bundle: Bundle?, parent: DiagnosticToolComponent.Parent) {
        val factory = parent.diagnosticToolComponent()
        val iSAppComponentImpl = factory.iSAppComponentImpl
        val diagnosticToolComponent = DaggerISAppComponent.DiagnosticToolComponent_ba0c97e1Impl(iSAppComponentImpl, this)
        diagnosticToolLifecycleObserver = DiagnosticToolLifecycleObserver(
            this,
            iSAppComponentImpl.intentProvider(),
            ISViewModelFactory(diagnosticToolComponent.diagnosticToolVMProvider)
        )
    }

    override fun lifecycleObserver(): LifecycleObserver {
        return diagnosticToolLifecycleObserver
    }

    override fun screenEvent(eventName: String): AnalyticsEvent {
        // With no extras, the event gets an empty property map.
        return AnalyticsEvent("diagnostic_tool", eventName, intent.extras?.toMap() ?: mapOf())
    }
}
