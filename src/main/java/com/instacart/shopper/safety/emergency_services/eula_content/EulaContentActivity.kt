/*
 * Shows an end-user license agreement for emergency services and returns a caller-chosen result
 * code when the shopper accepts it. inject must set emergencyApi before onCreate runs, because
 * onCreate starts the fetch of the terms. On success, render fills in the title, the body and an
 * accept button. On failure, handleError shows the error message and logs it. Tapping accept
 * echoes the intent's result code back to the caller and closes the screen.
 */
package com.instacart.shopper.safety.emergency_services.eula_content

import android.os.Bundle
import android.view.View
import androidx.lifecycle.Lifecycle
import com.instacart.design.compose.atoms.icons.Icons
import com.instacart.design.molecules.Button
import com.instacart.shopper.BaseActivity
import com.instacart.shopper.analytics.AnalyticsEvent
import com.instacart.shopper.analytics.AnalyticsScreen
import com.instacart.shopper.analytics.Trackable
import com.instacart.shopper.core.utils.android.ext.BundleExt.getIntValue
import com.instacart.shopper.core.utils.android.ext.linkifyHtmlText
import com.instacart.shopper.edge.to.edge.enableEdgeToEdgeShopper
import com.instacart.shopper.edge.to.edge.systemBarsPadding
import com.instacart.shopper.featureflags.FeatureApi
import com.instacart.shopper.log.Codeowner_sharedshopper_safety_emergency_servicesimpl
import com.instacart.shopper.log.Logger
import com.instacart.shopper.log.Team
import com.instacart.shopper.log.TimberLogger
import com.instacart.shopper.log.teamTimberLoggers
import com.instacart.shopper.rx_lifecycle.LifecycleDisposable
import com.instacart.shopper.safety.emergency.services.impl.R
import com.instacart.shopper.safety.emergency.services.impl.databinding.ActivityEulaContentBinding
import com.instacart.shopper.safety.emergency_services.Prop
import com.instacart.shopper.safety.emergency_services.data.EmergencyServicesApi
import com.instacart.shopper.safety.emergency_services.data.EulaContent
import com.instacart.shopper.safety.emergency_services.data.Vendor
import com.instacart.shopper.safety.emergency_services.shopperSafetyEvent
import dagger.internal.Preconditions
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.kotlin.plusAssign
import io.reactivex.rxjava3.kotlin.subscribeBy
import io.reactivex.rxjava3.schedulers.Schedulers

class EulaContentActivity : BaseActivity<EulaContentComponentParent>(), Trackable {
    lateinit var emergencyApi: EmergencyServicesApi
    lateinit var featureApi: FeatureApi

    /**
     * Built on first use with no locking; onCreate and the main-thread callbacks are the only code
     * that reads it.
     */
    private val binding: ActivityEulaContentBinding by lazy(LazyThreadSafetyMode.NONE) {
        ActivityEulaContentBinding.inflate(layoutInflater)
    }

    // Disposed automatically when the activity is destroyed.
    private val disposable = CompositeDisposable().also {
        LifecycleDisposable(this, Lifecycle.Event.ON_DESTROY, it)
    }

    private val result: Int by lazy {
        // Both a missing extras bundle and the fallback argument give 0, so a caller that passes
        // nothing gets result code 0 on accept.
        intent.extras?.getIntValue(RESULT_PARAM, 0) ?: 0
    }

    private val vendor: Vendor by lazy {
        // The vendor is fixed; it feeds only the analytics properties in screenEvent.
        Vendor.RAPIDSOS
    }

    override val analyticsScreen = AnalyticsScreen.Support.Safety.EmergencyEulaTerms

    override fun inject(savedInstanceState: Bundle?, activityComponent: EulaContentComponentParent) {
        // The emergency API must come back non-null from the component; featureApi is assigned
        // without that check.
        emergencyApi = Preconditions.checkNotNullFromComponent(activityComponent.emergencyServicesApi())
        featureApi = activityComponent.featureApi()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        enableEdgeToEdgeShopper()
        super.onCreate(savedInstanceState)
        setContentView(binding.rootView)

        // Edge to Edge enabled content.
        binding.rootView.systemBarsPadding()

        with(binding.toolbar) {
            isCollapsed = true
            isLiftOnScroll = true
            setNavigationIcon(Icons.ArrowLeft)
            // Back navigation goes through the dispatcher, so any registered back callbacks run
            // before the screen closes.
            setNavigationOnClickListener { onBackPressedDispatcher.onBackPressed() }
        }

        // The request runs on the io scheduler and is observed on the main thread, so render and
        // handleError can touch views. Adding the subscription to disposable cancels it on
        // destroy, which keeps a late response from updating a destroyed activity.
        emergencyApi.getEulaContent().subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .apply { disposable += subscribeBy(onError = ::handleError, onSuccess = ::render) }
    }

    private fun render(content: EulaContent) {
        binding.eulaTitle.text = content.title
        binding.eulaContent.linkifyHtmlText(content.content)

        // The button style and label are fixed to the secondary style and the vendor-specific
        // acceptance string.
        val (style, textRes) = Button.Style.SECONDARY to R.string.emergencyEula_acceptance_rapidsos
        val btnAccept = binding.btnAccept
        // The accept button is made visible only here, after content has loaded; the error path
        // never shows it.
        btnAccept.visibility = View.VISIBLE
        btnAccept.button.setStyle(style)
        btnAccept.button.setButtonText(getString(textRes))
        btnAccept.button.setOnClickListener {
            // The code sent back is whatever the caller passed under RESULT_PARAM, so the caller
            // decides what acceptance means.
            setResult(result)
            finish()
        }
    }

    private fun handleError(error: Throwable) {
        // The error message takes the place of the terms text in the content view.
        error.message.apply { binding.eulaContent.text = this }
        val team: Team? = Codeowner_sharedshopper_safety_emergency_servicesimpl.CODEOWNER
        // Uses the team-specific logger when a code owner team is set, and otherwise the default
        // TimberLogger.
        val logger: Logger = if (team != null) teamTimberLoggers[team]!! else TimberLogger
        logger.w(error)
    }

    /**
     * Each screen event is tagged with this screen's name and the vendor property.
     */
    override fun screenEvent(event: String): AnalyticsEvent = shopperSafetyEvent("emergency_eula_terms", event) {
        mapOf(
            Prop.VENDOR to vendor,
        )
    }

    companion object {
        /**
         * Intent extra key under which callers pass the result code returned on accept.
         */
        const val RESULT_PARAM = "result"
    }
}
