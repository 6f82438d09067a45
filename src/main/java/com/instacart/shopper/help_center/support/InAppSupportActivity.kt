/*
 * Opens the support flow without showing a screen of its own. inject pulls a SupportController
 * from the component, and onCreate turns the "dap" and "screen" intent extras into a
 * SupportCategory, starts the controller and then finishes.
 */
package com.instacart.shopper.help_center.support

import android.os.Bundle
import com.instacart.telvaren.v2.DaggerISAppComponent
import com.instacart.shopper.BaseActivity
import com.instacart.shopper.agent_support.SupportCategory
import com.instacart.shopper.agent_support.SupportController
import com.instacart.shopper.navigation.helper.ISHelpCenterScreen

class InAppSupportActivity : BaseActivity<InAppSupportComponentParent>() {
    lateinit var supportController: SupportController

    override fun inject(bundle: Bundle?, component: InAppSupportComponentParent) {
        // Casts the factory's component to the concrete generated implementation to reach its
        // provider; any other implementation would throw ClassCastException here.
        supportController = (component.inAppSupportComponent().iSAppComponentImpl as DaggerISAppComponent.ISAppComponentImpl)
            .liveAgentSupportImplProvider.get()
    }

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)

        // A missing "dap" extra falls back to the General screen's grouping, and a missing
        // "screen" extra falls back to the literal "Deep link".
        val grouping = intent.getStringExtra("dap") ?: ISHelpCenterScreen.General.grouping
        val screenPath = intent.getStringExtra("screen") ?: "Deep link"

        supportController.start(
            this,
            SupportCategory(
                grouping,
                screenPath
            )
        )

        // Finishes right after handing off, so this activity only lives for the length of
        // onCreate.
        finish()
    }
}
