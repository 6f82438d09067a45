/*
 * Wires the reimbursement create/edit screen to its activity. It borrows the activity's lifecycle
 * and view-model store, so both view models belong to that activity. It turns the form view
 * model's effects into navigation, activity results and error display. On create it subscribes to
 * those effects, sets the Compose content from the form state, the top-nav state and a local
 * description relay, and only then sends the load event. One result launcher serves the amount
 * editor, camera, photo library and photo viewer, and its callback tells their replies apart by
 * which extras are present.
 */
package com.instacart.shopper.reimbursement.create.edit.ui

import android.app.Activity
import android.content.Intent
import android.net.Uri
import androidx.activity.compose.setContent
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.runtime.getValue
import androidx.compose.ui.text.input.TextFieldValue
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import com.instacart.shopper.camera.CameraRoute
import com.instacart.shopper.core.errors.showIDSError
import com.instacart.shopper.core.utils.android.ext.BundleExt
import com.instacart.shopper.log.Codeowner_sharedshopper_reimbursement_create_editimpl
import com.instacart.shopper.log.Team
import com.instacart.shopper.log.TimberLogger
import com.instacart.shopper.log.teamTimberLoggers
import com.instacart.shopper.navigation.DefaultIntentProvider
import com.instacart.shopper.navigation.Route
import com.instacart.shopper.navigation.helper.ISHelpCenterScreen
import com.instacart.shopper.rx.compose.ext.subscribeAsState
import com.instacart.shopper.rx_lifecycle.LifecycleDisposable
import com.instacart.shopper.toolbar.compose.TopNavComposeVM
import com.instacart.shopper.toolbar.compose.TopNavEvent
import com.instacart.shopper.toolbar.compose.TopNavViewState
import com.telvaren.mvi.ISViewModelFactory
import com.telvaren.mvi.ext.ViewModelDelegate
import com.jakewharton.rxrelay3.BehaviorRelay
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.kotlin.plusAssign
import java.io.File

/**
 * Acts as its own lifecycle and view-model store owner, so the view-model delegates and the
 * disposable binding below can take this object as their owner.
 */
