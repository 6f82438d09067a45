/*
 * Renders the handoff verification checklist as a lazy list inside LoadingListScaffold: one row
 * per verification step, then a spacer, a zero-tolerance policy row and a report-an-issue row.
 * Each step's StepState picks either a compact row or an expanded row, and the expanded row adds a
 * selector and buttons. The composables keep no remembered state. User actions go out as
 * HandoffVerificationEvent values through eventConsumer, and the screen redraws from whatever
 * HandoffVerificationState the caller passes in. The delivery identification fields on that state
 * decide the preselected selector option and whether the primary button is enabled.
 */
package com.instacart.shopper.handoff.verification

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringArrayResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.instacart.design.compose.atoms.colors.ColorSpec
import com.instacart.design.compose.atoms.icons.Icons
import com.instacart.design.compose.atoms.text.TextSpec
import com.instacart.design.compose.atoms.text.TextStyleSpec
import com.instacart.design.compose.atoms.text.internal.ResourceText
import com.instacart.design.compose.atoms.text.internal.ResourceTextWithFormatArgs
import com.instacart.design.compose.atoms.text.internal.ValueText
import com.instacart.design.compose.molecules.DsRow
import com.instacart.design.compose.molecules.buttons.PrimaryButton
import com.instacart.design.compose.molecules.buttons.SecondaryButton
import com.instacart.design.compose.molecules.specs.row.DsRowSpec
import com.instacart.design.compose.molecules.specs.row.RowBuilder
import com.instacart.shopper.data.delivery.StepState
import com.instacart.shopper.ext.isNotEmptyNorNull
import com.instacart.shopper.handoff.verification.impl.R
import com.instacart.shopper.ids.compose.custom.BadgeCustomIcon
import com.instacart.shopper.ids.shopper.selector.Selector
import com.instacart.shopper.ids.shopper.selector.SelectorSpec
import com.instacart.shopper.toolbar.compose.TopNavViewState

/**
 * Vertical gap used above the expanded step row, its selector and both of its buttons.
 */
val TopPadding = 12.dp

@Composable
fun HandoffVerificationContent(
    viewState: HandoffVerificationState,
    topNavViewState: TopNavViewState,
    eventConsumer: (HandoffVerificationEvent) -> Unit,
) {
    // getOrNull returns null for the end icons when the nav state has fewer than two, so an empty
    // icon list shows no icons instead of failing.
    LoadingListScaffold(
        titleSpec = ResourceText(R.string.handoff_verification_title),
        isLoading = viewState.isLoading,
        endIcon1 = topNavViewState.clickableIconSpec.getOrNull(0),
        endIcon2 = topNavViewState.clickableIconSpec.getOrNull(1),
        refreshSpec = viewState.refreshSpec
    ) {
        // Each step's key is its type name, so a step type can appear in steps at most once,
        // because Compose lazy lists reject duplicate keys.
        items(
            count = viewState.steps.size,
            key = { index -> viewState.steps[index].type.name }
        ) { index ->
            val step = viewState.steps[index]
            // Any state other than DISABLED, DONE or EXPANDED still takes a list slot but renders
            // no UI.
            when (step.state) {
                StepState.DISABLED,
                StepState.DONE -> {
                    StepDisableDoneRow(
                        index = index,
                        step = step
                    )
                }

                StepState.EXPANDED -> {
                    StepExpandedRow(
                        viewState = viewState,
                        index = index,
                        step = step,
                        eventConsumer = eventConsumer
                    )
                }

                else -> {}
            }
        }
        item {
            Spacer(modifier = Modifier.height(30.dp))
        }

        item {
            ZeroToleranceRow(eventConsumer)
        }
        item {
            ReportAnIssueRow(eventConsumer)
        }
    }
}

@Composable
private fun StepDisableDoneRow(
    index: Int,
    step: HandoffVerificationStep,
) {
    // A DONE step shows the approved check icon. A DISABLED step shows a numbered badge from its
    // position, so index 0 reads "1" and index 2 reads "3".
    val icon = if (step.state == StepState.DONE) {
        DsRowSpec.LeadingOption.Icon(
            Icons.Approved.customize(tint = step.leadingIconColor),
            null
        )
    } else {
        DsRowSpec.LeadingOption.Icon(
            BadgeCustomIcon(
                ValueText("${index + 1}"),
                step.leadingIconColor
            ),
            null
        )
    }
    val builder = RowBuilder(TextStyleSpec.BodyEmphasized, TextStyleSpec.BodyRegular)
    builder.leading(
        builder.label(
            fromResource(step.type.title, step.args).stringValue(),
            style = TextStyleSpec.BodyEmphasized,
            color = when (step.state) {
                // The title of a disabled step uses the lighter grey, and a done step keeps the
                // darker grey.
                StepState.DISABLED -> ColorSpec.SystemGrayscale60
                else -> ColorSpec.SystemGrayscale80
            }
        ),
        icon
    )
    DsRow(builder.build(""), Modifier)
}

