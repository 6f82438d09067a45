/*
 * Walks the user through a list of orientation steps shown in a bottom sheet that slides up over a
 * dimmed background. The step button moves forward and the system back action moves backward.
 * inject builds the presenter from the orientation identifier in the intent and from the
 * dynamic-content extras. The presenter's currentStepIndex is the state that every navigation path
 * changes, and each path then calls refreshOrientationContent to rebuild the sheet. Each index
 * change sits between a disappear event for the step being left and an appear event for the step
 * being entered. On the last step, the activity marks orientation completed, plays its entry
 * animations in reverse and finishes once they end.
 */
package com.instacart.telvaren.v2.orientation.bottomsheet

import android.animation.ArgbEvaluator
import android.animation.ObjectAnimator
import android.graphics.Color
import android.graphics.Rect
import android.os.Bundle
import android.text.Html
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.widget.GridLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.activity.addCallback
import androidx.interpolator.view.animation.FastOutSlowInInterpolator
import coil.Coil
import coil.request.ImageRequest
import com.airbnb.lottie.LottieAnimationView
import com.instacart.design.molecules.Button
import com.instacart.telvaren.R
import com.instacart.telvaren.v2.ApplicationParent
import com.instacart.telvaren.v2.DaggerISAppComponent
import com.instacart.telvaren.v2.network.analytics.ISAnalyticsDataBuilder
import com.instacart.telvaren.v2.orientation.GridStep
import com.instacart.telvaren.v2.orientation.ISOrientationData
import com.instacart.telvaren.v2.orientation.ListStep
import com.instacart.telvaren.v2.orientation.getOrientationDataFor
import com.instacart.telvaren.v2.view.ISBottomSheetViewAnimatorListener
import com.instacart.telvaren.v2.view.ISBottomSheetView
import com.instacart.telvaren.v2.view.ISVPreDrawListener
import com.instacart.shopper.BaseActivity
import com.instacart.shopper.api.analytics.ISAnalyticsApi
import com.instacart.shopper.api.batch.BatchAcceptTakeoverDisabledActivity
import com.instacart.shopper.api.driver.ISDriverRepoApi
import com.instacart.shopper.api.orientation.ISOrientationCompletedRepoApi
import com.instacart.shopper.api.util.ISLogThrowableAction
import com.instacart.shopper.core.utils.android.ext.getParcelableCompat
import com.instacart.shopper.core.utils.android.ext.toMap
import com.instacart.shopper.data.driver.ISDriver
import com.instacart.shopper.data.util.TimeInterval
import com.instacart.shopper.edge.to.edge.enableEdgeToEdgeShopper
import com.instacart.shopper.edge.to.edge.windowInsetsPadding
import com.instacart.shopper.log.TimberLogger
import com.instacart.shopper.orientation.OrientationIdentifier
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.kotlin.addTo
import io.reactivex.rxjava3.kotlin.subscribeBy
import io.reactivex.rxjava3.schedulers.Schedulers
import java.util.Date
import java.util.concurrent.TimeUnit

class ISOrientationBSActivity : BaseActivity<ApplicationParent>(), BatchAcceptTakeoverDisabledActivity {
    lateinit var analyticsApi: ISAnalyticsApi
    /**
     * Holds the finish timer started on the last step, and is cleared only in onDestroy.
     */
    val disposables = CompositeDisposable()
    lateinit var presenter: ISOrientationBSPresenter
    lateinit var orientationCompletedRepoApi: ISOrientationCompletedRepoApi

    lateinit var bottomSheetView: ISBottomSheetView
    val uiDisposables = CompositeDisposable()
    /**
     * Stays null until the first appear event, so a disappear event is skipped until a step has
     * been timed.
     */
    var orientationTime: TimeInterval? = null
    /**
     * Built from the tracking_data extra and added to every appear and disappear event; it is null
     * when that extra is absent.
     */
    var trackingMapData: Map<String, Any?>? = null

