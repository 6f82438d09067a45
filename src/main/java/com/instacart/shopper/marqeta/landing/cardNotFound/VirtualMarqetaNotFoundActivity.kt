/*
 * Shows a screen for when no virtual card is found and lets the user start adding a card to Google
 * Pay. It logs one analytics event when that flow starts and another when it returns. The button
 * tracks the start event and launches AddToGooglePayActivity. onActivityResult then logs the
 * outcome, but only for request code 456.
 */
package com.instacart.shopper.marqeta.landing.cardNotFound

import android.content.Intent
import android.os.Bundle
import com.instacart.telvaren.v2.network.analytics.ISAnalyticsDataBuilder
import com.instacart.telvaren.v2.network.analytics.ISAnalyticsDataBuilderFactoryImpl
import com.instacart.shopper.BaseActivity
import com.instacart.shopper.api.analytics.ISAnalytics.Prop
import com.instacart.shopper.api.analytics.ISAnalyticsApi
import com.instacart.shopper.edge.to.edge.enableEdgeToEdgeShopper
import com.instacart.shopper.edge.to.edge.systemBarsPadding
import com.instacart.shopper.marqeta.impl.databinding.ActivityVmNotFoundBinding
import com.instacart.shopper.marqeta.landing.addToGPay.AddToGooglePayActivity
import com.telvaren.coreui.R
import com.telvaren.coreui.extensions.setIndicator
import kotlin.LazyThreadSafetyMode

class VirtualMarqetaNotFoundActivity : BaseActivity<VirtualMarqetaNotFoundComponent.Parent>() {

    lateinit var analytics: ISAnalyticsApi

    lateinit var analyticsDataBuilder: ISAnalyticsDataBuilderFactoryImpl

    /**
     * Inflated on first access, which is the setContentView call in onCreate;
     * LazyThreadSafetyMode.NONE skips locking, so it must only be read on the main thread.
     */
    private val binding: ActivityVmNotFoundBinding by lazy(LazyThreadSafetyMode.NONE) {
        ActivityVmNotFoundBinding.inflate(layoutInflater)
    }

    /**
     * analytics must be assigned here before the button listener or onActivityResult reads it,
     * otherwise the lateinit property throws UninitializedPropertyAccessException.
     */
    override fun inject(savedInstanceState: Bundle?, component: VirtualMarqetaNotFoundComponent.Parent) {
        analytics = component.virtualMarqetaNotFoundComponent().iSAppComponentImpl.iSAnalyticsApiImplProvider.get()
        analyticsDataBuilder = ISAnalyticsDataBuilderFactoryImpl()
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        enableEdgeToEdgeShopper()
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        // Applied after setContentView because edge-to-edge drawing lets content sit under the
        // system bars, and this padding keeps the root clear of them.
        binding.root.systemBarsPadding()
        setSupportActionBar(binding.vmNotFoundToolbar)
        // Shows a close icon as the navigation indicator, and the empty title keeps the toolbar
        // free of text.
        supportActionBar?.setIndicator(R.drawable.is_close_black)
        supportActionBar?.title = ""

        binding.vmNotFoundCta.setOnClickListener {
            analytics.track(ISAnalyticsDataBuilder("marqeta.virtual_card.provision.card_not_found.start_provisioning"))
            AddToGooglePayActivity.start(this, false)
        }
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Result of the card provisioning flow
        if (requestCode == 456) {

            // Any result code other than RESULT_OK, including RESULT_CANCELED, is logged as
            // "failed".
            val isSuccess = resultCode == RESULT_OK
            val builder = ISAnalyticsDataBuilder("marqeta.virtual_card.provision.card_not_found.provisioning_ended")
            builder.with(Prop("state") to if (isSuccess) "success" else "failed")
            analytics.track(builder)
        }
    }
}
