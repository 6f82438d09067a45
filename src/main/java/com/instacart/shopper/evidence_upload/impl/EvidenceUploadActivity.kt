/*
 * Hosts a single-shot camera screen that captures one evidence photo and passes it to an injected
 * view model. inject reads the id and image type extras to build the view model factory, and it
 * closes the screen if either extra is missing. onCreate then binds the camera widget and wires
 * three streams. Camera callbacks become Events that a relay pushes into vm.processInput, view
 * states switch between the camera and loading views, and effects either show errors or close the
 * activity. All subscriptions are collected in one CompositeDisposable that is tied to ON_DESTROY.
 */
package com.instacart.shopper.evidence_upload.impl

import android.annotation.SuppressLint
import android.content.pm.ActivityInfo
import android.net.Uri
import android.os.Bundle
import androidx.core.view.isVisible
import androidx.lifecycle.Lifecycle
import com.instacart.design.compose.atoms.colors.ColorSpec
import com.instacart.design.compose.atoms.icons.Icons
import com.instacart.design.organisms.camera.CameraListener
import com.instacart.design.organisms.camera.CaptureMode
import com.instacart.design.organisms.camera.Frame
import com.instacart.design.organisms.camera.RenderModel
import com.instacart.shopper.BaseActivity
import com.instacart.shopper.core.errors.showError
import com.instacart.shopper.core.utils.android.ext.addCallbackWithResult
import com.instacart.shopper.core.utils.android.ext.toast
import com.instacart.shopper.edge.to.edge.enableEdgeToEdgeShopper
import com.instacart.shopper.edge.to.edge.systemBarsPadding
import com.instacart.shopper.evidence.upload.impl.R
import com.instacart.shopper.evidence.upload.impl.databinding.ActivityEvidenceUploadBinding
import com.instacart.shopper.log.Codeowner_sharedshopper_evidence_uploadimpl
import com.instacart.shopper.log.Logger
import com.instacart.shopper.log.Team
import com.instacart.shopper.log.TimberLogger
import com.instacart.shopper.log.teamTimberLoggers
import com.instacart.shopper.permissions.R as PermissionsR
import com.instacart.shopper.permissions.cameraPermissionObserver
import com.instacart.shopper.rx_lifecycle.LifecycleDisposable
import com.telvaren.mvi.ISViewModelFactory
import com.telvaren.mvi.ext.ViewModelDelegate
import com.jakewharton.rxrelay3.PublishRelay
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.kotlin.plusAssign
import java.io.File

internal class EvidenceUploadActivity : BaseActivity<EvidenceUploadParent>() {
    /**
     * Set only by inject, and only when both extras are present; vm gets it through the lambda, so
     * vm is not touched on the finishing path.
     */
    lateinit var vmFactory: ISViewModelFactory<EvidenceUploadVM>
    val vm: EvidenceUploadVM by ViewModelDelegate(EvidenceUploadVM::class.java, { vmFactory }, false)
    /**
     * Collects every subscription made in onCreate; init hands it to LifecycleDisposable for
     * ON_DESTROY.
     */
    val disposables = CompositeDisposable()

    /**
     * Assigned in onCreate; the permission and back callbacks registered in init read it when they
     * run.
     */
    lateinit var binding: ActivityEvidenceUploadBinding

    /**
     * A PublishRelay emits only to current subscribers, so events accepted before onCreate
     * subscribes are lost.
     */
    private val events = PublishRelay.create<Event>()

    private val listener = object : CameraListener {
        override fun onMaxPhotosCaptured() {
            //no-op
        }

        override fun onPhotoCaptured(photoUri: Uri) {
            //no-op.
        }

        // Only the first URI is used, matching SingleShot capture; an empty list or a URI without
        // a path throws here.
        override fun onPhotosSubmitted(uris: ArrayList<Uri>) {
            events.accept(PhotoSubmittedEvent(File(uris[0].path!!)))
        }

        override fun onError(message: String?, throwable: Throwable?) {
            // The message wins: message "x" with any throwable sends IllegalStateException("x")
            // and drops the throwable. With no message the throwable is passed as is, and with
            // neither a bare IllegalStateException is sent.
            events.accept(PhotoSubmittedErrorEvent(message?.let { IllegalStateException(it) } ?: throwable ?: IllegalStateException()))
        }
    }

