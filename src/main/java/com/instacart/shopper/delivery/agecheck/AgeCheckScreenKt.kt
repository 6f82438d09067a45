/*
 * Renders the age-check delivery flow as a Compose lazy list. Each step in the view state becomes
 * either an expanded interactive row or a compact done/disabled row, and fixed zero-tolerance and
 * report-an-issue rows follow the steps. Nothing here changes state: every button and selector
 * turns a tap into an AgeEvent for eventConsumer, so changes come back only through a new
 * AgeState. The expanded row uses the step type and the delivery's identification data to decide
 * which buttons appear and whether the primary one is enabled.
 */
package com.instacart.shopper.delivery.agecheck

import androidx.annotation.StringRes
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.itemsIndexed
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
import com.instacart.shopper.delivery.agecheck.impl.R
import com.instacart.shopper.ext.isNotEmptyNorNull
import com.instacart.shopper.ids.compose.custom.BadgeCustomIcon
import com.instacart.shopper.ids.shopper.selector.Selector
import com.instacart.shopper.ids.shopper.selector.SelectorSpec
import com.instacart.shopper.toolbar.compose.TopNavViewState
import com.instacart.shopper.toolbar.compose.toTrailingActionSpec

/**
 * Shared vertical gap: it sits above the expanded step's row and buttons and forms the spacer
 * before the trailing rows.
 */
val TopPadding = 12.dp

@Composable
internal fun AgeCheckContent(
    viewState: AgeState,
    topNavViewState: TopNavViewState,
    eventConsumer: (AgeEvent) -> Unit
) {
    LoadingListScaffold(
        titleSpec = ResourceText(R.string.age_check_title),
        isLoading = viewState.isLoading,
        actions = topNavViewState.clickableIconSpec.toTrailingActionSpec(),
        refreshSpec = viewState.refreshSpec,
        modalSheetDelegate = viewState.sheetDelegate
    ) {
        // Keys come from the step type name, so each type may appear at most once in steps,
        // because Compose lazy lists throw on duplicate keys. The list index is passed down and
        // shown as the step number.
        itemsIndexed(viewState.steps, key = { _, step -> step.type.name }) { index, step ->
            when (step.state) {
                StepState.EXPANDED -> {
                    StepExpandedRow(viewState, index, step, eventConsumer, Modifier.animateItem())
                }

                // Any other StepState emits an empty item, yet badges still count by list index,
                // so a skipped step leaves a gap in numbering (index 1 hidden means the next
                // visible step shows "3").
                StepState.DONE, StepState.DISABLED -> {
                    StepDisableDoneRow(index, step, Modifier.animateItem())
                }

                else -> {
                    // no-op
                }
            }
        }

        // These three items always follow the steps, whatever state the steps are in.
        item { Spacer(Modifier.height(TopPadding)) }
        item { ZeroToleranceRow(eventConsumer, Modifier.animateItem()) }
        item { ReportAnIssueRow(eventConsumer, Modifier.animateItem()) }
    }
}

@Composable
internal fun ReportAnIssueRow(eventConsumer: (AgeEvent) -> Unit, modifier: Modifier) {
    // The whole row is the clickable title, and a tap reports an issue through the IDFail event
    // group.
    val row = RowBuilder(TextStyleSpec.BodyEmphasized, TextStyleSpec.BodyRegular).apply {
        val title = label(
            stringResource(R.string.verify_id_report_issue),
            style = TextStyleSpec.BodyEmphasized,
            color = ColorSpec.BrandPrimaryRegular
        )

        leading(title, DsRowSpec.LeadingOption.Clickable {
            eventConsumer(AgeEvent.IDFail.ReportAnIssue)
        })
    }.build("")
    DsRow(row, modifier)
}

