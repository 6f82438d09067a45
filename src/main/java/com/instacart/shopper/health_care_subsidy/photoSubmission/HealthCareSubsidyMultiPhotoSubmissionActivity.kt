/*
 * A camera screen that takes one or more photos for a single evidence id and submits them through
 * HealthCareSubsidyMultiPhotoVM. Button clicks and relay events are merged into one stream that
 * feeds the view model's processInput. The view model's state stream drives the progress bar, and
 * its effect stream drives the result, the error and action sheets, camera start and preview
 * restart. Camera start needs a fixed order: onStart checks the permission, the grant sends a
 * StartCamera event, and the matching StartCamera effect binds the back camera to the PreviewView
 * that the lazy controller inflated.
 */
package com.instacart.shopper.health_care_subsidy.photoSubmission

import android.os.Bundle
import android.util.Log
import android.view.View
import android.view.ViewStub
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.ProgressBar
import androidx.camera.core.CameraSelector
import androidx.camera.view.PreviewView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.viewbinding.ViewBindings
import com.instacart.design.atoms.Text
import com.instacart.design.compose.atoms.icons.internal.IconResourceImpl
import com.instacart.design.sheet.Label
import com.instacart.design.sheet.action.ActionSheet
import com.instacart.design.sheet.information.InformationSheet
import com.instacart.telvaren.v2.DaggerISAppComponent
import com.instacart.telvaren.v2.view.dialog.ISDialogManagerLifecycle
import com.instacart.telvaren.v2.view.dialog.ISDialogManagerLifecycleFactory
import com.instacart.shopper.BaseActivity
import com.instacart.shopper.batch_accept_iss.DaggerBatchAcceptISSComponent
import com.instacart.shopper.camera.legacy.CameraApiFactoryImpl
import com.instacart.shopper.camera.legacy.CameraApiImpl
import com.instacart.shopper.core.utils.android.ext.cacheDirSafely
import com.instacart.shopper.core.utils.android.ext.toast
import com.instacart.shopper.dialog.ISDialogManager
import com.instacart.shopper.dialog.ISDialogManagerLifecycleIFace
import com.instacart.shopper.earnings.health.care.subsidy.impl.R
import com.instacart.shopper.earnings.health.care.subsidy.impl.databinding.ActivityHealthCareMultiPhotoSubmissionBinding
import com.instacart.shopper.edge.to.edge.SystemBarForegroundColor
import com.instacart.shopper.edge.to.edge.enableEdgeToEdgeShopper
import com.instacart.shopper.edge.to.edge.windowInsetsPadding
import com.instacart.shopper.health_care_subsidy.HealthCareSubsidyAnalyticsImpl_Factory
import com.instacart.shopper.health_care_subsidy.HealthCareSubsidyComponent
import com.instacart.shopper.health_care_subsidy.photoSubmission.HealthCareSubsidyMultiPhotoEvent.CancelClick
import com.instacart.shopper.health_care_subsidy.photoSubmission.HealthCareSubsidyMultiPhotoEvent.CreateCamera
import com.instacart.shopper.health_care_subsidy.photoSubmission.HealthCareSubsidyMultiPhotoEvent.DestroyCamera
import com.instacart.shopper.health_care_subsidy.photoSubmission.HealthCareSubsidyMultiPhotoEvent.RetakeClick
import com.instacart.shopper.health_care_subsidy.photoSubmission.HealthCareSubsidyMultiPhotoEvent.SubmitClick
import com.instacart.shopper.health_care_subsidy.photoSubmission.HealthCareSubsidyMultiPhotoEvent.TakePhotoClick
import com.instacart.shopper.log.Codeowner_sharedshopper_earnings_health_care_subsidyimpl
import com.instacart.shopper.log.Logger
import com.instacart.shopper.log.Team
import com.instacart.shopper.log.TimberLogger
import com.instacart.shopper.log.teamTimberLoggers
import com.instacart.shopper.permissions.ISPermissionHelper
import com.instacart.shopper.permissions.ISPermissionListener
import com.instacart.shopper.roulette.RouletteApi
import com.telvaren.mvi.ISViewModelFactory
import com.telvaren.mvi.ext.ViewModelDelegate
import com.jakewharton.rxbinding4.view.clicks
import com.jakewharton.rxrelay3.PublishRelay
import dagger.internal.InstanceFactory
import dagger.internal.Preconditions
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.kotlin.addTo

