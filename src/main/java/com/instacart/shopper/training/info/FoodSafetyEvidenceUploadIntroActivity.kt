/*
 * Runs a step-by-step screen that asks for a photo of a bag from above, then one from the side,
 * and then shows a review step. A view model emits states and one-shot effects. The activity draws
 * each state through updateScreenState and turns button clicks and back presses into events,
 * choosing each event from the latest state's introState. Effects open camera screens for a
 * result, and onActivityResult sends the returned image path back to the view model based on the
 * request code. The state field is only filled by the first emitted state, and the view model
 * delegate is handed a lambda that reads the lateinit vmFactory, so inject must have run before
 * either is used.
 */
package com.instacart.shopper.training.info

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import androidx.activity.addCallback
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.core.view.isVisible
import androidx.lifecycle.Lifecycle
import com.instacart.design.icon.Icon
import com.instacart.telvaren.v2.DaggerISAppComponent
import com.instacart.telvaren.v2.DaggerISAppComponent.ISAppComponentImpl
import com.instacart.telvaren.v2.experiment.ISFeatureApiImpl
import com.instacart.shopper.BaseActivity
import com.instacart.shopper.camera.CameraRoute
import com.instacart.shopper.core.errors.ErrorView
import com.instacart.shopper.core.errors.ISErrorController
import com.instacart.shopper.core.utils.android.ext.getParcelableArrayListCompat
import com.instacart.shopper.edge.to.edge.enableEdgeToEdgeShopper
import com.instacart.shopper.edge.to.edge.systemBarsPadding
import com.instacart.shopper.log.TimberLogger
import com.instacart.shopper.navigation.DefaultIntentProvider
import com.instacart.shopper.navigation.Route
import com.instacart.shopper.rx_lifecycle.LifecycleDisposable
import com.instacart.shopper.training.impl.R
import com.instacart.shopper.training.impl.databinding.ActivityFoodSafetyIntroBinding
import com.telvaren.coreui.extensions.ISActionBarExt
import com.telvaren.coreui.extensions.getDrawable
import com.telvaren.dagger.ISInjectable
import com.telvaren.mvi.ISViewModelFactory
import com.telvaren.mvi.ext.ViewModelDelegate
import com.jakewharton.rxbinding4.view.clicks
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.kotlin.addTo
import io.reactivex.rxjava3.schedulers.Schedulers
import java.lang.ref.WeakReference
import java.util.concurrent.TimeUnit
import kotlin.LazyThreadSafetyMode