/**
 * Picks the plain resource text when formatArgs is empty and the formatted variant otherwise, so
 * titles with no placeholders never go through formatting.
 */
fun fromResource(resId: Int, formatArgs: List<Any>): TextSpec {
    return if (formatArgs.isEmpty()) {
        ResourceText(resId)
    } else {
        ResourceTextWithFormatArgs(resId, formatArgs)
    }
}

@Composable
private fun StepExpandedRow(
    viewState: HandoffVerificationState,
    index: Int,
    step: HandoffVerificationStep,
    eventConsumer: (HandoffVerificationEvent) -> Unit,
) {
    // Three text styles are passed because this row holds a description line under the title,
    // unlike the compact row.
    val builder = RowBuilder(TextStyleSpec.BodyEmphasized, TextStyleSpec.BodyRegular, TextStyleSpec.BodyRegular)
    val label = builder.label(
        fromResource(step.type.title, step.args).stringValue(),
        style = TextStyleSpec.BodyEmphasized
    )
    // The description is read with no format args, so only the title and the primary button text
    // take step.args.
    val description = builder.label(stringResource(step.type.description))
    builder.leading(
        label,
        description,
        DsRowSpec.LeadingOption.Icon(
            BadgeCustomIcon(
                ValueText("${index + 1}"),
                step.leadingIconColor
            ),
            null
        )
    )
    DsRow(
        builder.build(""),
        modifier = Modifier.padding(top = TopPadding)
    )

    StepSelector(viewState, step, eventConsumer)

    // No secondary button appears when the step type defines none. Because && binds tighter than
    // ||, the condition reads as (SCAN and admin-or-developer) or any non-SCAN type.
    step.type.secondaryBtn?.let {
        // The scan step only offers its secondary action to admins and developers.
        if (step.type == HandoffVerificationStepType.SCAN && viewState.isAdminOrDeveloper || step.type != HandoffVerificationStepType.SCAN) {
            SecondaryButton(
                text = ResourceText(it),
                onClick = {
                    when (step.type) {
                        // For verbal check and photo match the secondary action reports failure of
                        // this step. For SCAN it opens admin manual entry. Any other type with a
                        // secondary button does nothing on click.
                        HandoffVerificationStepType.VERBAL_CHECK,
                        HandoffVerificationStepType.PHOTO_MATCH -> eventConsumer(
                            HandoffVerificationEvent.IDFail.StepFailed(
                                step
                            )
                        )

                        HandoffVerificationStepType.SCAN -> eventConsumer(HandoffVerificationEvent.AdminManualEntry())

                        else -> {}
                    }
                },
                modifier = Modifier.padding(top = TopPadding)
            )
        }
    }

    // RELATION needs a chosen patient relationship and CONSULTATION needs an answer. For
    // CONSULTATION both true and false count, and only null (including a missing delivery)
    // disables the button. Every other type is always enabled.
    val nextBtnEnabled = when (step.type) {
        HandoffVerificationStepType.RELATION -> {
            viewState.delivery?.clientSettings?.deliveryIdentification?.patientRelationship.isNotEmptyNorNull()
        }

        HandoffVerificationStepType.CONSULTATION -> {
            viewState.delivery?.clientSettings?.deliveryIdentification?.consultation != null
        }

        else -> {
            true
        }
    }
    // The label is formatted with the same step args as the title, so both resources must accept
    // those args.
    PrimaryButton(
        text = fromResource(step.type.primaryBtn, step.args),
        enabled = nextBtnEnabled,
        modifier = Modifier.padding(top = TopPadding),
        onClick = {
            when (step.type) {
                // These four types advance with the step's list index. SCAN instead starts
                // scanning, and any other type ignores the click.
                HandoffVerificationStepType.VERBAL_CHECK,
                HandoffVerificationStepType.PHOTO_MATCH,
                HandoffVerificationStepType.RELATION,
                HandoffVerificationStepType.CONSULTATION ->
                    eventConsumer(HandoffVerificationEvent.InstructStepNext(index, step))

                HandoffVerificationStepType.SCAN -> eventConsumer(HandoffVerificationEvent.ScanClicked())
                else -> {}
            }
        }
    )
}

