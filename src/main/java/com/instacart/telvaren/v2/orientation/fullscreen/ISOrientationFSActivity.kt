/*
 * Shows a full-screen orientation as a series of steps, one at a time, and records when it is
 * completed. inject builds the step array from the parcelable identifier, the intent's dynamic
 * content and the cached driver, then hands it to a presenter that holds the current index.
 * onCreate, the button listener and the back callback change that index and call
 * refreshOrientationContent to redraw from presenter.currentStep. Each step change is bracketed by
 * view_appear and view_disappear analytics events that share the orientationTime timer. Moving
 * past the last step marks the orientation completed through the repository before the activity
 * finishes.
 */
package com.instacart.telvaren.v2.orientation.fullscreen

import android.os.Bundle
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.addCallback
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.content.ContextCompat
import androidx.lifecycle.Lifecycle
import coil.Coil
import coil.request.ImageRequest
import com.airbnb.lottie.LottieAnimationView
import com.instabug.library.view.pagerindicator.DotIndicator
import com.instacart.design.R as DesignR
import com.instacart.telvaren.R
import com.instacart.telvaren.databinding.ActivityOrientationFullscreenBinding
import com.instacart.telvaren.v2.ApplicationParent
import com.instacart.telvaren.v2.network.analytics.ISAnalyticsDataBuilder
import com.instacart.telvaren.v2.orientation.ISOrientationData
import com.instacart.telvaren.v2.orientation.getOrientationDataFor
import com.instacart.shopper.BaseActivity
import com.instacart.shopper.api.analytics.ISAnalyticsApi
import com.instacart.shopper.api.driver.ISDriverRepoApi
import com.instacart.shopper.api.orientation.ISOrientationCompletedRepoApi
import com.instacart.shopper.core.utils.android.ext.getParcelableCompat
import com.instacart.shopper.core.utils.android.ext.toMap
import com.instacart.shopper.data.util.TimeInterval
import com.instacart.shopper.edge.to.edge.enableEdgeToEdgeShopper
import com.instacart.shopper.edge.to.edge.systemBarsPadding
import com.instacart.shopper.log.TimberLogger
import com.instacart.shopper.orientation.OrientationIdentifier
import com.instacart.shopper.rx_lifecycle.LifecycleDisposable
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.kotlin.addTo
import io.reactivex.rxjava3.kotlin.subscribeBy
import java.util.Date

class ISOrientationFSActivity : BaseActivity<ApplicationParent>() {

    companion object {
        private const val EXTRA_IDENTIFIER = "orientation_identifier"
        private const val EXTRA_DYNAMIC_CONTENT_MAP = "dynamic_content"
        private const val EXTRA_TRACKING_DATA = "tracking_data"
    }

    /**
     * Lazily inflated without synchronization; in this class it is only touched from lifecycle
     * callbacks and click handlers.
     */
    private val binding: ActivityOrientationFullscreenBinding by lazy(LazyThreadSafetyMode.NONE) {
        ActivityOrientationFullscreenBinding.inflate(layoutInflater)
    }

    lateinit var orientationCompletedRepoApi: ISOrientationCompletedRepoApi

    lateinit var analyticsApi: ISAnalyticsApi
    /**
     * Restarted on each view_appear and read by the next view_disappear; while it is null, no
     * disappear event is sent.
     */
    var orientationTime: TimeInterval? = null

    private var trackingMapData: Map<String, Any?>? = null

    override fun inject(bundle: Bundle?, applicationParent: ApplicationParent) {
        // Injection throws when the intent carries no identifier; onCreate separately finishes the
        // activity for the same case.
        val orientationIdentifier: OrientationIdentifier =
            identifier ?: throw IllegalStateException("No Identifier passed to Activity")
        // A missing dynamic content bundle becomes an empty map, so the step builder always
        // receives a map.
        val dynamicContentMap =
            intent.getBundleExtra(EXTRA_DYNAMIC_CONTENT_MAP)?.toMap() ?: emptyMap()
        val orientationComponent = applicationParent.orientationFSComponent()

        val appComponent = orientationComponent.iSAppComponentImpl

        orientationCompletedRepoApi = appComponent.bindOrientationCompletedRepoApiProvider.get()
        analyticsApi = appComponent.iSAnalyticsApiImplProvider.get()
        val driverRepo: ISDriverRepoApi = appComponent.iSDriverRepoApiImplProvider.get()
        val orientationRoulette = appComponent.orientationRouletteImpl()
        // May be null; both values read from it fall back to false, so with no cached driver
        // has_active_card is false and the variable-wage flag is false.
        val driver = driverRepo.cachedDriver()

        // The driver's card state is passed to the steps along with the dynamic content
        val orientationData = getOrientationDataFor(
            orientationIdentifier,
            dynamicContentMap + ("has_active_card" to (driver?.hasActiveCard ?: false)),
            orientationRoulette,
            driver?.isApplicableForVariableWages ?: false,
        )
        // The presenter starts at index 0 and holds the only copy of the step position.
        presenter = ISOrientationFSActivityPresenter(orientationData, this)
    }