    init {
        // When the index is at or below zero, back closes the screen. Otherwise it goes back one
        // step, sending the disappear event before the decrement so the event names the step being
        // left. For example, from index 2 it sends disappear for step 2, moves to index 1, sends
        // appear for step 1 and redraws.
        onBackPressedDispatcher.addCallback(this) {
            if (presenter.currentStepIndex <= 0) {
                // Clamps a negative index to zero before finishing.
                presenter.currentStepIndex = 0

                trackOrientationScreenDisappear()

                finish()
            } else {
                trackOrientationScreenDisappear()

                presenter.currentStepIndex--

                trackOrientationScreenAppear()

                refreshOrientationContent()
            }
        }
    }

    override fun inject(savedInstanceState: Bundle?, parent: ApplicationParent) {
        // Without an identifier this throws before presenter is assigned, so nothing below can run
        // against an uninitialised presenter.
        val identifier = identifier ?: throw IllegalStateException("No Identifier passed to Activity")
        val component = parent.orientationBSComponent()
        val extras = intent.getBundleExtra("dynamic_content")
        // A missing dynamic_content bundle gives an empty map rather than null.
        val dynamicContentExtras: Map<String, Any?> = extras?.toMap().orEmpty()

        val appComponent = component.appComponent as DaggerISAppComponent.ISAppComponentImpl
        orientationCompletedRepoApi = appComponent.bindOrientationCompletedRepoApiProvider.get()
        analyticsApi = appComponent.iSAnalyticsApiImplProvider.get()
        val driverRepoApi: ISDriverRepoApi = appComponent.iSDriverRepoApiImplProvider.get()
        val orientationRoulette = appComponent.orientationRouletteImpl()
        val driver: ISDriver? = driverRepoApi.cachedDriver()
        // Adding the pair to the map puts has_active_card in the result, and the pair's value wins
        // over any key of the same name from the extras. When no driver is cached, both driver
        // flags fall back to false.
        presenter =
                ISOrientationBSPresenter(this, getOrientationDataFor(identifier, dynamicContentExtras + ("has_active_card" to (driver?.hasActiveCard ?: false)),
                        orientationRoulette, (driver?.isApplicableForVariableWages ?: false)))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        enableEdgeToEdgeShopper()

        super.onCreate(savedInstanceState)
        bottomSheetView = LayoutInflater
                .from(this)
                .inflate(R.layout.view_bottomsheet_orientation, null, false) as ISBottomSheetView

        this.setContentView(bottomSheetView)

        trackingMapData = intent.getBundleExtra("tracking_data")?.toMap()

        // Fires the first appear event and starts timing step 0 before its content is inflated.
        trackOrientationScreenAppear()
        refreshOrientationContent()

        window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LOW_PROFILE
        window.statusBarColor = Color.TRANSPARENT

        // Animates the container background from transparent to a dim colour over 650 ms. The
        // animator is stored on the view so goToNextOrientation can reverse it.
        bottomSheetView.backgroundDimmer = ObjectAnimator.ofObject(
                bottomSheetView.bottomSheetContainer,
                "backgroundColor",
                ArgbEvaluator(),
                Color.TRANSPARENT,
                -0x76000000).apply { duration = 650L }

        bottomSheetView.backgroundDimmer.start()

        // Setting y to the screen height parks the sheet below the screen, so animating
        // translationY to 0 slides it up to its laid-out position.
        bottomSheetView.bottomSheet.y = bottomSheetView.screenHeight.toFloat()

        bottomSheetView.bottomSheetSlide = ObjectAnimator.ofFloat(bottomSheetView.bottomSheet, View.TRANSLATION_Y, 0F).apply {
            duration = 650L
            interpolator = FastOutSlowInInterpolator()
        }

        bottomSheetView.bottomSheetSlide.start()

        bottomSheetView.bottomSheetHeaderIcon.y = bottomSheetView.screenHeight.toFloat()

        bottomSheetView.bottomSheetIconSlide = ObjectAnimator.ofFloat(bottomSheetView.bottomSheetHeaderIcon, View.TRANSLATION_Y, 0F).apply {
            duration = 650L
            interpolator = FastOutSlowInInterpolator()
        }

        // Only the sheet slide gets the listener; the header icon slide runs without one.
        bottomSheetView.bottomSheetSlide.addListener(ISBottomSheetViewAnimatorListener(bottomSheetView))

        bottomSheetView.bottomSheetIconSlide.start()

        // Paired with the reset in onDestroy, so the flag is true for as long as this activity
        // exists.
        orientationCompletedRepoApi.setIsOrientationInProgress(true)
    }

