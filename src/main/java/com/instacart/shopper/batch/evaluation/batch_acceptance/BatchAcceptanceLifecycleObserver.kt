/*
 * Drives the batch acceptance sheet for one activity: showBatch builds a view model from the
 * injected factory and renders its states and effects on the main thread. Each view state is
 * copied onto the sheet control and the host's map and top bar. View effects start activities,
 * leave batch selection, or show information sheets, toasts or dialogs. All subscriptions share
 * one CompositeDisposable, and the lifecycle's destroy callback dismisses dialogs, clears
 * subscriptions and view models, and detaches the observer. showBatch reads the injected
 * vmFactory, so injection must have run before it is called.
 */
package com.instacart.shopper.batch.evaluation.batch_acceptance

import android.content.Context
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelStoreOwner
import com.instacart.design.atoms.Text
import com.instacart.design.sheet.Label
import com.instacart.design.sheet.RoundedBottomSheetDialog
import com.instacart.design.sheet.information.InformationSheet
import com.instacart.shopper.api.lfw.BatchSelectionHost
import com.instacart.shopper.batch.acceptance.sheet.AnimationConfig
import com.instacart.shopper.batch.acceptance.sheet.BatchAcceptanceSheetControl
import com.instacart.shopper.batch.acceptance.sheet.Configuration
import com.instacart.shopper.batch.acceptance.sheet.support.AnimationData
import com.instacart.shopper.batch.evaluation.batch_acceptance.di.BatchAcceptanceComponent
import com.instacart.shopper.batch.evaluation.batch_acceptance.event_handlers.BatchAcceptanceData
import com.instacart.shopper.batch.evaluation.batch_acceptance.state.AcceptBatchEffect
import com.instacart.shopper.batch.evaluation.batch_acceptance.state.BatchUnavailableEffect
import com.instacart.shopper.batch.evaluation.batch_acceptance.state.CloseBatchAcceptanceEffect
import com.instacart.shopper.batch.evaluation.batch_acceptance.state.ErrorEffect
import com.instacart.shopper.batch.evaluation.batch_acceptance.state.LoadBatchEvent
import com.instacart.shopper.batch.evaluation.batch_acceptance.state.RouteViewEffect
import com.instacart.shopper.batch.evaluation.batch_acceptance.state.ShowBatchReentryEffect
import com.instacart.shopper.batch.evaluation.batch_acceptance.state.ShowDialogEffect
import com.instacart.shopper.batch.evaluation.batch_acceptance.state.ViewEffect
import com.instacart.shopper.batch.evaluation.batch_acceptance.state.ViewEvent
import com.instacart.shopper.batch.evaluation.batch_acceptance.state.ViewState
import com.instacart.shopper.batch.evaluation.batch_list_map.BatchTakenToastHelper
import com.instacart.shopper.core.errors.unhandleableError
import com.instacart.shopper.core.utils.android.R
import com.instacart.shopper.log.LogValue
import com.instacart.shopper.navigation.DefaultIntentProvider
import com.telvaren.dagger.ISInjectable
import com.jakewharton.rxrelay3.PublishRelay
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.kotlin.addTo
import javax.inject.Inject

/**
 * ViewModelStoreOwner is delegated to the passed owner, and onDestroy clears that owner's store.
 */