    /**
     * Runs at construction, before onCreate, so these registrations exist early while their bodies
     * run later.
     */
    init {
        LifecycleDisposable(this, Lifecycle.Event.ON_DESTROY, disposables)

        // The camera starts only after the permission is granted; a denial shows a toast and
        // closes the screen.
        cameraPermissionObserver {
            granted {
                binding.camera.startCamera()
            }

            denied {
                toast(PermissionsR.string.permission_dialog_content_camera)
                finish()
            }
        }

        // Back presses, including those from the nav bar close icon, go to the camera widget.
        onBackPressedDispatcher.addCallbackWithResult(this) {
            binding.camera.onBackPressed()
        }
    }

    // Team logger of this module's code owner, or the plain Timber logger when there is none
    private fun codeownerLogger(): Logger {
        val team: Team? = Codeowner_sharedshopper_evidence_uploadimpl.CODEOWNER
        return if (team != null) teamTimberLoggers[team]!! else TimberLogger
    }

    /**
     * A missing id or image_type extra is logged and the activity finishes without vmFactory being
     * set, which onCreate then detects through isFinishing. Otherwise both values build the
     * component, and its provider backs the factory.
     */
    override fun inject(savedInstanceState: Bundle?, buildParent: EvidenceUploadParent) {
        val id = intent.getStringExtra("id")
        val imageType = intent.getStringExtra("image_type")
        if (id == null || imageType == null) {
            codeownerLogger().e(IllegalArgumentException("Either id: $id or type: $imageType is null"))
            finish()
            return
        }
        vmFactory = ISViewModelFactory(
            buildParent.evidenceUploadComponent()
                .build(id = id, imageType = imageType)
                .evidenceUploadVMProvider
        )
    }

    /**
     * Silences the lint warning for the fixed portrait orientation set below.
     */
    @SuppressLint("SourceLockedOrientationActivity")
    override fun onCreate(savedInstanceState: Bundle?) {
        enableEdgeToEdgeShopper()
        super.onCreate(savedInstanceState)
        // Closed by inject (no id or image type): there is no view model to bind.
        if (isFinishing) return
        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        binding = ActivityEvidenceUploadBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Pads the root so content clears the system bars once edge-to-edge is on.
        binding.rootView.systemBarsPadding()

        val navBarTitle = intent.getStringExtra("title")
        binding.navBar.apply {
            setTitle(navBarTitle)
            isCollapsed = true
            setNavigationIcon(Icons.Close)
            setNavigationOnClickListener {
                onBackPressedDispatcher.onBackPressed()
            }
        }

        // Left null when the body extra is absent.
        val instructions = intent.getStringExtra("body")?.let { RenderModel.CameraInstructions(it, null) }
        binding.camera.bind(
            RenderModel(
                cameraInstruction = instructions,
                captureInstructions = null,
                retakeButtonText = getString(R.string.text_retake),
                submitButtonText = getString(R.string.text_submit),
                submitButtonColor = ColorSpec.BrandPrimaryRegular,
                cameraListener = listener,
                lifecycleOwner = this,
                frame = Frame.NONE,
                captureMode = CaptureMode.SingleShot(null)
            )
        )

        val inputLogger = codeownerLogger()
        // Events reach processInput on whichever thread called accept; an error ends this
        // subscription after it is logged.
        disposables += events.subscribe(vm::processInput) { inputLogger.e(it) }

        val stateLogger = codeownerLogger()
        // Moved to the main thread because render changes view visibility.
        disposables += vm.viewState.observeOn(AndroidSchedulers.mainThread()).subscribe(::render) { stateLogger.e(it) }

        val effectLogger = codeownerLogger()
        disposables += vm.viewEffects.observeOn(AndroidSchedulers.mainThread()).subscribe({ effect ->
            if (effect is ErrorEffect) {
                // orEmpty turns a null message into an empty string, so the contains checks below
                // never see null.
                val message = effect.error.message.orEmpty()
                val cause = effect.error.cause?.message.orEmpty()
                // Checks both the error and its cause. For example, a wrapper whose cause says
                // "Camera is closed." is still shown without being logged.
                val cameraClosed = message.contains("Camera is closed.") || cause.contains("Camera is closed.")
                showError(error = effect.error, log = !cameraClosed)
            }

            // Closes the screen when the view model asks it to.
            if (effect is FinishEffect) {
                finish()
            }
        }) { effectLogger.e(it) }
    }

    /**
     * For each of the two steps handled, exactly one of the camera and loading views is visible.
     */
    private fun render(state: State) {
        when (state.step) {
            is Uploading -> {
                binding.camera.isVisible = false
                binding.loading.isVisible = true
            }
            is Capturing -> {
                binding.camera.isVisible = true
                binding.loading.isVisible = false
            }
        }
    }

}