class HealthCareSubsidyMultiPhotoSubmissionActivity :
    BaseActivity<HealthCareSubsidyComponent.Parent>(),
    ISPermissionListener {

    /**
     * Reading this property first creates the lazy lifecycle manager, then returns the dialog
     * manager it holds.
     */
    override val dialogManager: ISDialogManager? get() = lifecycleDialogManager.dialogManager
    private val lifecycleDialogManager: ISDialogManagerLifecycleIFace by lazy {
        // The factory wraps this activity in a lifecycle-aware dialog manager.
        dialogManagerLifecycleFactory.let { ISDialogManagerLifecycle(this) }
    }

    lateinit var cameraApiFactory: CameraApiFactoryImpl
    lateinit var rouletteApi: RouletteApi
    /**
     * Assigned in inject; the view model delegate reads it through a lambda, so it is only needed
     * on the view model's first access.
     */
    lateinit var vmFactory: ISViewModelFactory<HealthCareSubsidyMultiPhotoVM>
    lateinit var dialogManagerLifecycleFactory: ISDialogManagerLifecycleFactory
    private val viewModel: HealthCareSubsidyMultiPhotoVM by ViewModelDelegate(
        HealthCareSubsidyMultiPhotoVM::class.java,
        { vmFactory },
        false
    )
    /**
     * Carries events that come from sheets, permission callbacks and onCreate; it is merged with
     * camera-button clicks. As a PublishRelay it drops anything accepted before the merge is
     * subscribed.
     */
    private val events = PublishRelay.create<HealthCareSubsidyMultiPhotoEvent>()
    /**
     * Holds the state, effect and input subscriptions; onDestroy clears it.
     */
    private val disposables = CompositeDisposable()
    private val permissionHelper = ISPermissionHelper.buildCameraHelper(this, this, false)

    /**
     * NONE skips synchronization, so the binding must only be touched from the main thread, which
     * holds for every use in this class.
     */
    private val binding: ActivityHealthCareMultiPhotoSubmissionBinding by lazy(LazyThreadSafetyMode.NONE) {
        val root = layoutInflater.inflate(R.layout.activity_health_care_multi_photo_submission, null, false)
        // Binds the required child views; the id of the first missing one is reported.
        var id = R.id.healthCare_multiPhoto_2_cameraFrame
        val cameraFrame = ViewBindings.findChildViewById<ImageView>(root, id)
        if (cameraFrame != null) {
            id = R.id.healthCare_multiPhoto_2_cameraView_stub
            val cameraViewStub = ViewBindings.findChildViewById<ViewStub>(root, id)
            if (cameraViewStub != null) {
                id = R.id.healthCare_multiPhoto_cameraButton
                val cameraButton = ViewBindings.findChildViewById<ImageButton>(root, id)
                if (cameraButton != null) {
                    id = R.id.healthCare_multiPhoto_close
                    val closeButton = ViewBindings.findChildViewById<ImageButton>(root, id)
                    if (closeButton != null) {
                        id = R.id.healthCare_multiPhoto_divider
                        // The divider is required to exist but is not kept in the binding.
                        if (ViewBindings.findChildViewById<View>(root, id) != null) {
                            id = R.id.healthCare_multiPhoto_progress
                            val progress = ViewBindings.findChildViewById<ProgressBar>(root, id)
                            if (progress != null) {
                                // The root is cast to ConstraintLayout, so a layout with a
                                // different root type throws ClassCastException here.
                                return@lazy ActivityHealthCareMultiPhotoSubmissionBinding(
                                    root as ConstraintLayout,
                                    cameraFrame,
                                    cameraViewStub,
                                    cameraButton,
                                    closeButton,
                                    progress
                                )
                            }
                        }
                    }
                }
            }
        }
        // Reached when any lookup above returns null; id then still holds the id that failed,
        // which resolves to its resource name.
        throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(id))
    }

    /**
     * Creating the controller inflates the camera stub and stores the PreviewView as a side
     * effect, so healthCareMultiPhotoCameraXView is null until something first reads controller.
     */
    private val controller: PhotoController by lazy {
        val stub = binding.healthCareMultiPhoto2CameraViewStub
        healthCareMultiPhotoCameraXView = stub.inflate() as? PreviewView
        PhotoController(
            // The factory builds a camera API bound to this activity.
            cameraApiFactory.let { CameraApiImpl(this) }
        )
    }

    /**
     * Stays null if the inflated stub is not a PreviewView, because of the safe cast.
     */
    private var healthCareMultiPhotoCameraXView: PreviewView? = null

    override fun inject(savedInstanceState: Bundle?, parent: HealthCareSubsidyComponent.Parent) {
        val switchingProvider = DaggerISAppComponent.AchievementProgramDetailsComponentImpl.SwitchingProvider(parent, 2)
        val clientMonitoringProvider = DaggerBatchAcceptISSComponent.BatchAcceptISSComponentImpl.ClientMonitoringProvider(parent, 1)
        val analyticsFactory = HealthCareSubsidyAnalyticsImpl_Factory(clientMonitoringProvider)
        // The evidence id comes from the launching intent and is handed to the view model factory
        // as a fixed instance.
        val evidenceId = intent.getStringExtra("evidence_id")
        // Without an evidence id nothing is injected.
        if (evidenceId != null) {
            // Throws NullPointerException if no cache directory can be obtained, before any field
            // is assigned.
            val cacheDir = Preconditions.checkNotNull(application.cacheDirSafely)
            val vmProvider = HealthCareSubsidyMultiPhotoVM_Factory(
                InstanceFactory.create(cacheDir),
                InstanceFactory.create(evidenceId),
                analyticsFactory,
                switchingProvider
            )
            cameraApiFactory = parent.cameraApiFactory()
            vmFactory = ISViewModelFactory(vmProvider)
            dialogManagerLifecycleFactory = parent.dialogManagerLifecycleFactory()
            rouletteApi = Preconditions.checkNotNullFromComponent(parent.rouletteApi())
        }
    }

    /**
     * Edge-to-edge is set up before super.onCreate and before the content view is set.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        enableEdgeToEdgeShopper(SystemBarForegroundColor.Light, SystemBarForegroundColor.Light)
        super.onCreate(savedInstanceState)
        setContentView(binding.rootView)

        val team: Team? = Codeowner_sharedshopper_earnings_health_care_subsidyimpl.CODEOWNER

        // The map lookup is asserted non-null, so a team with no entry in teamTimberLoggers throws
        // instead of falling back to TimberLogger.
        val stateLogger: Logger = if (team != null) teamTimberLoggers[team]!! else TimberLogger
        viewModel.viewState
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ state ->
                binding.healthCareMultiPhotoProgress.isVisible = state.isLoading
                // While loading, the progress bar shows and the shutter is disabled, so the click
                // stream below emits nothing during a pending operation.
                binding.healthCareMultiPhotoCameraButton.isEnabled = !state.isLoading
            }, { stateLogger.w(it) })
            .addTo(disposables)

        val effectsLogger: Logger = if (team != null) teamTimberLoggers[team]!! else TimberLogger
        viewModel.viewEffects
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ effect ->
                when (effect) {
                    is HealthCareSubsidyMultiPhotoEffect.EvidenceSubmittedEffect -> {
                        // RESULT_OK tells the caller that the evidence was submitted; every other
                        // exit finishes with the default result.
                        setResult(RESULT_OK)
                        finish()
                    }
                    is HealthCareSubsidyMultiPhotoEffect.Error -> {
                        val errorLogger: Logger = if (team != null) teamTimberLoggers[team]!! else TimberLogger
                        errorLogger.w(effect.error)
                        // The title and message come from the effect's string resources; both
                        // button callbacks are empty, so dismissing the sheet only closes it.
                        InformationSheet(
                            null,
                            Label(Text.fromResource(effect.titleStringRes)),
                            Label(Text.fromResource(effect.messageStringRes)),
                            null,
                            {},
                            Label(Text.fromResource(com.instacart.shopper.core.utils.android.R.string.ok)),
                            {},
                            null,
                            null,
                            true,
                            null,
                            null
                        ).show(this)
                    }
                    is HealthCareSubsidyMultiPhotoEffect.PhotoCaptured -> {
                        // The shutter stays hidden while the sheet is open; a ShowCameraView
                        // effect shows it again.
                        binding.healthCareMultiPhotoCameraButton.isVisible = false
                        val actions = listOf(
                            ActionSheet.Action(
                                Label(Text.fromResource(effect.retakeResId)),
                                ActionSheet.Icon(IconResourceImpl(R.drawable.ic_retry))
                            ) {
                                // Retake passes the captured file so the view model can act on
                                // that photo; the next action passes null instead, for an
                                // additional photo.
                                events.accept(RetakeClick(controller, effect.file))
                            },
                            ActionSheet.Action(
                                Label(Text.fromResource(effect.addAnotherResId)),
                                ActionSheet.Icon(IconResourceImpl(R.drawable.ic_camera))
                            ) {
                                events.accept(RetakeClick(controller, null))
                            },
                            ActionSheet.Action(
                                Label(Text.fromResource(effect.submitResId)),
                                ActionSheet.Icon(IconResourceImpl(R.drawable.ic_submit))
                            ) { events.accept(SubmitClick()) }
                        )
                        // The list built above always has three entries, so neither warning fires
                        // as written.
                        if (actions.size < 2) {
                            Log.w("Action Sheet", "Please use at least two items")
                        }
                        if (actions.size > 5) {
                            Log.w("Action Sheet", "Only the first 5 items will be shown. Consider using a Selection Sheet.")
                        }
                        // The title is a plural string for imageCount; for example, an imageCount
                        // of 2 picks the plural form for two and fills the count in with 2.
                        ActionSheet(
                            actions,
                            Label(
                                Text.value(
                                    resources.getQuantityString(
                                        com.instacart.shopper.core.utils.android.R.plurals.is_photos,
                                        effect.imageCount,
                                        effect.imageCount
                                    )
                                )
                            ),
                            Label(Text.fromResource(com.telvaren.coreui.R.string.is_cancel)),
                            { events.accept(CancelClick()) },
                            true
                        ).show(this)
                    }
                    is HealthCareSubsidyMultiPhotoEffect.StartCamera -> {
                        // The view is non-null here because onPermissionGranted reads controller
                        // before this effect, which inflates the stub; if it were still null, the
                        // camera would not be initialized.
                        healthCareMultiPhotoCameraXView?.let { cameraXView ->
                            controller.cameraApi?.initialize(
                                this,
                                cameraXView,
                                CameraSelector.DEFAULT_BACK_CAMERA
                            )
                        }
                    }
                    is HealthCareSubsidyMultiPhotoEffect.ShowCameraView -> {
                        // Restarts the preview after it was frozen for capture, then shows the
                        // shutter again.
                        controller.cameraApi?.restartPreview()
                        binding.healthCareMultiPhotoCameraButton.isVisible = true
                    }
                    is HealthCareSubsidyMultiPhotoEffect.Cancel -> finish()
                }
            }, { effectsLogger.w(it) })
            .addTo(disposables)

        // For each click, the current frame is first frozen into the camera frame ImageView, then
        // a TakePhotoClick carrying the controller is emitted.
        val uiInputs = binding.healthCareMultiPhotoCameraButton.clicks()
            .map {
                controller.cameraApi?.freezeFrame(binding.healthCareMultiPhoto2CameraFrame)
                TakePhotoClick(controller)
            }

        val inputLogger: Logger = if (team != null) teamTimberLoggers[team]!! else TimberLogger
        // Both sources reach the view model only through this one subscription, in the order they
        // arrive.
        Observable.mergeArray<HealthCareSubsidyMultiPhotoEvent>(uiInputs, events)
            .subscribe({ input -> viewModel.processInput(input) }, { inputLogger.w(it) })
            .addTo(disposables)

        // Sent only after the merge above is subscribed; sent earlier, the PublishRelay would drop
        // it.
        events.accept(CreateCamera())

        binding.healthCareMultiPhotoClose.apply {
            // Close finishes directly, with no event to the view model.
            setOnClickListener { finish() }
            windowInsetsPadding(1)
        }

        binding.healthCareMultiPhotoCameraButton.windowInsetsPadding(2)
    }

    override fun onDestroy() {
        permissionHelper.dispose()
        // Once the subscriptions are cleared, events no longer reach the view model, so
        // DestroyCamera is passed to processInput directly.
        disposables.clear()
        viewModel.processInput(DestroyCamera())
        super.onDestroy()
    }

    override fun onStart() {
        super.onStart()
        // This runs on every start, so a permission revoked while the app was in the background is
        // checked again.
        permissionHelper.checkForPermission()
    }

    override fun onPermissionDenied(permission: String) {
        // Without camera access the screen cannot work, so it shows a toast and closes.
        toast(com.instacart.shopper.permissions.R.string.is_camera_permission_needed_dialog_message_inapp)
        finish()
    }

    override fun onPermissionGranted(permission: String) {
        // Building the event reads controller, which forces the lazy inflation of the camera view
        // before the view model answers with StartCamera.
        events.accept(HealthCareSubsidyMultiPhotoEvent.StartCamera(controller))
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        // The helper returns true when it consumed the result; only unhandled results fall through
        // to the default handling.
        if (!permissionHelper.onRequestPermissionsResult(requestCode, permissions, grantResults)) {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        }
    }

    companion object
}