    private lateinit var presenter: ISOrientationFSActivityPresenter
    /**
     * The composite is handed to LifecycleDisposable with ON_DESTROY as soon as it is created,
     * which ties the completion subscription added below to this activity's lifecycle.
     */
    private val disposables = CompositeDisposable().also {
        LifecycleDisposable(this, Lifecycle.Event.ON_DESTROY, it)
    }
    /**
     * Root of the first inflated step layout; later steps are inflated inside it, because a
     * ViewStub can only be inflated once.
     */
    private var inflatedView: View? = null

    init {
        // Registered at construction but reads presenter only when back is pressed, so inject must
        // have run by then. Back from index 2 shows index 1 and sends its view_appear; back from
        // index 0 sends view_disappear and closes without setting a result.
        onBackPressedDispatcher.addCallback(this) {
            val currentIndex = presenter.currentStepIndex

            if (currentIndex > 0) {
                presenter.currentStepIndex = currentIndex - 1
                trackOrientationScreenAppear()
                refreshOrientationContent()
            } else {
                presenter.currentStepIndex = 0
                trackOrientationScreenDisappear()
                finish()
            }
        }
    }


    /**
     * Read from the intent extras on every access rather than cached.
     */
    private val identifier
        get() = intent.extras?.getParcelableCompat(EXTRA_IDENTIFIER, OrientationIdentifier::class.java)


    override fun onCreate(savedInstanceState: Bundle?) {
        enableEdgeToEdgeShopper()
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        binding.root.systemBarsPadding()
        // Without an identifier the activity closes before any tracking or presenter access.
        if (identifier == null) {
            finish()
            return
        }
        window.statusBarColor = ContextCompat.getColor(this, DesignR.color.ds_system_grayscale_00)
        // Null when no tracking bundle was passed; the same map is attached to every appear and
        // disappear event.
        trackingMapData = intent.getBundleExtra(EXTRA_TRACKING_DATA)?.toMap()
        trackOrientationScreenAppear()
        refreshOrientationContent()
        binding.orientationFullScreenBtn.setOnClickListener {
            // Sent for the step being left, before the index changes, so the event carries that
            // step's tracking action and timer.
            trackOrientationScreenDisappear()
            val nextIndex = presenter.currentStepIndex + 1
            // With three steps, pressing on index 2 gives nextIndex 3, which equals the size and
            // triggers completion instead of advancing.
            if (nextIndex == presenter.orientationData.size) {
                val orientationIdentifier = this.identifier
                if (orientationIdentifier == null) {
                    binding.orientationFullScreenBtn.setLoading(false)
                    finish()
                } else {
                    // Completion is stamped with the current time; on success the caller gets
                    // RESULT_OK, while on error the failure is logged and the activity still
                    // finishes, without a result.
                    orientationCompletedRepoApi
                        .markOrientationCompleted(orientationIdentifier, Date())
                        .subscribeBy(
                            onError = {
                                TimberLogger.w(it)
                                binding.orientationFullScreenBtn.setLoading(false)
                                finish()
                            },
                            onComplete = {
                                binding.orientationFullScreenBtn.setLoading(false)
                                setResult(RESULT_OK)
                                finish()
                            }
                        )
                        .addTo(disposables)
                    // The button shows loading while the completion request is pending; both
                    // callbacks clear it before finishing.
                    binding.orientationFullScreenBtn.setLoading(true)
                }
            } else {
                presenter.currentStepIndex = nextIndex
                trackOrientationScreenAppear()
                refreshOrientationContent()
            }
        }
    }

    override fun onPause() {
        super.onPause()
        // avoid transition animations when we close this activity
        overridePendingTransition(0, 0)
    }