class FoodSafetyEvidenceUploadIntroActivity : BaseActivity<
    TrainingInfoComponent.Parent>(),
    ISInjectable<TrainingInfoComponent.Parent> {

    /**
     * Inflated without a parent view and with LazyThreadSafetyMode.NONE, which has no locking, so
     * the first access must come from one thread, normally the main thread in create.
     */
    val binding: ActivityFoodSafetyIntroBinding by lazy(LazyThreadSafetyMode.NONE) {
        ActivityFoodSafetyIntroBinding.bind(layoutInflater.inflate(R.layout.activity_food_safety_intro, null, false))
    }
    lateinit var vmFactory: ISViewModelFactory<FoodSafetyEvidenceUploadIntroVM>
    lateinit var intentProvider: DefaultIntentProvider
    lateinit var featureApi: ISFeatureApiImpl
    /**
     * Holds the state shown on screen. Because it is lateinit, a back press or click that reads it
     * before the first viewState emission throws UninitializedPropertyAccessException.
     */
    lateinit var state: FoodSafetyEvidenceUploadIntroState

    val viewModel: FoodSafetyEvidenceUploadIntroVM by ViewModelDelegate(
        FoodSafetyEvidenceUploadIntroVM::class.java,
        { vmFactory },
        false
    )
    /**
     * Given to LifecycleDisposable with ON_STOP, which pairs it with the click subscription that
     * onStart adds each time the activity becomes visible.
     */
    val uiDisposable = CompositeDisposable().also { LifecycleDisposable(this, Lifecycle.Event.ON_STOP, it) }
    /**
     * Given to LifecycleDisposable with ON_DESTROY, which pairs it with the viewState and
     * viewEffects subscriptions that create makes once.
     */
    val disposable = CompositeDisposable().also { LifecycleDisposable(this, Lifecycle.Event.ON_DESTROY, it) }

    init {
        // Back navigation steps through the intro screens before closing
        onBackPressedDispatcher.addCallback(this) {
            // Each back press moves one step back: from SIDE_VIEW to TOP_DOWN_VIEW, from
            // TOP_DOWN_VIEW to INITIAL, and from INITIAL it closes the screen. REVIEW falls into
            // the else branch, and because the callback is enabled it still consumes the press, so
            // back does nothing on the review step.
            when (state.introState) {
                IntroScreenState.INITIAL ->
                    viewModel.processInput(FoodSafetyEvidenceUploadIntroEvent.CloseScreenEvent)

                IntroScreenState.TOP_DOWN_VIEW ->
                    viewModel.processInput(FoodSafetyEvidenceUploadIntroEvent.ShowInitialViewEvent)

                IntroScreenState.SIDE_VIEW ->
                    viewModel.processInput(FoodSafetyEvidenceUploadIntroEvent.ShowTopDownViewEvent)

                else -> {
                    // do nothing
                }
            }
        }
    }

    override fun create(savedInstanceState: Bundle?) {
        enableEdgeToEdgeShopper()
        // The explicit super qualifier picks the ISInjectable create, which Kotlin requires when
        // more than one supertype provides that member.
        super<ISInjectable>.create(savedInstanceState)

        setContentView(binding.rootView)
        // Edge-to-edge is turned on at the start of create, so the root view is padded here to
        // keep content clear of the system bars.
        binding.rootView.systemBarsPadding()

        // Any error on this stream is thrown again as an IllegalStateException that carries only
        // the error's toString.
        viewModel.viewState
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                {
                    // The state is stored before drawing, so the next click or back press reads
                    // the same introState that is on screen.
                    state = it
                    when (it.introState) {
                        IntroScreenState.INITIAL -> {
                            updateScreenState(
                                title = R.string.food_safety_evidenceUpload_intro_title,
                                icon = R.drawable.ic_food_safety_bags,
                                description = R.string.food_safety_evidenceUpload_intro_description,
                                buttonText = com.instacart.shopper.picking.utils.R.string.is_continue,
                                isLoading = it.isLoading,
                                showBackIcon = true
                            )
                        }

                        IntroScreenState.TOP_DOWN_VIEW -> {
                            updateScreenState(
                                title = R.string.food_safety_evidenceUpload_topDownView_title,
                                icon = R.drawable.ic_food_safety_bag_top_down,
                                description = R.string.food_safety_evidenceUpload_topDownView_description,
                                buttonText = R.string.text_take_photo,
                                isLoading = it.isLoading,
                                showBackIcon = true
                            )
                        }

                        IntroScreenState.SIDE_VIEW -> {
                            updateScreenState(
                                title = R.string.food_safety_evidenceUpload_sideView_title,
                                icon = R.drawable.ic_food_safety_bag_side_view,
                                description = R.string.food_safety_evidenceUpload_sideView_description,
                                buttonText = R.string.text_take_photo,
                                isLoading = it.isLoading,
                                showBackIcon = true
                            )
                        }

                        // The back arrow is hidden here, which matches the back callback doing
                        // nothing in REVIEW. isMapFirstExperienceEligible is checked once for the
                        // description and once for the button text, so both texts come from the
                        // same branch as long as it returns the same value both times.
                        IntroScreenState.REVIEW -> {
                            updateScreenState(
                                title = R.string.food_safety_evidenceUpload_review_title,
                                icon = R.drawable.ic_food_safety_bag_review,
                                description = if (featureApi.isMapFirstExperienceEligible()) {
                                    R.string.food_safety_evidenceUpload_review_description_shoptab
                                } else {
                                    R.string.food_safety_evidenceUpload_review_description_dashboard
                                },
                                buttonText = if (featureApi.isMapFirstExperienceEligible()) {
                                    R.string.food_safety_evidenceUpload_review_buttonText_shoptab
                                } else {
                                    R.string.food_safety_evidenceUpload_review_buttonText_dashboard
                                },
                                isLoading = it.isLoading,
                                showBackIcon = false
                            )
                        }
                    }
                },
                { throw IllegalStateException(it.toString()) }
            )
            .addTo(disposable)

        viewModel.viewEffects
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                {
                    when (it) {
                        is FoodSafetyEvidenceUploadIntroEffect.ShowDashboardEffect -> {
                            // Finishing after opening Home removes this screen, so back from Home
                            // does not come back to the intro.
                            startActivity(intentProvider.intentFor(Route.Home()))
                            finish()
                        }

                        is FoodSafetyEvidenceUploadIntroEffect.CloseScreenEffect -> {
                            finish()
                        }

                        is FoodSafetyEvidenceUploadIntroEffect.TakeTopDownPhotoEffect -> {
                            // Uses request code TOP_DOWN_VIEW_PHOTO_CAPTURE so that
                            // onActivityResult can tell this capture apart from the side capture.
                            startActivityForResult(
                                intentProvider.intentFor(
                                    CameraRoute(
                                        title = getString(R.string.training_evidenceUpload_coolerBag_topDown_title),
                                        cameraInstructions = getString(R.string.training_evidenceUpload_coolerBag_topDown_description)
                                    )
                                ),
                                TOP_DOWN_VIEW_PHOTO_CAPTURE
                            )
                        }

                        is FoodSafetyEvidenceUploadIntroEffect.TakeSidePhotoEffect -> {
                            startActivityForResult(
                                intentProvider.intentFor(
                                    CameraRoute(
                                        title = getString(R.string.training_evidenceUpload_coolerBag_side_title),
                                        cameraInstructions = getString(R.string.training_evidenceUpload_coolerBag_side_description)
                                    )
                                ),
                                SIDE_VIEW_PHOTO_CAPTURE
                            )
                        }
                    }
                },
                { throw IllegalStateException(it.toString()) }
            )
            .addTo(disposable)

        // Sent only after both streams have subscribers, so any state or effect this event causes
        // reaches a subscriber that is already attached.
        viewModel.processInput(
            FoodSafetyEvidenceUploadIntroEvent.ShowInitialViewEvent
        )
    }

    override fun inject(savedInstanceState: Bundle?, parent: TrainingInfoComponent.Parent) {
        // Builds the training info component from the app component and fills the injected fields
        val componentFactory = parent.trainingInfoComponent()
        // The cast throws ClassCastException if client is any other type. The same appComponent
        // then supplies intentProvider and featureApi below.
        val appComponent = componentFactory.client as ISAppComponentImpl
        val component = DaggerISAppComponent.TrainingInfoComponent_1d0a06ecImpl(appComponent)

        // Wraps the component's provider so the delegate on viewModel can build the view model
        // from it.
        vmFactory = ISViewModelFactory(component.foodSafetyEvidenceUploadIntroVMProvider)
        intentProvider = appComponent.intentProvider()
        featureApi = appComponent.iSFeatureApiImpl()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK) {
            // Takes the path of the first Uri in the "image_paths" list. A cancelled result,
            // missing extras, a missing or empty list, or a Uri with no path all leave imagePath
            // null, and then no event is sent.
            val imagePath = data?.extras
                ?.getParcelableArrayListCompat("image_paths", Uri::class.java)
                ?.firstOrNull()
                ?.path

            if (imagePath != null) {
                when (requestCode) {
                    // A top-down photo sends its path and advances to the side step. A side photo
                    // also sends the evidenceId from the current state, so the review event
                    // carries both the id and the path. Any other request code is ignored.
                    TOP_DOWN_VIEW_PHOTO_CAPTURE -> {
                        viewModel.processInput(
                            FoodSafetyEvidenceUploadIntroEvent.ShowSideViewEventV2(
                                imagePath
                            )
                        )
                    }

                    SIDE_VIEW_PHOTO_CAPTURE -> {
                        viewModel.processInput(
                            FoodSafetyEvidenceUploadIntroEvent.ShowReviewEventV2(
                                state.evidenceId,
                                imagePath
                            )
                        )
                    }
                }
            }
        }
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        // Adds the quick-help item. Its click is handled in onOptionsItemSelected.
        menuInflater.inflate(R.menu.quick_help, menu)
        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                // The toolbar arrow goes through the back dispatcher, so it follows the same
                // step-by-step rules as the system back button.
                onBackPressedDispatcher.onBackPressed()
                return true
            }

            // Opens the help center screen for the fixed screen name and grouping.
            R.id.is_action_quick_help -> {
                startActivity(
                    intentProvider.intentFor(
                        Route.HelpCenter.Screen(
                            screenName = "getting_started_insulated_bags",
                            grouping = "getting_started"
                        )
                    )
                )
                return true
            }
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onStart() {
        super.onStart()
        // throttleFirst passes on only the first click in each one-second window. For example,
        // taps at 0 ms and 400 ms send one event, and a tap at 1200 ms sends another. This keeps a
        // double tap from launching the camera twice.
        Observable.mergeArray(
            binding.foodSafetyIntroActions.clicks().map {
                // The event depends on introState at the moment of the click. For example, a click
                // during SIDE_VIEW sends TakeSidePhotoEvent with the evidenceId from the current
                // state.
                when (state.introState) {
                    IntroScreenState.INITIAL ->
                        FoodSafetyEvidenceUploadIntroEvent.ShowTopDownViewEvent

                    IntroScreenState.TOP_DOWN_VIEW ->
                        FoodSafetyEvidenceUploadIntroEvent.TakeTopDownPhotoEvent

                    IntroScreenState.SIDE_VIEW ->
                        FoodSafetyEvidenceUploadIntroEvent.TakeSidePhotoEvent(state.evidenceId)

                    IntroScreenState.REVIEW ->
                        FoodSafetyEvidenceUploadIntroEvent.ShowDashboardEvent
                }
            }.throttleFirst(1, TimeUnit.SECONDS, Schedulers.io())
        ).subscribe(
            viewModel::processInput,
            { error ->
                val contextRef = WeakReference<Context>(this)
                // The error is logged first. It is then passed to ISErrorController only if this
                // activity is an ErrorView.
                TimberLogger.w(error)
                // The safe cast gives null if the weak reference has been cleared or if the
                // activity does not implement ErrorView, and in that case only the log remains.
                val view = contextRef.get() as? ErrorView
                view?.run {
                    ISErrorController.handleError(error, this)
                }
            }
        ).addTo(uiDisposable)
    }

    fun updateScreenState(
        @StringRes title: Int,
        @DrawableRes icon: Int,
        @StringRes description: Int,
        @StringRes buttonText: Int,
        isLoading: Boolean,
        showBackIcon: Boolean
    ) {

        // Each call sets every visible field, so nothing from the previous step stays on screen.
        binding.foodSafetyIntroTitle.startLabel1.text = getString(title)
        binding.foodSafetyIntroImage.setImageDrawable(getDrawable(icon))
        binding.foodSafetyIntroContent.startLabel1.text = getString(description)
        binding.foodSafetyIntroActions.setButtonText(getString(buttonText))
        // The spinner and the main content are toggled opposite to each other, so exactly one of
        // them shows at a time.
        binding.foodSafetyLoading.isVisible = isLoading
        binding.foodSafetyNonLoadingComponents.isVisible = !isLoading

        // This runs on every render so the indicator always matches showBackIcon for the current
        // step.
        setSupportActionBar(binding.foodSafetyIntroToolbar)
        supportActionBar?.run {
            ISActionBarExt.setIndicator(this, Icon.ARROW_LEFT.resId, displayHomeAsUpEnabled = showBackIcon)
        }
    }

    companion object {
        /**
         * The two request codes only need to differ from each other and from any other code this
         * activity uses with startActivityForResult.
         */
        private const val TOP_DOWN_VIEW_PHOTO_CAPTURE = 240
        private const val SIDE_VIEW_PHOTO_CAPTURE = 241
    }

}