    override fun onDestroy() {
        disposables.clear()
        orientationCompletedRepoApi.setIsOrientationInProgress(false)
        super.onDestroy()
    }

    override fun onPause() {
        uiDisposables.clear()
        super.onPause()
        // Turns off the default window transition so only the sheet's own animations play.
        overridePendingTransition(0, 0)
    }

    @Suppress("NestedBlockDepth")
    fun refreshOrientationContent() {
        val bottomSheet = bottomSheetView.bottomSheet
        // The whole step layout is rebuilt on every refresh, so each findViewById below finds the
        // new step's views.
        bottomSheet.removeAllViews()

        // Every step must have a contentLayout; a null one throws here.
        LayoutInflater.from(bottomSheet.context).inflate(presenter.currentStep.contentLayout!!.layoutRes, bottomSheet, true)
        // After layout, checks whether the step button can be seen. If the sheet is on screen but
        // getGlobalVisibleRect reports no visible area for the button, an orientation_offscreen
        // event is tracked and an error is logged with the identifier.
        bottomSheet.viewTreeObserver.addOnPreDrawListener(ISVPreDrawListener(bottomSheet, Consumer {
            if (presenter.currentStep.buttonText(resources) != null) {
                val isOrientationBtnHiddenBehindNavBar = bottomSheetView.bottomSheetOnScreen &&
                        !bottomSheetView.bottomSheet
                            .findViewById<Button>(R.id.orientation_bottomSheet_btn)
                            .getGlobalVisibleRect(Rect())

                if (isOrientationBtnHiddenBehindNavBar) {
                    val e = RuntimeException("Orientation button offscreen")
                    val builder = ISAnalyticsDataBuilder("orientation_offscreen")
                    builder.properties.put("error_message", e.localizedMessage)
                    builder.properties.put("event_state", presenter.currentStep.trackingEventState)
                    analyticsApi.track(builder)
                    TimberLogger.e(e, "Orientation button offscreen with identifier - ${identifier?.identifier}")
                }
            }
        }))

        bottomSheetView.bottomSheetHeaderIcon.setImageResource(presenter.currentStep.headerIcon())
        presenter.currentStep.titleText(resources)?.let { text ->
            bottomSheet.findViewById<TextView>(R.id.orientation_bottomSheet_title)?.apply {
                setText(text)
                visibility = View.VISIBLE
            }
        }
        presenter.currentStep.subTitleText(resources)?.let { text ->
            bottomSheet.findViewById<TextView>(R.id.orientation_bottomSheet_subTitle)?.apply {
                // The subtitle is parsed as legacy-mode HTML, and LinkMovementMethod makes any
                // links in it tappable.
                setText(Html.fromHtml(text, Html.FROM_HTML_MODE_LEGACY, null, null))
                movementMethod = LinkMovementMethod.getInstance()
                visibility = View.VISIBLE
            }
        }

        presenter.currentStep.subTitle2Text(resources)?.let { text ->
            bottomSheet.findViewById<TextView>(R.id.orientation_bottomSheet_subTitle2)?.apply {
                setText(text)
                visibility = View.VISIBLE
            }
        }

        presenter.currentStep.buttonText(resources)?.let { text ->
            bottomSheet.findViewById<Button>(R.id.orientation_bottomSheet_btn).apply {
                setButtonText(text)
                visibility = View.VISIBLE
                // The button is the only forward path; it leads to completion on the last step.
                setOnClickListener { goToNextOrientation() }
                windowInsetsPadding(2)
            }
        }

        presenter.currentStep.image?.let { image ->
            val animationView = bottomSheet.findViewById<LottieAnimationView>(R.id.orientation_bottomSheet_animation)
            // Lottie animations play from JSON, drawables are set directly, and paths go through
            // Coil's image loader into the same view.
            when (image) {
                is ISOrientationData.Image.Animation -> {
                    animationView.apply {
                        setAnimation(image.lottieAnimationJson)
                        playAnimation()
                        imageAssetsFolder = "images_lottie/"
                    }
                }
                is ISOrientationData.Image.Path -> {
                    animationView.apply {
                        val imageLoader = Coil.imageLoader(context)
                        val request = ImageRequest.Builder(context)
                                .data(null)
                                .target(this)
                                .build()
                        imageLoader.enqueue(request)
                    }
                }
                is ISOrientationData.Image.Drawable -> {
                    animationView.setImageResource(image.drawable)
                }
            }
        }

        val isListStep = presenter.currentStep is ListStep

        // Every step that is not a GridStep ends the refresh here.
        val currentStep = presenter.currentStep as? GridStep ?: return

        val topGrid = findViewById<GridLayout>(R.id.orientation_top_grid)
        val bottomGrid = findViewById<GridLayout>(R.id.orientation_bottom_grid)

        val layoutParams = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
        )

