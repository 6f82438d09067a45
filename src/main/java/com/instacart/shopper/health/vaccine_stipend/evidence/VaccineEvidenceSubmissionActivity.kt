/*
 * Runs a camera screen where the user photographs vaccine evidence and then chooses whether to
 * retake the photo, add more photos or submit. Button clicks, back presses and sheet choices
 * become events on a relay that feeds the view model's processInput. The view model's state drives
 * the progress indicator, and its one-off effects close the screen, restart the preview, show an
 * error sheet or show the post-capture options. inject must set the factory fields before onCreate
 * touches the view model. The camera is created lazily once permission is granted.
 */
package com.instacart.shopper.health.vaccine_stipend.evidence

import android.os.Bundle
import android.util.Log
import androidx.activity.addCallback
import androidx.camera.core.CameraSelector
import androidx.core.view.WindowInsetsCompat.Type
import androidx.core.view.isVisible
import androidx.lifecycle.Lifecycle
import com.instacart.design.R as DesignR
import com.instacart.design.atoms.Text
import com.instacart.design.compose.atoms.icons.Icons
import com.instacart.design.sheet.Label
import com.instacart.design.sheet.action.ActionSheet
import com.instacart.design.sheet.information.InformationSheet
import com.instacart.design.view.setOnClick
import com.instacart.telvaren.v2.DaggerISAppComponent
import com.instacart.shopper.BaseActivity
import com.instacart.shopper.analytics.AnalyticsEvent
import com.instacart.shopper.analytics.Trackable
import com.instacart.shopper.camera.legacy.CameraApi
import com.instacart.shopper.camera.legacy.CameraApiFactoryImpl
import com.instacart.shopper.camera.legacy.CameraApiImpl
import com.instacart.shopper.core.errors.R as ErrorsR
import com.instacart.shopper.core.utils.android.R as CoreUtilsR
import com.instacart.shopper.core.utils.android.ext.getCacheDirSafely
import com.instacart.shopper.core.utils.android.ext.toast
import com.instacart.shopper.edge.to.edge.SystemBarForegroundColor
import com.instacart.shopper.edge.to.edge.enableEdgeToEdgeShopper
import com.instacart.shopper.edge.to.edge.windowInsetsPadding
import com.instacart.shopper.health.impl.R
import com.instacart.shopper.health.impl.databinding.ActivityVaccineEvidenceBinding
import com.instacart.shopper.health.vaccine_stipend.VaccineStipendParent
import com.instacart.shopper.health.vaccine_stipend.data.VaccineStipendDataModule
import com.instacart.shopper.log.Codeowner_sharedshopper_healthimpl
import com.instacart.shopper.log.Logger
import com.instacart.shopper.log.Team
import com.instacart.shopper.log.teamTimberLoggers
import com.instacart.shopper.log.TimberLogger
import com.instacart.shopper.moshi.serialization.MoshiSerializer
import com.instacart.shopper.network.extractBackendError
import com.instacart.shopper.permissions.R as PermissionsR
import com.instacart.shopper.permissions.cameraPermissionObserver
import com.instacart.shopper.rx_lifecycle.LifecycleDisposable
import com.telvaren.coreui.R as CoreUiR
import com.telvaren.coreui.extensions.setImageDrawableWithTint
import com.telvaren.mvi.ISViewModelFactory
import com.telvaren.mvi.ext.ViewModelDelegate
import com.jakewharton.rxrelay3.PublishRelay
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.kotlin.plusAssign

class VaccineEvidenceSubmissionActivity : BaseActivity<VaccineStipendParent>(), Trackable {

