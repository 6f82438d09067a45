/*
 * Drives the reimbursement list screen by observing the activity's lifecycle. On create it
 * subscribes to the view model's view states and one-shot effects on the main thread, and turns
 * them into Epoxy list models, toolbar and call-to-action updates, navigation and information
 * sheets. User actions go back to the view model as ReimbursementListEvent inputs, either directly
 * or through a relay. Screens started for create/edit or the order list report back through a
 * registered result callback, which reloads the list and forwards any submission response. All
 * subscriptions share one CompositeDisposable that is cleared at ON_DESTROY, and a load is
 * requested on every resume.
 */
package com.instacart.shopper.reimbursement.list.ui

import android.app.Activity
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelStoreOwner
import com.instacart.design.R.attr
import com.instacart.design.R.style
import com.instacart.design.atoms.Text
import com.instacart.design.atoms.TextColor
import com.instacart.design.compose.atoms.icons.Icons
import com.instacart.design.compose.atoms.text.TextStyleSpec
import com.instacart.design.compose.atoms.text.internal.ValueText
import com.instacart.design.compose.molecules.SectionTitle
import com.instacart.design.compose.molecules.specs.SectionTitleSpec
import com.instacart.design.compose.organisms.specs.EmptyStateSpec
import com.instacart.design.icon.R.drawable
import com.instacart.design.row.Row
import com.instacart.design.row.RowBuilder
import com.instacart.design.sheet.Label
import com.instacart.design.sheet.information.InformationSheet
import com.instacart.design.view.ViewUtils
import com.instacart.shopper.core.errors.showIDSError
import com.instacart.shopper.core.utils.android.R.string
import com.instacart.shopper.core.utils.android.ext.BundleExt
import com.instacart.shopper.ids.compose.epoxy.ComposeEpoxyModel
import com.instacart.shopper.ids.epoxy.models.DsRowEpoxyModel
import com.instacart.shopper.log.Codeowner_sharedshopper_reimbursement_listimpl
import com.instacart.shopper.log.Logger
import com.instacart.shopper.log.TimberLogger
import com.instacart.shopper.log.teamTimberLoggers
import com.instacart.shopper.navigation.DefaultIntentProvider
import com.instacart.shopper.navigation.Route
import com.instacart.shopper.navigation.helper.ISHelpCenterScreen
import com.instacart.shopper.reimbursement.api.ReimbursementState
import com.instacart.shopper.reimbursement.api.ReimbursementSubmitResponse
import com.instacart.shopper.reimbursement.list.impl.databinding.ActivityReimbursementListBinding
import com.instacart.shopper.rx_lifecycle.LifecycleDisposable
import com.telvaren.mvi.ISViewModelFactory
import com.telvaren.mvi.ext.ViewModelDelegate
import com.jakewharton.rxrelay3.PublishRelay
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.kotlin.plusAssign

/**
 * Delegating ViewModelStoreOwner and LifecycleOwner to the activity lets this observer act as the
 * owner for the view model delegate and LifecycleDisposable, so both are scoped to the activity's
 * store and lifecycle.
 */