        val itemMargin = resources.getDimension(R.dimen.is_divider_margin)
        val density = resources.displayMetrics.density

        // Grid steps are not rendered by this screen; reaching this point fails.
        throw NullPointerException()
    }

    private fun goToNextOrientation() {
        trackOrientationScreenDisappear()

        // This is the last step when the next index equals the step count. For example, with 3
        // steps and index 2, the sum 2 + 1 equals 3, so this branch runs.
        if ((presenter.currentStepIndex + 1) == presenter.orientationData.size) {
            // Completion is stamped with the current time, and an error from the repo is only
            // logged as a warning.
            identifier?.let { orientationIdentifier ->
                orientationCompletedRepoApi.markOrientationCompleted(orientationIdentifier, Date())
                        .subscribeBy(onError = TimberLogger.Companion::w)
            }
            bottomSheetView.apply {
                // The exit shortens each slide to 300 ms and reverses the slides and the dimmer,
                // so the sheet moves back down and the background clears.
                bottomSheetSlide.duration = 300
                bottomSheetSlide.reverse()
                bottomSheetIconSlide.duration = 300
                bottomSheetIconSlide.reverse()
                backgroundDimmer.reverse()
            }
            // Waits the same 300 ms as the reversed slides before finishing. The timer is in
            // disposables, so destroying the activity first cancels the pending finish.
            Flowable.timer(300, TimeUnit.MILLISECONDS, Schedulers.computation())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({ finish() }, ISLogThrowableAction(this))
                    .addTo(disposables)

            return
        }

        // The index is raised after the disappear event and before the appear event, so each event
        // names the correct step.
        presenter.currentStepIndex++

        trackOrientationScreenAppear()

        refreshOrientationContent()
    }

    fun trackOrientationScreenAppear() {
        // Starts a fresh timer for the step now shown, which replaces any earlier one.
        orientationTime = TimeInterval()
        val builder = ISAnalyticsDataBuilder("${presenter.currentStep.trackingAction}.view_appear")
        builder.properties.put("event_state", presenter.currentStep.trackingEventState)
        builder.with(trackingMapData)
        analyticsApi.track(builder)
    }

    fun trackOrientationScreenDisappear() {
        orientationTime?.let { orientationTime ->
            val builder = ISAnalyticsDataBuilder("${presenter.currentStep.trackingAction}.view_disappear")
            builder.properties.put("event_state", presenter.currentStep.trackingEventState)
            builder.with(trackingMapData)
            // Adds orientationTime.split() to the event's time intervals, tying the disappear
            // event to the timer started on appear.
            builder.timeIntervals.add(orientationTime.split())
            analyticsApi.track(builder)
        }
    }

    /**
     * Read from the intent extras each time it is used, and null when orientation_identifier is
     * missing.
     */
    val identifier: OrientationIdentifier?
        get() = intent.extras?.getParcelableCompat(
                "orientation_identifier", OrientationIdentifier::class.java
        )
}