    private fun refreshOrientationContent() {
        with(presenter) {
            val res = resources

            // The first call inflates the stub; later calls clear and refill the view it produced,
            // so that view's root must be a ViewGroup for the cast.
            inflatedView?.let { inflated ->
                with(inflated as ViewGroup) {
                    removeAllViews()
                    // Every step must provide contentLayout; a null one throws here.
                    LayoutInflater.from(context).inflate(currentStep.contentLayout!!.layoutRes, this, true)
                }
            } ?: run {
                binding.orientationFullScreenContentStub.layoutResource =
                    currentStep.contentLayout!!.layoutRes
                inflatedView = binding.orientationFullScreenContentStub.inflate()
            }

            // Each text is applied only if the step supplies it, and the target views are looked
            // up in the freshly inflated layout, so a layout lacking an id simply skips that text.
            currentStep.buttonText(res)?.let {
                binding.orientationFullScreenBtn.setButtonText(it)
                binding.orientationFullScreenBtn.visibility = View.VISIBLE
            }

            currentStep.subTitle2Text(res)?.let {
                inflatedView?.findViewById<TextView>(R.id.orientation_fullScreen_subtitle2)?.apply {
                    // Step text is parsed as HTML, so markup in the strings is rendered rather
                    // than shown literally.
                    text = Html.fromHtml(it, Html.FROM_HTML_MODE_LEGACY, null, null)
                    visibility = View.VISIBLE
                }
            }

            currentStep.subTitleText(res)?.let {
                inflatedView?.findViewById<TextView>(R.id.orientation_fullScreen_subtitle)?.apply {
                    text = Html.fromHtml(it, Html.FROM_HTML_MODE_LEGACY, null, null)
                    visibility = View.VISIBLE
                }
            }

            currentStep.titleText(res)?.let {
                inflatedView?.findViewById<TextView>(R.id.orientation_fullScreen_title)?.apply {
                    text = Html.fromHtml(it, Html.FROM_HTML_MODE_LEGACY, null, null)
                    visibility = View.VISIBLE
                }
            }

            // A Drawable image goes to both the Lottie view and the artwork view when the layout
            // has them; an Animation reaches only the Lottie view and a Path only the artwork
            // view.
            currentStep.image?.let { image ->
                inflatedView?.findViewById<LottieAnimationView>(R.id.orientation_fullScreen_animation)
                    ?.apply {
                        when (image) {
                            is ISOrientationData.Image.Drawable -> {
                                setImageDrawable(AppCompatResources.getDrawable(context, image.drawable))
                                visibility = View.VISIBLE
                            }
                            is ISOrientationData.Image.Animation -> {
                                // The Lottie JSON is loaded and played from the start each time
                                // the step is shown.
                                setAnimation(image.lottieAnimationJson)
                                playAnimation()
                                visibility = View.VISIBLE
                            }

                            else -> {
                                // unsupported
                            }
                        }
                    }

                inflatedView?.findViewById<ImageView>(R.id.orientation_fullScreen_artwork)?.apply {
                    when (image) {
                        is ISOrientationData.Image.Drawable -> {
                            setImageDrawable(AppCompatResources.getDrawable(context, image.drawable))
                            visibility = View.VISIBLE
                        }

                        is ISOrientationData.Image.Path -> {
                            val loader = Coil.imageLoader(context)
                            val request = ImageRequest.Builder(context)
                                .data(null)
                                .target(this).build()
                            loader.enqueue(request)
                            visibility = View.VISIBLE
                        }

                        else -> {
                            // unsupported
                        }
                    }
                }
            }

            // The dots appear only for multi-step orientations; with 3 steps at index 1, three
            // dots are drawn with the second one selected.
            inflatedView?.findViewById<DotIndicator>(R.id.orientation_ds_fullscreen_indicator)?.apply {
                if (orientationData.size > 1) {
                    setNumberOfItems(orientationData.size)
                    setSelectedItem(currentStepIndex, false)
                    setVisibility(true)
                }
            }
        }
    }

    private fun trackOrientationScreenAppear() {
        // Restarting the timer here means the next disappear event measures time from this appear
        // onward.
        orientationTime = TimeInterval()
        // Event names append a suffix to the step's action, so an action a.b becomes
        // a.b.view_appear.
        ISAnalyticsDataBuilder(presenter.currentStep.trackingAction + ".view_appear").apply {
            properties["event_state"] = presenter.currentStep.trackingEventState
            with(trackingMapData)
            analyticsApi.track(this)
        }
    }

    private fun trackOrientationScreenDisappear() {
        // Nothing is sent if no appear event has started the timer yet.
        val timeInterval = orientationTime ?: return
        ISAnalyticsDataBuilder(presenter.currentStep.trackingAction + ".view_disappear").apply {
            properties["event_state"] = presenter.currentStep.trackingEventState
            with(trackingMapData)
            // Attaches the result of splitting the timer that the last appear event started.
            timeIntervals.add(timeInterval.split())
            analyticsApi.track(this)
        }
    }
}