class ReimbursementListLifecycleObserver(
    private val activity: ReimbursementListActivity,
    private val binding: ActivityReimbursementListBinding,
    private val intentProvider: DefaultIntentProvider,
    private val submitResponse: ReimbursementSubmitResponse?,
    reimbursementListVMFactory: ISViewModelFactory<ReimbursementListVM>,
) : DefaultLifecycleObserver,
    ViewModelStoreOwner by activity,
    LifecycleOwner by activity {

    // Cleared when the lifecycle reaches ON_DESTROY.
    private val disposables = CompositeDisposable().also {
        // Inside also, `this` is the observer and not the CompositeDisposable, which is passed as
        // `it`; through delegation its lifecycle is the activity's.
        LifecycleDisposable(this, Lifecycle.Event.ON_DESTROY, it)
    }
    /**
     * Bridges menu clicks into the view model once onCreate subscribes it; a PublishRelay does not
     * replay, so any event accepted before that subscription is lost.
     */
    private val events = PublishRelay.create<ReimbursementListEvent>()

    /**
     * Resolved lazily through the delegate, so the factory lambda only supplies the factory when
     * the view model is first needed.
     */
    private val vm: ReimbursementListVM by ViewModelDelegate(
        ReimbursementListVM::class.java,
        { reimbursementListVMFactory },
        false,
    )

    /**
     * The Activity Result API requires registration before the activity is STARTED, and as a
     * property initializer this runs at construction, so the observer must be built early in the
     * activity's setup. Both the create/edit and the order-list launches report back here.
     */
    private val successfulSubmissionResult = activity
        .registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                // Null when the result has no intent, no extras or no entry under the key; the
                // null is still sent to the view model below.
                val data = result.data?.extras?.let { extras ->
                    BundleExt.getParcelableCompat(
                        extras,
                        "reimbursement_successful_submission_data",
                        ReimbursementSubmitResponse::class.java,
                    )
                }

                // The reload is queued before the submission response, so the list refresh is
                // requested first.
                vm.processInput(ReimbursementListEvent.LoadEvent())
                vm.processInput(ReimbursementListEvent.LoadSubmitResponse(data))
            }
        }

    // Uses the code owner's team logger when one is assigned, else the default logger.
    private fun codeownerLogger(): Logger {
        val team = Codeowner_sharedshopper_reimbursement_listimpl.CODEOWNER
        // A non-null team must have an entry in teamTimberLoggers, or the `!!` throws when
        // onCreate builds its logger.
        return if (team != null) teamTimberLoggers[team]!! else TimberLogger
    }

    override fun onCreate(owner: LifecycleOwner) {
        val logger = codeownerLogger()

        // Any error is logged, and under Rx rules it also ends this subscription, so later view
        // states are no longer rendered.
        disposables += vm.viewState
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { viewState ->
                    when (val screenState = viewState.screenState) {
                        is ScreenState.Error,
                        is ScreenState.Loading -> {
                            // Error and Loading both show only the loading placeholder, and
                            // withModels rebuilds the whole model set, so any earlier content is
                            // replaced.
                            binding.reimbursementList.withModels {
                                val loading = ComposeEpoxyModel(Unit, true) {
                                    ReimbursementListLoadingScreenState()
                                }
                                loading.id("loading")
                                add(loading)
                            }
                        }
                        is ScreenState.Content -> {
                            // Content with null data leaves the screen as it was: returning from
                            // the lambda skips the list, the call-to-action and the title update.
                            val content = screenState.data ?: return@subscribe

                            binding.reimbursementList.withModels {
                                // With no sections, the nav bar collapses and only the empty-state
                                // model is added, built from the content's empty-state title and
                                // message.
                                if (content.reimbursementSections.isEmpty()) {
                                    binding.reimbursementNav.setCollapsed(true)
                                    val emptyState = ComposeEpoxyModel(
                                        EmptyStateSpec(
                                            ValueText(content.emptyState.title),
                                            ValueText(content.emptyState.message),
                                        ),
                                        false,
                                    ) {
                                        EmptyRecyclerViewState(spec = it)
                                    }
                                    emptyState.id("empty_state")
                                    add(emptyState)
                                } else {
                                    binding.reimbursementNav.setCollapsed(false)

                                    // Clicks only reach the view model, carrying the row's
                                    // orderDeliveryId; navigation follows later as a
                                    // ReimbursementRowClicked effect.
                                    val onRowClick: (Long) -> Unit = {
                                        vm.processInput(ReimbursementListEvent.ReimbursementRowClicked(it))
                                    }

                                    val headerBuilder = RowBuilder(style.ds_body_medium_2, style.ds_body_medium_2)
                                    headerBuilder.leading(headerBuilder.label(content.header, TextColor.SECONDARY))
                                    val header = DsRowEpoxyModel(headerBuilder.build(""))
                                    header.id("subtitle")
                                    add(header)

                                    val topDivider = ComposeEpoxyModel(Unit, false) {
                                        ReimbursementListDivider()
                                    }
                                    topDivider.id("top_divider")
                                    add(topDivider)

                                    // Model ids come from indices; for example, the third row of
                                    // the second section gets "section_1_row_2". Epoxy needs every
                                    // id to be unique, and because the ids stay the same across
                                    // rebuilds, diffing can match models to their earlier
                                    // positions.
                                    content.reimbursementSections.forEachIndexed { sectionIndex, section ->
                                        val titleKey = "section_${sectionIndex}_title"
                                        val sectionTitle = ComposeEpoxyModel(
                                            SectionTitleSpec(
                                                titleKey,
                                                TextStyleSpec.Title,
                                                ValueText(section.title),
                                                null,
                                                null,
                                            ),
                                            false,
                                        ) {
                                            SectionTitle(spec = it)
                                        }
                                        sectionTitle.id(titleKey)
                                        add(sectionTitle)

                                        section.reimbursementRows.forEachIndexed { rowIndex, row ->
                                            val state = row.state
                                            // REJECTED_CLICKABLE counts as clickable too, and it
                                            // gets the detrimental colour and semi-bold trailing
                                            // text. CLICKABLE gets default styling with a chevron,
                                            // and any other state gets neither a chevron nor a
                                            // click.
                                            val rejected = state == ReimbursementState.REJECTED_CLICKABLE
                                            val clickable = rejected || state == ReimbursementState.CLICKABLE

                                            val rowBuilder = RowBuilder(style.ds_body_large_1, style.ds_body_large_2)
                                            rowBuilder.leading(
                                                row.leadingText,
                                                Row.LeadingOption.Image(ReimbursementRowLogoImage(row)),
                                            )
                                            val trailingLabel = rowBuilder.label(
                                                row.trailingText,
                                                if (rejected) TextColor.DETRIMENTAL else null,
                                                if (rejected) attr.ds_font_semi_bold else null,
                                            )
                                            // Only the chevron icon carries the click handler; the
                                            // row model itself gets none here.
                                            val chevron = if (clickable) {
                                                Row.TrailingOption.Icon(
                                                    Icons.ChevronRight,
                                                    onClick = { onRowClick(row.orderDeliveryId) },
                                                )
                                            } else {
                                                null
                                            }
                                            rowBuilder.trailing(trailingLabel, chevron)

                                            val rowModel = DsRowEpoxyModel(rowBuilder.build(""))
                                            rowModel.id("section_${sectionIndex}_row_$rowIndex")
                                            add(rowModel)
                                        }

                                        // A divider follows every section, including the last one.
                                        val sectionDivider = ComposeEpoxyModel(Unit, false) {
                                            ReimbursementListDivider()
                                        }
                                        sectionDivider.id("section_${sectionIndex}_divider")
                                        add(sectionDivider)
                                    }
                                }
                            }

                            // A blank ctaText hides the button. Otherwise the click listener is
                            // set again on each content state, which replaces the earlier one.
                            if (content.ctaText.isNotBlank()) {
                                binding.reimbursementCta.isVisible = true
                                binding.reimbursementCta.button.setButtonText(content.ctaText)
                                ViewUtils.setOnClick(binding.reimbursementCta.button) {
                                    vm.processInput(ReimbursementListEvent.CtaClicked())
                                }
                            } else {
                                binding.reimbursementCta.isGone = true
                            }

                            binding.reimbursementNav.title = content.title
                        }
                    }
                },
                { logger.e(it) },
            )

        // Effects are one-shot actions such as navigation and sheets, handled on the main thread;
        // as with view states, an error is logged and ends the subscription.
        disposables += vm.viewEffects
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { viewEffect ->
                    when (viewEffect) {
                        is ReimbursementListEffect.Back -> {
                            activity.finish()
                        }
                        is ReimbursementListEffect.ShowError -> {
                            activity.showIDSError(viewEffect.throwable)
                        }
                        is ReimbursementListEffect.CtaClicked -> {
                            // Launched through the result launcher rather than startActivity, so
                            // returning with RESULT_OK reloads the list and passes on the
                            // submission data.
                            successfulSubmissionResult.launch(
                                intentProvider.intentFor(
                                    Route.Earnings.Reimbursements.OrderList(false)
                                ),
                                null,
                            )
                        }
                        is ReimbursementListEffect.HelpClicked -> {
                            // The help screen is started without a result, so returning from it
                            // triggers only the onResume load.
                            activity.startActivity(intentProvider.intentFor(
                                Route.HelpCenter.Screen(ISHelpCenterScreen.Earnings.ReimbursementRequests)
                            ))
                        }
                        is ReimbursementListEffect.ReimbursementRowClicked -> {
                            successfulSubmissionResult.launch(
                                intentProvider.intentFor(
                                    Route.Earnings
                                        .Reimbursements
                                        .CreateEdit(viewEffect.orderDeliveryId)
                                ),
                                null,
                            )
                        }
                        is ReimbursementListEffect.LoadSubmitResponse -> {
                            // Shows a sheet with the response's title, description and CTA label;
                            // both click callbacks given to the sheet are empty lambdas.
                            val response = viewEffect.submitResponse

                            InformationSheet(
                                null,
                                Label(Text.value(response.title)),
                                Label(Text.value(response.description)),
                                null,
                                {},
                                Label(Text.value(response.ctaText)),
                                {},
                                null,
                                null,
                                false,
                                null,
                                null,
                            ).show(activity)
                        }
                    }
                },
                { logger.e(it) },
            )

        // Menu events reach the view model only through this subscription, and like the others it
        // ends at ON_DESTROY.
        disposables += events.subscribe(vm::processInput, { logger.e(it) })

        // Passes the constructor's response to the view model even when it is null, so the view
        // model decides whether a sheet is shown.
        vm.processInput(ReimbursementListEvent.LoadSubmitResponse(submitResponse))

        with(binding.reimbursementNav) {
            setNavigationIcon(Icons.ArrowLeft)
            // Back goes through the view model instead of finishing here; the activity finishes
            // only when a Back effect arrives.
            setNavigationOnClickListener { vm.processInput(ReimbursementListEvent.Back()) }

            addMenuItem(string.text_help)
                .setIcon(drawable.ds_services_help)
                .setOnMenuItemClickListener {
                    // Unlike back and row clicks, help goes through the relay. Returning true
                    // marks the menu click as consumed.
                    events.accept(ReimbursementListEvent.HelpClicked())
                    return@setOnMenuItemClickListener true
                }
        }
    }

    override fun onResume(owner: LifecycleOwner) {
        super.onResume(owner)

        // Runs on every resume: the first one after onCreate and each return from a launched
        // screen. After a RESULT_OK return, the result callback also issues a LoadEvent, so two
        // loads can be requested.
        vm.processInput(ReimbursementListEvent.LoadEvent())
    }
}