@Composable
internal fun ZeroToleranceRow(
    eventConsumer: (AgeEvent) -> Unit,
    modifier: Modifier
) {
    // Three text styles are passed because the leading slot holds a title plus a details label.
    val row = RowBuilder(TextStyleSpec.BodyEmphasized, TextStyleSpec.BodyRegular, TextStyleSpec.BodyRegular).apply {
        leading(
            label(
                stringResource(R.string.zero_tolerance_policy),
                style = TextStyleSpec.BodyEmphasized
            ),
            label(stringResource(R.string.zero_tolerance_policy_details)),
            DsRowSpec.LeadingOption.Clickable { eventConsumer(AgeEvent.LearnMoreZeroToleranceClicked) }
        )
    }.build("")
    DsRow(row, modifier)
}

@Composable
private fun StepDisableDoneRow(
    index: Int,
    step: AgeStep,
    modifier: Modifier
) {
    // A DONE step shows the approved icon tinted with the step colour; a DISABLED step keeps its
    // numbered badge, e.g. index 0 shows "1".
    val startBadge = if (step.state == StepState.DONE) {
        DsRowSpec.LeadingOption.Icon(Icons.Approved.customize(step.leadingIconColor), null)
    } else {
        DsRowSpec.LeadingOption.Icon(BadgeCustomIcon(ValueText("${index + 1}"), step.leadingIconColor), null)
    }
    val row = RowBuilder(TextStyleSpec.BodyEmphasized, TextStyleSpec.BodyRegular).apply {
        // The title is resolved with the step's args the same way as in the expanded row, so
        // formatted titles read alike in both states.
        val title = fromResource(step.type.title, step.args).stringValue()
        // Disabled titles are drawn in a lighter grey than completed ones.
        val titleColor = when (step.state) {
            StepState.DISABLED -> ColorSpec.SystemGrayscale60
            else -> ColorSpec.SystemGrayscale80
        }
        leading(label(title, style = TextStyleSpec.BodyEmphasized, color = titleColor), startBadge)
    }.build("")
    DsRow(row, modifier)
}

@Composable
private fun StepExpandedRow(
    viewState: AgeState,
    index: Int,
    step: AgeStep,
    eventConsumer: (AgeEvent) -> Unit,
    modifier: Modifier = Modifier
) {
    Column(modifier) {
        val type = step.type
        val row = RowBuilder(TextStyleSpec.BodyEmphasized, TextStyleSpec.BodyRegular, TextStyleSpec.BodyRegular).apply {
            val title = label(fromResource(type.title, step.args).stringValue(), style = TextStyleSpec.BodyEmphasized)
            leading(
                title,
                label(stringResource(type.description)),
                DsRowSpec.LeadingOption.Icon(BadgeCustomIcon(ValueText("${index + 1}"), step.leadingIconColor), null)
            )
        }.build("")
        DsRow(row, Modifier.padding(top = TopPadding))
        StepSelector(viewState, step, eventConsumer, Modifier)
        // The secondary button needs a secondaryBtn resource on the type, and for SCAN it also
        // needs an admin or developer user. A SCAN step for a regular shopper therefore shows only
        // the primary button.
        if (type.secondaryBtn != null
            && ((type == AgeStepType.SCAN && viewState.isAdminOrDeveloper)
                    || type != AgeStepType.SCAN)
        ) {
            // A RELATION or CONSULTATION type with a secondaryBtn would render a button that sends
            // no event.
            SecondaryButton(text = ResourceText(type.secondaryBtn), onClick = {
                when (type) {
                    AgeStepType.VERBAL_CHECK, AgeStepType.PHOTO_MATCH -> {
                        eventConsumer(AgeEvent.IDFail.StepFailed(step))
                    }

                    AgeStepType.SCAN -> {
                        eventConsumer(AgeEvent.AdminManualEntry)
                    }

                    else -> Unit
                }
            }, modifier = Modifier.padding(top = TopPadding))
        }
        // RELATION needs a non-empty patient relationship, and CONSULTATION needs any consultation
        // answer, true or false. A null anywhere in the delivery chain disables the button; every
        // other type is always enabled.
        val enabled = when (type) {
            AgeStepType.RELATION -> {
                viewState.delivery?.clientSettings?.deliveryIdentification?.patientRelationship.isNotEmptyNorNull()
            }

            AgeStepType.CONSULTATION -> {
                viewState.delivery?.clientSettings?.deliveryIdentification?.consultation != null
            }

            else -> true
        }
        // The label uses the step args, so a primary button text with format placeholders gets the
        // same values as the title.
        PrimaryButton(
            text = fromResource(type.primaryBtn, step.args),
            onClick = {
                when (type) {
                    AgeStepType.VERBAL_CHECK, AgeStepType.PHOTO_MATCH, AgeStepType.RELATION, AgeStepType.CONSULTATION -> {
                        // The index travels with the step so the event handler knows which
                        // position in the list to advance from.
                        eventConsumer(AgeEvent.InstructStepNext(index, step))
                    }

                    AgeStepType.SCAN -> {
                        eventConsumer(AgeEvent.ScanClicked)
                    }

                    else -> Unit
                }
            },
            modifier = Modifier.padding(top = TopPadding),
            enabled = enabled
        )
    }
}

