/*
 * View model for the top navigation bar, run as a one-way loop. eventToResults splits incoming
 * TopNavEvents by type, and helper mapper objects turn them into TopNavResults.
 * updateStateWithResult then folds each result into TopNavViewState. Several results only cause
 * side effects, such as opening an action sheet, launching the safety toolkit, showing the contact
 * dispatch sheet or sending a HandleRoute event back through processInput, and they return the
 * state unchanged. The activity is held through a weak reference that lifecycle callbacks keep
 * current, so UI side effects quietly do nothing once it is gone.
 */
package com.instacart.shopper.toolbar.compose

import com.instacart.design.compose.molecules.specs.CoachmarkSpec
import android.content.res.Resources
import android.util.Log

import androidx.activity.ComponentActivity
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner

import com.instacart.design.atoms.SemanticColor
import com.instacart.design.atoms.Text
import com.instacart.design.atoms.TextColor
import com.instacart.design.compose.atoms.colors.ColorSpec
import com.instacart.design.compose.atoms.icons.Icons
import com.instacart.design.compose.atoms.icons.spec.ClickableIconSpec
import com.instacart.design.compose.atoms.text.internal.ResourceText
import com.instacart.design.sheet.Label
import com.instacart.design.sheet.action.ActionSheet
import com.instacart.shopper.api.batch.ISBatchRepoApi
import com.instacart.shopper.api.orientation.ISOrientationCompletedRepoApi
import com.instacart.shopper.common.ISOptional
import com.instacart.shopper.communication.CommunicationRepo
import com.instacart.shopper.data.batch.ISBatch
import com.instacart.shopper.demo.DemoModeApi
import com.instacart.shopper.ext.CollectionExt
import com.instacart.shopper.firstpartydelivery.ContactDispatchLaunchDecision
import com.instacart.shopper.firstpartydelivery.ContactDispatchLauncherImpl
import com.instacart.shopper.firstpartydelivery.showContactDispatchSheet
import com.instacart.shopper.navigation.DefaultIntentProvider
import com.instacart.shopper.navigation.Route
import com.instacart.shopper.navigation.helper.BatchSupportType
import com.instacart.shopper.navigation.helper.ISHelpCenterScreen
import com.instacart.shopper.safety.toolkit.SafetyToolkitFeatureImpl
import com.instacart.shopper.safety.toolkit.SafetyToolkitLauncher
import com.instacart.shopper.toolbar.compose.impl.R

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single

import java.lang.ref.WeakReference