    /**
     * Inflated on first access without synchronisation, so it must only be touched on the main
     * thread, as onCreate and the permission callback do.
     */
    private val binding by lazy(LazyThreadSafetyMode.NONE) { ActivityVaccineEvidenceBinding.inflate(layoutInflater) }
    /**
     * Built through createViewModel, which reads vmFactory, so the first access must come after
     * inject; the first access happens in onCreate's subscriptions.
     */
    private val viewModel: VaccineEvidenceSubmissionVM by ViewModelDelegate(
        VaccineEvidenceSubmissionVM::class.java,
        { ISViewModelFactory { createViewModel() } },
        false,
    )
    /**
     * Every subscription made in onCreate is added here, and the container is handed to
     * LifecycleDisposable for the ON_DESTROY event.
     */
    private val disposable = CompositeDisposable().apply {
        LifecycleDisposable(this@VaccineEvidenceSubmissionActivity, Lifecycle.Event.ON_DESTROY, this)
    }
    /**
     * Set in inject; reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var legacyCameraFactory: CameraApiFactoryImpl
    /**
     * A PublishRelay keeps no history, so any event accepted before onCreate subscribes is
     * dropped; being a relay, it never terminates with an error.
     */
    private val eventsRelay = PublishRelay.create<VaccineEvidenceSubmissionEvent>()
    /**
     * Not created until permission is granted, a photo is taken or a preview restart arrives.
     */
    private val cameraApi: CameraApi by lazy {
        // The camera factory has to be injected before the camera is created
        legacyCameraFactory.run { CameraApiImpl(this@VaccineEvidenceSubmissionActivity) }
    }
    lateinit var vmFactory: VaccineEvidenceSubmissionVM.Factory
    lateinit var serializer: MoshiSerializer

    /**
     * Runs during construction, so both the permission handling and the back callback are
     * registered before any lifecycle callback runs.
     */
    init {
        cameraPermissionObserver {
            granted {
                // Binds the back camera's preview to the evidenceCamera view; this may be the
                // first access to binding, which then inflates it.
                cameraApi.initialize(
                    this@VaccineEvidenceSubmissionActivity,
                    binding.evidenceCamera,
                    CameraSelector.DEFAULT_BACK_CAMERA,
                )
            }
            // Without camera access the screen has no use, so it explains why and closes.
            denied {
                toast(PermissionsR.string.permission_dialog_content_camera)
                finish()
            }
        }

        // The callback is always enabled, so system back never finishes the activity directly; the
        // view model decides, and the screen closes only through the CloseScreen effect.
        onBackPressedDispatcher.addCallback(this) {
            eventsRelay.accept(VaccineEvidenceSubmissionEvent.ClickBack())
        }
    }

    /**
     * Builds a new stipend component from the parent's app component and a fresh data module, then
     * fills all three lateinit fields.
     */
    override fun inject(savedInstanceState: Bundle?, parent: VaccineStipendParent) {
        val componentFactory = parent.vaccineStipendComponent()
        val dataModule = VaccineStipendDataModule()
        val appComponent = componentFactory.iSAppComponentImpl
        val stipendComponent = DaggerISAppComponent.VaccineStipendComponentImpl(appComponent, dataModule)
        legacyCameraFactory = CameraApiFactoryImpl()
        vmFactory = stipendComponent.factoryProvider.get()
        serializer = appComponent.moshiSerializer()
    }

    private fun createViewModel(): VaccineEvidenceSubmissionVM {
        // The view model gets the application's cache directory from getCacheDirSafely.
        return vmFactory.create(application.getCacheDirSafely())
    }