/**
 * Shows a selector only for RELATION or CONSULTATION and nothing for any other type. Both branches
 * force-unwrap sheetTitle, so those two types must define one or rendering throws.
 */
@Composable
fun StepSelector(
    viewState: HandoffVerificationState,
    step: HandoffVerificationStep,
    eventConsumer: (HandoffVerificationEvent) -> Unit,
) {
    if (step.type == HandoffVerificationStepType.RELATION) {
        // The relationship options come from a string array and are displayed unchanged. A pick
        // sends RxDataSelected with only the relation filled in.
        Selector(
            SelectorSpec(
                inputHint = stringResource(R.string.handoff_verification_relation_input_hint),
                dataList = stringArrayResource(R.array.handoff_verification_rx_verification_relationship_array)
                    .toList(),
                selected = viewState.delivery?.clientSettings?.deliveryIdentification?.patientRelationship,
                sheetTitle = stringResource(step.type.sheetTitle!!),
                closeActionLabel = stringResource(R.string.handoff_verification_close_btn),
                displayString = { it },
                onSelectionChange = { s, _ ->
                    eventConsumer(
                        HandoffVerificationEvent.RxDataSelected(
                            relation = s,
                        )
                    )
                }
            ), modifier = Modifier.padding(top = TopPadding)
        )
    }
    if (step.type == HandoffVerificationStepType.CONSULTATION) {
        // The context is read here in composition because displayString is a plain lambda and
        // cannot read composition locals itself.
        val context = LocalContext.current
        // Each consultation option's label is built from the context, the order's rx numbers (or
        // null when none are loaded) and the delivery.
        Selector(
            SelectorSpec(
                inputHint = stringResource(R.string.handoff_verification_input_hint),
                dataList = Consultation.entries.toList(),
                selected = when (viewState.delivery?.clientSettings?.deliveryIdentification?.consultation) {
                    // The stored Boolean maps to an option: true preselects agree, false
                    // preselects decline, and null leaves nothing selected.
                    true -> Consultation.CUSTOMER_AGREE
                    false -> Consultation.CUSTOMER_DECLINE
                    else -> null
                },
                sheetTitle = stringResource(step.type.sheetTitle!!),
                closeActionLabel = stringResource(R.string.handoff_verification_close_btn),
                displayString = { item ->
                    item.title(context, viewState.ordersAndAcknowledgements?.rxNumbers?.map { it.rxNumber }, viewState.delivery)
                },
                onSelectionChange = { consultation, _ ->
                    eventConsumer(
                        HandoffVerificationEvent.RxDataSelected(
                            consultation = consultation,
                        )
                    )
                }
            ), modifier = Modifier.padding(top = TopPadding)
        )
    }
}

/**
 * The whole row is clickable and sends a single learn-more event. It has no other effect on the
 * screen.
 */
@Composable
fun ZeroToleranceRow(eventConsumer: (HandoffVerificationEvent) -> Unit) {
    val builder = RowBuilder(TextStyleSpec.BodyEmphasized, TextStyleSpec.BodyRegular, TextStyleSpec.BodyRegular)
    val label = builder.label(
        ResourceText(R.string.handoff_verification_zero_tolerance_policy),
        style = TextStyleSpec.BodyEmphasized
    )
    val description = builder.label(
        ResourceText(R.string.handoff_verification_zero_tolerance_policy_details)
    )
    builder.leading(
        label,
        description,
        DsRowSpec.LeadingOption.Clickable {
            eventConsumer(HandoffVerificationEvent.LearnMoreZeroToleranceClicked())
        }
    )
    DsRow(builder.build(""))
}

/**
 * The title uses the brand color so the row reads as a link. Tapping it reports an ID verification
 * issue rather than failing a specific step.
 */
@Composable
fun ReportAnIssueRow(eventConsumer: (HandoffVerificationEvent) -> Unit) {
    val builder = RowBuilder(TextStyleSpec.BodyEmphasized, TextStyleSpec.BodyRegular)
    val label = builder.label(
        ResourceText(R.string.handoff_verification_verify_id_report_issue),
        style = TextStyleSpec.BodyEmphasized,
        color = ColorSpec.BrandPrimaryRegular
    )
    builder.leading(
        label,
        DsRowSpec.LeadingOption.Clickable {
            eventConsumer(HandoffVerificationEvent.IDFail.ReportAnIssue())
        }
    )
    DsRow(builder.build(""))
}