class TopNavComposeVMImpl(
    activity: ComponentActivity,
    internal val safetyToolkit: SafetyToolkitLauncher,
    private val batchRepo: ISBatchRepoApi,
    internal val communicationRepo: CommunicationRepo,
    internal val demoModeApi: DemoModeApi,
    private val safetyToolkitFeature: SafetyToolkitFeatureImpl,
    internal val res: Resources,
    internal val intentProvider: DefaultIntentProvider,
    internal val orientationApi: ISOrientationCompletedRepoApi,
    internal val contactDispatchLauncher: ContactDispatchLauncherImpl,
) : TopNavComposeVM() {

    /**
     * Weak so the view model does not keep the activity alive; every reader must go through get()
     * and handle null.
     */
    internal var context: WeakReference<ComponentActivity> = WeakReference(activity)

    /**
     * The observer is registered at construction. onCreate re-points the reference at the owner,
     * and onDestroy clears it, so later clicks find no activity and show nothing.
     */
    init {
        activity.lifecycle.addObserver(object : DefaultLifecycleObserver {
            override fun onCreate(owner: LifecycleOwner) {
                context = WeakReference(owner as ComponentActivity)
            }

            override fun onDestroy(owner: LifecycleOwner) {
                context.clear()
            }
        })
    }

    /**
     * The icon's click goes to HelpCenterIconClick for the given screen, and its label comes from
     * the help center string resource.
     */
    internal fun helpCenterIcon(screen: ISHelpCenterScreen): ClickableIconSpec.Clickable {
        return ClickableIconSpec.Clickable(
            Icons.Help,
            HelpCenterIconClick(this, screen),
            ResourceText(R.string.text_help_center)
        )
    }

    /**
     * Returns null when the safety toolkit feature cannot be shown, so callers must leave this
     * icon out.
     */
    internal fun safetyToolsIcon(batchSupportType: BatchSupportType): ClickableIconSpec.Clickable? {
        if (safetyToolkitFeature.canShow()) {
            return ClickableIconSpec.Clickable(
                Icons.Safety.customize(ColorSpec.BrandHighlightRegular),
                SafetyToolsIconAction(this, batchSupportType),
                ResourceText(com.instacart.shopper.safety.toolkit.R.string.text_safety_tools)
            )
        }
        return null
    }

    /**
     * combineLatest emits only after both the chat-enabled flag and the first chat icon update
     * have arrived. After that it emits again on each icon update, which StartChatCombiner pairs
     * with the last flag. Each branch calls getBatch on its own.
     */
    internal fun startChat(batchId: Long, isClick: Boolean) = Observable.combineLatest(
        getBatch(batchId).map(IsChatEnabled(this)).toObservable(),
        getBatch(batchId)
            .flatMapObservable(UpdateConversations(this))
            .map(UpdateChatIcon(this, batchId, isClick)),
        StartChatCombiner
    )

    override fun eventToResults(
        events: Observable<TopNavEvent>,
    ): Observable<TopNavResult> {
        // All result streams are merged into one. BindActiveBatch and DismissCoachMark use
        // flatMap, so every inner stream keeps running. The bind-help, bind-custom and chat-click
        // streams use switchMap, so a new event cancels the previous inner stream. HandleRoute
        // only runs HandleRouteConsumer as a side effect. ignoreElements plus andThen(empty) makes
        // it add no results to the merge.
        return Observable.mergeArray(
            events.ofType(TopNavEvent.BindActiveBatch::class.java).flatMap(OnChat(this), false),
            events.ofType(TopNavEvent.BindBatchCommon::class.java).map(OnBindBatchCommon(this)),
            events.ofType(TopNavEvent.BindHelpCenter::class.java).switchMap(OnBindHelp(this)),
            events.ofType(TopNavEvent.BindCustom::class.java).switchMap(OnBindCustom(this)),
            events.ofType(TopNavEvent.ChatClicked::class.java).switchMap(ChatClickedFlatMapper(this)),
            events.ofType(TopNavEvent.OverFlowClick::class.java).map(OverFlowClickMapper),
            events.ofType(TopNavEvent.SafetyToolkitClick::class.java).map(SafetyToolkitClickMapper),
            events.ofType(TopNavEvent.HelpCenterClick::class.java).map(HelpCenterClickMapper),
            events.ofType(TopNavEvent.ContactDispatchClick::class.java).map(ContactDispatchClickMapper),
            events.ofType(TopNavEvent.RemoveAlert::class.java).map(RemoveAlertMapper),
            events.ofType(TopNavEvent.HandleRoute::class.java)
                .doOnNext(HandleRouteConsumer(this))
                .ignoreElements()
                .andThen(Observable.empty()),
            events.ofType(TopNavEvent.DismissCoachMark::class.java)
                .flatMap(DismissCoachMarkMapper(this), false)
        )
    }

    fun getBatch(batchId: Long): Single<ISOptional<ISBatch>> {
        // A batch id of -1 means there is no batch to load.
        if (batchId == -1L) {
            // Gives downstream an empty optional rather than an error, so the batch streams never
            // fail on a missing id.
            return Single.just(ISOptional(null))
        }
        // Any load failure also becomes an empty optional. Callers therefore cannot tell a missing
        // batch from a failed request.
        return batchRepo.batchOnce(batchId, true)
            .onErrorResumeWith(Single.just(ISOptional(null)))
    }

    override fun updateStateWithResult(
        viewState: TopNavViewState,
        viewResult: TopNavResult
    ): TopNavViewState {
        // Only NavResult, RemoveAlert, ChatClicked and DismissCoachMark change the state. The
        // other branches perform UI side effects and return viewState as it is.
        return when (viewResult) {
            is TopNavResult.NavResult -> {
                viewState.copy(clickableIconSpec = viewResult.clickableIconSpec)
            }
            is TopNavResult.RemoveAlert -> {
                viewState.copy(alertSpec = null)
            }
            is TopNavResult.ChatClicked -> {
                // A non-null route goes back through processInput as HandleRoute. The alert spec
                // is still replaced, even with null.
                viewResult.route?.let { processInput(TopNavEvent.HandleRoute(it)) }
                viewState.copy(alertSpec = viewResult.alertSpec)
            }
            is TopNavResult.OverFlowClick -> {
                // The callback runs before the activity check, so it fires even when no sheet can
                // be shown.
                viewResult.onClickCallBack?.invoke()
                // If the activity is gone, nothing is shown and the state stays the same.
                context.get()?.let { context ->
                    val list = mutableListOf<ActionSheet.Action>()

                    // The safety entry needs both the feature switch and the result's own flag.
                    if (safetyToolkitFeature.canShow() && viewResult.withSafetyToolkit) {
                        list.add(
                            ActionSheet.Action(
                                label = Label(
                                    text = Text.fromResource(com.instacart.shopper.safety.toolkit.R.string.text_safety_tools),
                                    textColor = TextColor.HIGHLIGHT
                                ),
                                icon = ActionSheet.Icon(
                                    icon = Icons.Safety,
                                    color = TextColor.HIGHLIGHT.enabled
                                ),
                                onSelected = OpenSafetyToolkitAction(
                                    this,
                                    context,
                                    viewResult.batchSupportType
                                )
                            )
                        )
                    }
                    if (viewResult.withChat) {
                        list.add(
                            ActionSheet.Action(
                                label = Label(Text.fromResource(R.string.menu_chat)),
                                icon = ActionSheet.Icon(
                                    icon = Icons.Chat,
                                    color = SemanticColor.BRAND_SECONDARY_DARK
                                ),
                                onSelected = OpenChatAction(this, viewResult.batchId)
                            )
                        )
                    }
                    if (viewResult.withBatchDetails) {
                        list.add(
                            ActionSheet.Action(
                                label = Label(Text.fromResource(R.string.batch_details)),
                                icon = ActionSheet.Icon(
                                    icon = Icons.Menu,
                                    color = SemanticColor.BRAND_SECONDARY_DARK
                                ),
                                onSelected = OpenBatchDetailsAction(
                                    viewModel = this,
                                    batchId = viewResult.batchId,
                                    batchSupportType = viewResult.batchSupportType,
                                    launchSource = viewResult.menuLaunchSource
                                )
                            )
                        )
                    }
                    // Dashboard is always added, so the sheet has at least one entry.
                    list.add(
                        ActionSheet.Action(
                            label = Label(Text.fromResource(R.string.dashboard)),
                            icon = ActionSheet.Icon(
                                icon = Icons.Home,
                                color = SemanticColor.BRAND_SECONDARY_DARK
                            ),
                            onSelected = OpenHomeAction(this)
                        )
                    )
                    // launchOrFallback picks one of two entries. ShowSheet adds a "contact
                    // dispatch" entry that posts a ContactDispatchClick event. FallbackRoute adds
                    // a help center entry. Any other decision adds nothing.
                    if (viewResult.withSupportOption) {
                        val decision = contactDispatchLauncher.launchOrFallback(
                            Route.HelpCenter.Screen(
                                viewResult.batchSupportType.screen,
                                viewResult.batchSupportType.accessPoint
                            )
                        )
                        if (decision is ContactDispatchLaunchDecision.ShowSheet) {
                            list.add(
                                ActionSheet.Action(
                                    label = Label(Text.fromResource(R.string.text_contact_dispatch)),
                                    icon = ActionSheet.Icon(
                                        icon = Icons.Support,
                                        color = SemanticColor.BRAND_SECONDARY_DARK,
                                    ),
                                    onSelected = ContactDispatchClickAction(
                                        impl = this,
                                        decision = decision,
                                    )
                                )
                            )
                        } else if (decision is ContactDispatchLaunchDecision.FallbackRoute) {
                            list.add(
                                ActionSheet.Action(
                                    label = Label(Text.fromResource(R.string.text_help_center)),
                                    icon = ActionSheet.Icon(
                                        icon = Icons.Help,
                                        color = SemanticColor.BRAND_SECONDARY_DARK
                                    ),
                                    onSelected = OpenHelpCenterAction(
                                        viewModel = this,
                                        batchSupportType = viewResult.batchSupportType
                                    )
                                )
                            )
                        }
                    }
                    // These checks only log; the sheet is shown either way. For example, with
                    // every option flag false, the list holds just Dashboard, its size is 1, and
                    // the first warning is logged.
                    if (list.size < 2) {
                        Log.w("Action Sheet", "Please use at least two items")
                    }
                    if (list.size > 5) {
                        Log.w("Action Sheet", "Only the first 5 items will be shown. Consider using a Selection Sheet.")
                    }
                    // Shown on the live activity taken from the weak reference, with a Close label
                    // and CloseSheetAction.
                    ActionSheet(
                        list,
                        null,
                        Label(Text.fromResource(com.instacart.shopper.core.utils.android.R.string.text_close)),
                        CloseSheetAction(),
                        true
                    ).show(context)
                }
                viewState
            }
            is TopNavResult.ContactDispatchClick -> {
                // Shows the contact dispatch sheet through the delegate that came from the launch
                // decision; nothing happens without an activity.
                context.get()?.let { context ->
                    showContactDispatchSheet(context, viewResult.sheetDelegate)
                }
                viewState
            }
            is TopNavResult.SafetyToolkitClick -> {
                // Launches the toolkit on the ActiveBatch help screen for the result's batch
                // support type.
                context.get()?.let { context ->
                    safetyToolkit.launch(
                        context,
                        ISHelpCenterScreen.ActiveBatch(viewResult.batchSupportType)
                    )
                }
                viewState
            }
            is TopNavResult.HelpCenterClick -> {
                // Sends the route back through processInput, where the HandleRoute stream handles
                // it.
                processInput(TopNavEvent.HandleRoute(viewResult.route))
                viewState
            }
            is TopNavResult.DismissCoachMark -> {
                // Toggles the coachmark of the icon at index 1.
                val updatedIcon = (viewState.clickableIconSpec[1] as? ClickableIconSpec.Clickable)
                    ?.let { clickable ->
                        val icon = clickable.icon as OrientationClickableIconSpec
                        // Builds a new spec with only expanded flipped and every other coachmark
                        // field copied; for example, expanded true becomes false. Index 1 must
                        // hold a Clickable whose icon is an OrientationClickableIconSpec, or the
                        // cast throws.
                        val newIcon = OrientationClickableIconSpec(
                            icons = icon.icons,
                            coachmarkSpec = CoachmarkSpec(
                                expanded = !icon.coachmarkSpec.expanded,
                                text = icon.coachmarkSpec.text,
                                preferredPosition = icon.coachmarkSpec.preferredPosition,
                                onDismissRequest = icon.coachmarkSpec.onDismissRequest,
                                duration = icon.coachmarkSpec.duration,
                            )
                        )
                        // copy keeps the click action and label and swaps only the icon.
                        val updatedClickable = clickable.copy(icon = newIcon)
                        CollectionExt.replaceAt(1, viewState.clickableIconSpec, updatedClickable)
                    }
                // Null means index 1 was not a Clickable, so the state is returned unchanged.
                if (updatedIcon != null) {
                    viewState.copy(clickableIconSpec = updatedIcon)
                } else {
                    viewState
                }
            }
        }
    }
}