    // Logger of the owning team, or the default logger when no team is set
    private fun teamLogger(): Logger {
        val team: Team? = Codeowner_sharedshopper_healthimpl.CODEOWNER
        // The !! means a non-null team with no entry in teamTimberLoggers throws rather than
        // falling back to TimberLogger.
        return if (team != null) teamTimberLoggers[team]!! else TimberLogger
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Called before super.onCreate so the window is set up for edge-to-edge drawing before any
        // content is attached.
        enableEdgeToEdgeShopper(SystemBarForegroundColor.Light, SystemBarForegroundColor.Light)
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        binding.btnBack.apply {
            setImageDrawableWithTint(Icons.Close.toDrawable(context, null), DesignR.color.ds_content_white)
            setOnClick {
                // Goes through the dispatcher, so the close icon follows the same ClickBack path
                // as system back.
                onBackPressedDispatcher.onBackPressed()
            }
            // Content is drawn under the system bars, so the button is padded by the status-bar
            // insets; the photo button below uses the navigation-bar insets.
            windowInsetsPadding(Type.statusBars())
        }
        binding.btnTakePhoto.apply {
            setOnClick {
                // The frame is frozen first so the preview stops visibly; the camera is then
                // passed inside the event so the view model can capture from it.
                cameraApi.freezeFrame(binding.evidenceCameraFrame)
                eventsRelay.accept(VaccineEvidenceSubmissionEvent.TakePhoto(cameraApi))
            }
            windowInsetsPadding(Type.navigationBars())
        }
        val logger = teamLogger()
        // Subscription errors are only logged. Relay events are delivered on whatever thread
        // called accept, which is the main thread for clicks.
        disposable += eventsRelay.subscribe({ viewModel.processInput(it) }, { logger.w(it) })

        // Only isProcessing is rendered; the state's other contents have no effect on this screen.
        disposable += viewModel.viewState
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ state -> binding.evidenceProgress.isVisible = state.isProcessing }, { logger.w(it) })

        disposable += viewModel.viewEffects
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                when (it) {
                    is VaccineEvidenceSubmissionEffect.CloseScreen -> finish()
                    is VaccineEvidenceSubmissionEffect.RestartPreview -> cameraApi.restartPreview()
                    is VaccineEvidenceSubmissionEffect.RenderError -> {
                        // Turns the throwable into a backend error with the injected serializer;
                        // when it has no message, the sheet falls back to the generic network
                        // error text.
                        val backendError = it.throwable.extractBackendError(serializer)
                        teamLogger().tag("vaccine-stipend").w(backendError)

                        InformationSheet(
                            null,
                            null,
                            Label(Text.value(backendError.message ?: getString(ErrorsR.string.error_network_message))),
                            null,
                            {},
                            Label(Text.fromResource(CoreUtilsR.string.ok)),
                            {},
                            null,
                            null,
                            true,
                            null,
                            null,
                        ).show(this@VaccineEvidenceSubmissionActivity)
                            .setOnDismissListener {
                                // Fires whenever the sheet closes, for whatever reason, so the
                                // view model always learns the error was acknowledged.
                                eventsRelay.accept(VaccineEvidenceSubmissionEvent.DismissError())
                            }
                    }
                    is VaccineEvidenceSubmissionEffect.ShowPostCaptureOptions -> {
                        // RetakePhoto carries the effect's file so the view model knows which
                        // capture to replace. The submit label is pluralised by fileCount, so one
                        // photo and three photos can read differently.
                        val options = listOf(
                            ActionSheet.Action(
                                Label(Text.fromResource(R.string.evidence_retake_photo)),
                                ActionSheet.Icon(Icons.Refund),
                                { eventsRelay.accept(VaccineEvidenceSubmissionEvent.RetakePhoto(it.file)) },
                            ),
                            ActionSheet.Action(
                                Label(Text.fromResource(R.string.evidence_add_more)),
                                ActionSheet.Icon(Icons.Camera),
                                { eventsRelay.accept(VaccineEvidenceSubmissionEvent.AddAnotherPhoto()) },
                            ),
                            ActionSheet.Action(
                                Label(Text.value(
                                    resources.getQuantityText(R.plurals.evidence_submit_photo, it.fileCount)
                                )),
                                ActionSheet.Icon(Icons.Confirm),
                                { eventsRelay.accept(VaccineEvidenceSubmissionEvent.ClickSubmit()) },
                            ),
                        )
                        if (options.size < 2) {
                            Log.w("Action Sheet", "Please use at least two items")
                        }
                        if (options.size > 5) {
                            Log.w("Action Sheet", "Only the first 5 items will be shown. Consider using a Selection Sheet.")
                        }
                        // The title shows the photo count. For example, a fileCount of 2 picks the
                        // plural form and formats 2 into it. Cancelling sends ClickBack, the same
                        // event as the back button.
                        ActionSheet(
                            options,
                            Label(Text.value(resources.getQuantityString(CoreUtilsR.plurals.is_photos, it.fileCount, it.fileCount))),
                            Label(Text.fromResource(CoreUiR.string.is_cancel)),
                            { eventsRelay.accept(VaccineEvidenceSubmissionEvent.ClickBack()) },
                            true,
                        ).show(this)
                    }
                }
            }, { logger.w(it) })
    }

    override fun screenEvent(category: String): AnalyticsEvent {
        // Concatenates to the screen name health.vaccine_stipend.evidence_submission, paired with
        // the caller's category.
        return AnalyticsEvent("health.vaccine_stipend." + "evidence_submission", category)
    }
}