/**
 * Only RELATION and CONSULTATION steps get a selector; other types render nothing here. Both
 * branches force-unwrap sheetTitle, so those two types must define it or composition throws.
 */
@Composable
internal fun StepSelector(
    viewState: AgeState,
    step: AgeStep,
    eventConsumer: (AgeEvent) -> Unit,
    modifier: Modifier
) {
    val type = step.type
    if (type == AgeStepType.RELATION) {
        // Options come from a string array and the stored relationship string is matched directly,
        // so displayString is the identity.
        Selector(
            spec = SelectorSpec(
                inputHint = stringResource(R.string.age_check_relation_input_hint),
                dataList = stringArrayResource(R.array.age_check_rx_verification_relationship_array).toList(),
                selected = viewState.delivery?.clientSettings?.deliveryIdentification?.patientRelationship,
                sheetTitle = stringResource(type.sheetTitle!!),
                closeActionLabel = stringResource(R.string.age_check_close_btn),
                displayString = { it },
                onSelectionChange = { value, _ ->
                    eventConsumer(AgeEvent.RxDataSelected(relation = value))
                }),
            modifier = modifier.padding(top = 12.dp)
        )
    }
    if (type == AgeStepType.CONSULTATION) {
        val context = LocalContext.current
        // The composition-local context is read outside the lambda because displayString runs
        // outside composable scope and cannot read LocalContext itself.
        Selector(
            spec = SelectorSpec(
                inputHint = stringResource(R.string.age_check_consultation_input_hint),
                dataList = Consultation.entries.toList(),
                displayString = { option ->
                    val rxNumbers =
                        viewState.ordersAndAcknowledgements?.rxNumbers?.map { rx -> rx.rxNumber }
                    option.title(context, rxNumbers, viewState.delivery)
                },
                selected = viewState.delivery?.clientSettings?.deliveryIdentification?.consultation.let { value ->
                    when (value) {
                        // The stored Boolean? maps to an option: true selects CUSTOMER_AGREE,
                        // false selects CUSTOMER_DECLINE, and null leaves nothing selected. The
                        // plain let lets null reach the when's else branch.
                        true -> Consultation.CUSTOMER_AGREE
                        false -> Consultation.CUSTOMER_DECLINE
                        else -> null
                    }
                },
                sheetTitle = stringResource(type.sheetTitle!!),
                closeActionLabel = stringResource(R.string.age_check_close_btn),
                onSelectionChange = { value, _ ->
                    eventConsumer(AgeEvent.RxDataSelected(consultation = value))
                }),
            modifier = modifier.padding(top = 12.dp)
        )
    }
}

/**
 * Chooses the text spec by whether formatting is needed. Empty args give a plain ResourceText,
 * while args such as listOf(2) give ResourceTextWithFormatArgs(resId, [2]), which fills the
 * resource's placeholders.
 */
fun fromResource(@StringRes resId: Int, args: List<Any>): TextSpec {
    return if (args.isEmpty()) {
        ResourceText(resId)
    } else {
        ResourceTextWithFormatArgs(resId, args)
    }
}