class BatchAcceptanceLifecycleObserver(
    val activity: FragmentActivity,
    val lifecycle: Lifecycle,
    val viewModelStoreOwner: ViewModelStoreOwner,
    val containerView: BatchAcceptanceSheetControl?,
    val batchAcceptanceHost: BatchAcceptanceHost,
    val analyticsBaseName: String
) : ISInjectable<BatchAcceptanceComponent.Parent>,
    ViewModelStoreOwner by viewModelStoreOwner,
    DefaultLifecycleObserver {

    /**
     * Used only in showBatch to build the view model for the given batch data.
     */
    @Inject
    lateinit var vmFactory: BatchAcceptanceVM.Factory

    /**
     * Turns the route of a RouteViewEffect into an intent.
     */
    @Inject
    lateinit var intentProvider: DefaultIntentProvider

    /**
     * Set only in showBatch; reading it before the first call throws.
     */
    private lateinit var viewModel: BatchAcceptanceVM
    /**
     * Forwards view events to the view model's processInput once showBatch subscribes it; a
     * PublishRelay keeps no events sent before that.
     */
    private val events: PublishRelay<ViewEvent> = PublishRelay.create()

    /**
     * Holds every subscription made in showBatch; cleared in onDestroy.
     */
    internal val disposables = CompositeDisposable()

    /**
     * The information sheet currently held, replaced by each error or unavailable-sheet effect.
     */
    private var errorDialog: RoundedBottomSheetDialog? = null
    /**
     * The dialog from the latest ShowDialogEffect; a new one dismisses the old.
     */
    private var modalDialog: AlertDialog? = null

    /**
     * Registers for lifecycle callbacks and runs the injectable create step with no saved state,
     * so construction alone wires the observer.
     */
    init {
        lifecycle.addObserver(this)
        create(savedInstanceState = null)
    }

    /**
     * The component is given the application context rather than the activity.
     */
    override fun componentContext(): Context {
        return activity.applicationContext
    }

    override fun inject(bundle: Bundle?, parent: BatchAcceptanceComponent.Parent) {
        parent.batchAcceptanceComponentFactory().create().inject(
            this
        )
    }

    /**
     * Order matters: dialogs are dismissed so none outlive the activity, and subscriptions are
     * stopped so no late effect reaches it. Only then are the view models cleared and the observer
     * detached.
     */
    override fun onDestroy(owner: LifecycleOwner) {
        dismissErrorSheet()
        modalDialog?.dismiss()
        modalDialog = null
        disposables.clear()
        // Clears the whole store of the passed owner, not only this observer's view model.
        viewModelStoreOwner.viewModelStore.clear()
        lifecycle.removeObserver(this)
    }

    /**
     * Each call creates a new view model and adds new subscriptions to disposables; earlier
     * subscriptions stay until onDestroy.
     */
    fun showBatch(batchData: BatchAcceptanceData) {
        viewModel = vmFactory.create(batchData, analyticsBaseName).also {
            // States are rendered on the main thread; stream errors go to unhandleableErrorHelper.
            it.viewState.observeOn(AndroidSchedulers.mainThread())
                .subscribe(::renderUI, ::unhandleableErrorHelper)
                .addTo(disposables)

            // Effects are handled on the main thread, one branch per effect type.
            it.viewEffects.observeOn(AndroidSchedulers.mainThread()).subscribe({ effect ->
                when(effect){
                    is AcceptBatchEffect -> {
                        // The host is told before the next activity starts. A BatchSelectionHost
                        // then closes selection and clears the incoming batch, and any other
                        // activity finishes.
                        batchAcceptanceHost.onBatchAccepted()
                        activity.startActivity(effect.intent)
                        when (activity) {
                            is BatchSelectionHost -> {
                                activity.closeBatchSelection(shouldClearIncomingBatch = true)
                            }
                            else -> {
                                activity.finish()
                            }
                        }
                    }
                    is ShowBatchReentryEffect -> {
                        // Re-entry closes the sheet with no animation data and leaves selection as
                        // acceptance does, but starts no activity.
                        batchAcceptanceHost.onCloseBatchAcceptance(null)
                        when (activity) {
                            is BatchSelectionHost -> {
                                activity.closeBatchSelection(shouldClearIncomingBatch = true)
                            }
                            else -> {
                                activity.finish()
                            }
                        }
                    }
                    is BatchUnavailableEffect -> {
                        when (effect) {
                            is BatchUnavailableEffect.ShowSheet -> {
                                // Any earlier sheet is dismissed first, so only one information
                                // sheet is held.
                                dismissErrorSheet()
                                // Outside touches are ignored here, so only the OK action closes
                                // the acceptance flow.
                                errorDialog =
                                    InformationSheet(
                                        title = Label(effect.title),
                                        description = Label(effect.description),
                                        primaryLabel = Label(Text.fromResource(R.string.ok)),
                                        primaryAction = {
                                            batchAcceptanceHost.onCloseBatchAcceptance(null)
                                        },
                                        dismissOnOutsideTouch = false
                                    ).show(activity)
                            }
                            is BatchUnavailableEffect.ShowToast -> {
                                // Animates the sheet closed, then shows the taken toast. When the
                                // toast is dismissed, the host closes with an empty AnimationData
                                // and the effect's onFinished runs. With a null container view,
                                // none of this runs.
                                containerView?.close(
                                    AnimationConfig(
                                        onAnimationFinished = {
                                            batchAcceptanceHost.showBatchTakenToast(
                                                BatchTakenToastHelper.Spec(
                                                    action = effect.action,
                                                    title = effect.title,
                                                    onToastDismissed = {
                                                        batchAcceptanceHost.onCloseBatchAcceptance(AnimationData())
                                                        effect.onFinished.invoke()
                                                    }
                                                )
                                            )
                                        }
                                    )
                                )
                            }
                        }
                    }
                    is ErrorEffect -> {
                        dismissErrorSheet()

                        // Title and message are resolved to plain text with the activity's
                        // resources. Unlike the unavailable sheet, this one closes on an outside
                        // touch and has no primary action.
                        errorDialog =
                            InformationSheet(
                                title = Label(Text.value(effect.presentableError.title().getValue(activity.resources))),
                                description = Label(Text.value(effect.presentableError.message().getValue(activity.resources))),
                                primaryLabel = Label(Text.fromResource(R.string.ok)),
                                dismissOnOutsideTouch = true
                            ).show(activity)

                    }
                    is RouteViewEffect -> {
                        // The injected provider builds the intent for the route.
                        activity.startActivity(intentProvider.intentFor(effect.route))
                    }
                    is CloseBatchAcceptanceEffect -> {
                        batchAcceptanceHost.onCloseBatchAcceptance(null)
                    }
                    is ShowDialogEffect -> {
                        // The previous dialog is dismissed so only the newest is kept.
                        modalDialog?.dismiss()
                        modalDialog = effect.dialogSpec.render(activity)
                    }
                }
            }, ::unhandleableErrorHelper).addTo(disposables)
        }
        // Relay events are routed to the view model before the load event below is sent.
        events.subscribe(viewModel::processInput, ::unhandleableErrorHelper).addTo(disposables)
        // The load request goes straight to the view model, not through the relay.
        viewModel.processInput(LoadBatchEvent())
        // The sheet is shown only after the view model and its subscriptions are wired.
        containerView?.show()
    }

    /**
     * Copies each state's sheet fields into a Configuration for the sheet control, then passes map
     * and top bar data to the host, nulls included.
     */
    private fun renderUI(params: ViewState) {
        // The sheet shows the state's sheet part.
        containerView?.display(
            Configuration(
                eyebrow = params.sheetEyebrow,
                title = params.sheetTitle,
                subtitle = params.sheetSubtitle,
                description = params.sheetDescription,
                orderItems = params.sheetOrderItemsState,
                workDescription = params.sheetWorkDescription,
                primaryAction = params.sheetPrimaryAction,
                secondaryAction = params.sheetSecondaryAction,
                batchAnalytics = params.sheetBatchAnalyticsData,
                tags = params.sheetBatchTags,
                toll = params.sheetToll,
                alertSpec = params.alertSpec,
                withScrim = params.withScrim,
                textAlign = params.sheetTextAlign,
            )
        )
        batchAcceptanceHost.showMapData(params.mapData)
        batchAcceptanceHost.showTopBarData(params.topBarData)
    }

    // Reports the error, tagged with the batch id from the launching intent when present.
    private fun unhandleableErrorHelper(throwable: Throwable) {
        // Null when the launching intent carries no batch_id extra.
        val batchId = activity.intent.getStringExtra("batch_id")
        val values = if (batchId != null) {
            arrayOf(LogValue("batch_id", batchId))
        } else {
            emptyArray<LogValue>()
        }
        // The spread passes either one batch_id value or no values at all.
        activity.unhandleableError(throwable, *values)
    }

    /**
     * Dismisses the sheet only while it is showing, but always drops the reference, so a repeat
     * call does nothing.
     */
    fun dismissErrorSheet() {
        if (errorDialog?.isShowing == true) {
            errorDialog?.dismiss()
        }
        errorDialog = null
    }
}