class ReimbursementCreateEditLifecycleObserver(
    private val activity: ReimbursementCreateEditActivity,
    private val topNavFactory: TopNavComposeVM.Factory,
    private val intentProvider: DefaultIntentProvider,
    reimbursementCreateEditVMFactory: ISViewModelFactory<ReimbursementCreateEditVM>,
    private val orderDeliveryId: Long,
) : DefaultLifecycleObserver, ViewModelStoreOwner, LifecycleOwner {
    /**
     * Both owners forward to the activity, so view models resolved here share the activity's store
     * and lifecycle rather than a separate one.
     */
    override val lifecycle: Lifecycle get() = activity.lifecycle
    override val viewModelStore: ViewModelStore get() = activity.viewModelStore

    private val disposables = CompositeDisposable()

    init {
        // Ties the composite to ON_DESTROY of this owner, which is the activity's lifecycle.
        LifecycleDisposable(
            this,
            Lifecycle.Event.ON_DESTROY,
            disposables
        )
    }

    val vm: ReimbursementCreateEditVM by ViewModelDelegate(
        ReimbursementCreateEditVM::class.java,
        { reimbursementCreateEditVMFactory },
        false
    )
    /**
     * The factory builds the top-nav view model with the activity passed to topNavFactory.
     */
    private val topNavVM: TopNavComposeVM by ViewModelDelegate(
        TopNavComposeVM::class.java,
        { ISViewModelFactory { topNavFactory.create(activity) } },
        false
    )
    /**
     * The description text is kept here, not in the form state. A BehaviorRelay holds the latest
     * value, so the composable gets the current text when it subscribes; it starts empty.
     */
    private val descriptionMutableRelay = BehaviorRelay.createDefault(TextFieldValue(""))
    /**
     * Registration runs while the observer is being constructed; the Activity Result API requires
     * it before the activity reaches STARTED.
     */
    private val editReimbursementAmountResult =
        activity.registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                val data = result.data
                val resultSavedAmount =
                    data?.getLongExtra("REIMBURSEMENT_SAVED_AMOUNT", 0L) ?: 0L
                // The checks go in order: amount, camera list, picked Uri, delete path. A saved
                // amount of 0 cannot be told from a missing one and falls through to the photo
                // checks; 1250 becomes UpdateAmountSection(1250).
                if (resultSavedAmount != 0L) {
                    vm.processInput(ReimbursementCreateEditEvent.UpdateAmountSection(value = resultSavedAmount))
                } else {
                    // A camera reply carries a Uri list under "image_paths"; only its first entry
                    // is used.
                    val imageUriPath = data?.extras
                        ?.let { BundleExt.getParcelableArrayListCompat(it, "image_paths", Uri::class.java) }
                        ?.firstOrNull()
                    if (imageUriPath != null) {
                        // camera - add photo
                        vm.processInput(ReimbursementCreateEditEvent.AddPhoto(imageUriPath))
                    } else {
                        // ACTION_OPEN_DOCUMENT returns the picked document as the result intent's
                        // data Uri.
                        val photoUri: Uri? = data?.data
                        if (photoUri != null) {
                            // photo library - add photo
                            vm.processInput(ReimbursementCreateEditEvent.AddPhoto(photoUri))
                        } else {
                            // A reply from the photo viewer carries the path of the file to
                            // remove.
                            val deletePhotoPath = data?.getStringExtra("reimbursement_delete_photo_path")
                            if (deletePhotoPath != null) {
                                // delete photo
                                vm.processInput(ReimbursementCreateEditEvent.DeletePhoto(File(deletePhotoPath)))
                            }
                        }
                    }
                }
            }
        }

    override fun onCreate(owner: LifecycleOwner) {
        // errors are logged with the team's logger, or the default one when no team is set
        val team: Team? = Codeowner_sharedshopper_reimbursement_create_editimpl.CODEOWNER
        // Picks the team's logger when a codeowner team is set, otherwise the shared default
        // logger.
        val logger = if (team != null) teamTimberLoggers[team]!! else TimberLogger
        // Effects are handled on the main thread because every branch touches the activity. Under
        // RxJava an error ends this subscription after it is logged.
        disposables += vm.viewEffects.observeOn(AndroidSchedulers.mainThread())
            .subscribe({ effect ->
                when (effect) {
                    is ReimbursementCreateEditEffect.Back -> activity.finish()
                    is ReimbursementCreateEditEffect.CtaClicked -> {
                        // Opens another create/edit screen with 0L on top of this one, without
                        // finishing this one.
                        activity.startActivity(intentProvider.intentFor(Route.Earnings.Reimbursements.CreateEdit(0L)))
                    }
                    is ReimbursementCreateEditEffect.EditSectionClicked -> {
                        // The editor's reply comes back through the shared callback as
                        // REIMBURSEMENT_SAVED_AMOUNT.
                        editReimbursementAmountResult.launch(
                            intentProvider.intentFor(Route.Earnings.Reimbursements.EditAmount(effect.editSection,
                                effect.savedAmountValue))
                        )
                    }
                    is ReimbursementCreateEditEffect.ShowError -> {
                        activity.showIDSError(effect.throwable)
                        // Clears the submitting flag after a failure, so the form's submit state
                        // does not stay set.
                        vm.processInput(ReimbursementCreateEditEvent.SetSubmitting(false))
                    }
                    is ReimbursementCreateEditEffect.SubmitReimbursement -> {
                        // Only the exact string "false" counts as not from a notification. A
                        // missing extra gives null, and null != "false" is true.
                        val launchedFromNotification =
                            activity.intent.getStringExtra(
                                "reimbursement_launched_from_push_notification"
                            ) != "false"
                        if (launchedFromNotification) {
                            val intent = intentProvider.intentFor(
                                Route.Earnings.Reimbursements(successfulSubmissionData = effect.reimbursementSubmitResponse)
                            )
                            // From a notification, this screen is replaced by the reimbursements
                            // screen, which carries the submission data.
                            activity.finish()
                            activity.startActivity(
                                intent
                            )
                        } else {
                            val resultIntent = Intent().apply {
                                putExtra("reimbursement_successful_submission_data", effect.reimbursementSubmitResponse)
                            }
                            // Otherwise the caller gets the submission data as this activity's
                            // result.
                            activity.setResult(Activity.RESULT_OK, resultIntent)
                            activity.finish()
                        }
                    }
                    is ReimbursementCreateEditEffect.StartCamera -> {
                        editReimbursementAmountResult.launch(
                            intentProvider.intentFor(
                                CameraRoute()
                            )
                        )
                    }
                    is ReimbursementCreateEditEffect.OpenPhotoLibrary -> {
                        editReimbursementAmountResult.launch(Intent(Intent.ACTION_OPEN_DOCUMENT).also {
                            // Only openable documents with an image MIME type are offered.
                            it.addCategory(Intent.CATEGORY_OPENABLE)
                            it.type = "image/*"
                        })
                    }
                    is ReimbursementCreateEditEffect.PrepareLoad -> {
                        // Seeds the description relay with the loaded text. Each existing image
                        // URL goes back to the view model as SaveAndAddPhoto.
                        descriptionMutableRelay.accept(TextFieldValue(effect.initialDescription))
                        effect.imageUrls.forEach { imageUrl ->
                            vm.processInput(ReimbursementCreateEditEvent.SaveAndAddPhoto(imageUrl))
                        }
                    }
                    is ReimbursementCreateEditEffect.OnReimbursementReceiptClick -> {
                        // Uses the shared launcher, so a delete path from the viewer arrives in
                        // the callback above.
                        editReimbursementAmountResult.launch(
                            intentProvider.intentFor(
                                Route.Earnings.Reimbursements.ViewPhoto(effect.imagePreviewData, effect.file.path)
                            )
                        )
                    }
                }
            }, { error -> logger.e(error) })

        activity.setContent {
            // Until the view model emits, the UI shows a default ReimbursementCreateEditState.
            // Stream errors are shown with the same error display as ShowError.
            val state by vm.viewState.subscribeAsState(ReimbursementCreateEditState(), onError = {
                activity.showIDSError(it)
            })
            val topNavState by topNavVM.viewState.subscribeAsState(TopNavViewState())
            val descriptionState by descriptionMutableRelay.subscribeAsState(TextFieldValue(""))
            ReimbursementFormScaffold(
                state = state,
                consumer = vm,
                topNavViewState = topNavState,
                standardTextValue = descriptionState,
                standardTextValueUpdate = { description ->
                    descriptionMutableRelay.accept(description)
                }
            )
        }

        // Sent after the effect subscription and content are in place, so effects raised while
        // loading find a subscriber.
        vm.processInput(ReimbursementCreateEditEvent.LoadEvent(orderDeliveryId))
        topNavVM.processInput(TopNavEvent.BindHelpCenter(ISHelpCenterScreen.Earnings.ReimbursementRequests))
    }
}
