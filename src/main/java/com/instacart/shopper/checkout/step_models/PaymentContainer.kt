/*
 * Renders the checkout payment section as a titled card built from a PaymentContainerSpec, and
 * reports every user tap by passing a CheckoutEvent to spec.consumer. PaymentContainer reads the
 * nested paymentStatusSpec and composes, in order, an info row with a help icon, a status row
 * chosen by the payment status, a virtual-card pay button, and at most one trailing action row.
 * The private row functions fill a RowBuilder and hand the built spec to DsRow under a fixed
 * string key. No state is kept here, so each recomposition rebuilds every row from the spec alone.
 */
package com.instacart.shopper.checkout.step_models

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.instacart.design.compose.atoms.ElevationLow
import com.instacart.design.compose.atoms.Keyline
import com.instacart.design.compose.atoms.colors.ColorSpec
import com.instacart.design.compose.atoms.colors.SystemGrayscale90
import com.instacart.design.compose.atoms.icons.Icons
import com.instacart.design.compose.atoms.text.TextSpec
import com.instacart.design.compose.atoms.text.TextStyleSpec
import com.instacart.design.compose.atoms.text.internal.ResourceText
import com.instacart.design.compose.atoms.text.toTextSpec
import com.instacart.design.compose.foundation.Card
import com.instacart.design.compose.molecules.Divider
import com.instacart.design.compose.molecules.DsRow
import com.instacart.design.compose.molecules.SectionTitle
import com.instacart.design.compose.molecules.specs.DividerSpec
import com.instacart.design.compose.molecules.specs.SectionTitleSpec
import com.instacart.design.compose.molecules.specs.row.DsRowSpec
import com.instacart.design.compose.molecules.specs.row.RowBuilder
import com.instacart.shopper.checkout.CheckoutEvent
import com.instacart.shopper.checkout.impl.R
import com.instacart.shopper.ext.StringExt
import com.instacart.shopper.ids.shopper.R.drawable as ShopperDrawable
import com.instacart.shopper.ids.shopper.image.ResourceImage
import com.instacart.shopper.util.tapandpay.VirtualCardData

@Composable
fun PaymentContainer(
    spec: PaymentContainerSpec
) {
    Column(
        modifier = Modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // Read once and shared by the rows below; PayWithVirtualCardRow takes the whole spec
        // instead because it also needs tapAndPayState and the consumer.
        val paymentSpec = spec.paymentStatusSpec
        SectionTitle(SectionTitleSpec(
            "payment_section",
            TextStyleSpec.Title,
            paymentSpec.sectionTitleString,
            null,
            null,
        ))

        Card(
            modifier = Modifier
                .padding(Keyline, 8.dp)
                .wrapContentHeight()
                .fillMaxWidth(1f),
            elevation = ElevationLow,
        ) {
            Column(
                modifier = Modifier,
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                // The trailing help icon of this row is what sends ShowPaymentInfo, not a tap on
                // the row itself.
                PaymentInfoRow(paymentSpec.paymentInfoLabel) {
                    spec.consumer.accept(CheckoutEvent.ShowPaymentInfo())
                }
                PaymentStatusRow(paymentSpec)
                PayWithVirtualCardRow(spec)
                // The first true branch wins, so at most one action row appears, with priority
                // skip payment, then self-resolution, then contact care. For example, a FAILURE
                // status with isSelfResolutionAvailable and shouldContactCare both true shows only
                // the resolve-issues action. If no branch matches, no action row is drawn.
                when {
                    paymentSpec.isSkipPaymentStatusVisible -> {
                        SkipPaymentRow {
                            spec.consumer.accept(CheckoutEvent.SkipPaymentConfirmed())
                        }
                    }
                    // A FAILURE without self-resolution falls through to the shouldContactCare
                    // check.
                    paymentSpec.status == PaymentStatus.FAILURE && paymentSpec.isSelfResolutionAvailable -> {
                        PaymentAction(ResourceText(R.string.payment_resolve_issues)) {
                            spec.consumer.accept(CheckoutEvent.OpenSelfResolution())
                        }
                    }
                    paymentSpec.shouldContactCare -> {
                        PaymentAction(ResourceText(R.string.payment_contact_care)) {
                            spec.consumer.accept(CheckoutEvent.ContactCare(null))
                        }
                    }
                }
            }
        }
    }
}

@Composable
private fun PayWithVirtualCardRow(spec: PaymentContainerSpec) {

    val tapAndPayState = spec.tapAndPayState
    val paymentStatusSpec = spec.paymentStatusSpec

    // The button shows only while payment is WAITING, the spec does not hide it, and the card
    // state is present and neither never-provisioned nor StoreIsBlacklisted. The `is` checks are
    // false for null, so the final null check is the condition that excludes a missing state.
    if (paymentStatusSpec.status == PaymentStatus.WAITING
        && !paymentStatusSpec.shouldHideTapAndPay
        && tapAndPayState !is VirtualCardData.HasNeverProvisionedVirtualCard
        && tapAndPayState !is VirtualCardData.StoreIsBlacklisted
        && tapAndPayState != null) {
        Card(
            modifier = Modifier
                .fillMaxWidth(1f)
                .wrapContentHeight()
                .padding(Keyline, 8.dp),
            elevation = ElevationLow,
        ) {
            // Because clickable is added after padding, the tap target is the area inside the
            // Keyline padding, while the gray background also covers the padding.
            var modifier = Modifier.background(SystemGrayscale90, RectangleShape)
                .padding(Keyline)


            // Only these two states get a click handler; any other state that passed the check
            // above draws the same button with no tap action. tapAndPayState is a local val, so
            // the when below can smart-cast it to read selected and tokenRefId.
            if (tapAndPayState is VirtualCardData.HasRemovedVirtualCard || tapAndPayState is VirtualCardData.HasActiveToken) {
                modifier = modifier.clickable {
                    when(tapAndPayState) {
                        is VirtualCardData.HasRemovedVirtualCard -> spec.consumer.accept(CheckoutEvent.OpenVMProvisioningScreen())
                        is VirtualCardData.HasActiveToken -> if (tapAndPayState.selected) {
                            spec.consumer.accept(CheckoutEvent.ShowVirtualCardEducation())
                        } else {
                            spec.consumer.accept(CheckoutEvent.SetDefaultVirtualCard(tapAndPayState.tokenRefId))
                        }
                        else -> {
                            // Other states have no click action
                        }
                    }
                }
            }

            Box(
                modifier = modifier,
                contentAlignment = Alignment.TopStart
            ) {
                // The button artwork stretches to the card width at a fixed 56dp height, with a
                // localized content description for accessibility.
                Image(
                    painter = painterResource(R.drawable.buy_with_googlepay_button_content),
                    modifier = Modifier
                        .fillMaxWidth(1f)
                        .height(56.dp),
                    contentDescription = stringResource(R.string.buy_with_googlepay_button_content_description)
                )
            }
        }
    }
}

@Composable
private fun PaymentAction(
    text: TextSpec,
    onRowClick: () -> Unit
) {
    // Both the self-resolution and contact-care actions use this row and share the key
    // "payment_contact_support_row"; the when in PaymentContainer ensures only one of them is
    // composed at a time.
    val builder = RowBuilder(
        TextStyleSpec.BodyEmphasized,
        TextStyleSpec.BodyRegular,
        TextStyleSpec.BodyRegular,
    )
    // LeadingOption.Clickable makes the green label the tap target that calls onRowClick.
    builder.leading(
        builder.label(text, color = ColorSpec.SystemSuccessRegular),
        DsRowSpec.LeadingOption.Clickable(onRowClick),
    )
    DsRow(builder.build("payment_contact_support_row"))
}

@Composable
private fun PaymentInfoRow(paymentLabel: String, onHelpClick: () -> Unit) {
    // This row uses four text styles where the other rows use three, and its label comes from a
    // plain string in the spec rather than a string resource.
    val builder = RowBuilder(
        TextStyleSpec.Title,
        TextStyleSpec.BodyRegular,
        TextStyleSpec.BodyRegular,
        TextStyleSpec.BodyRegular,
    )
    builder.leading(
        builder.label(paymentLabel),
        DsRowSpec.LeadingOption.Image(ResourceImage(ShopperDrawable.ic_card), null),
    )
    builder.trailing(
        option = DsRowSpec.TrailingOption.Icon(
            icon = Icons.Help,
            onClick = onHelpClick,
        )
    )
    DsRow(builder.build("payment_top_info_row"))
}

@Composable
private fun PaymentStatusRow(
    spec: PaymentStatusSpec
) {
    // WAITING draws nothing here, since that state is covered by the virtual-card row; any status
    // other than the three named ones also draws nothing.
    when (spec.status) {
        PaymentStatus.WAITING -> {}
        PaymentStatus.SUCCESS -> {
            val builder = RowBuilder(
                TextStyleSpec.BodyEmphasized,
                TextStyleSpec.BodyRegular,
                TextStyleSpec.BodyRegular,
            )
            builder.leading(
                builder.label(ResourceText(R.string.payment_status_success)),
                DsRowSpec.LeadingOption.Icon(Icons.Approved.customize(ColorSpec.BrandPrimaryRegular), null),
            )
            DsRow(builder.build("payment_status_row_success"))
        }
        PaymentStatus.FAILURE -> {
            val builder = RowBuilder(
                TextStyleSpec.BodyEmphasized,
                TextStyleSpec.BodyRegular,
                TextStyleSpec.BodyRegular,
            )
            // The same detrimental color is used for the failure label and its issue icon.
            val color = ColorSpec.SystemDetrimentalRegular
            // An empty failureTitle falls back to the payment_status_failure resource, so "" shows
            // the default text while "Card declined" is shown as given. Only emptiness is tested,
            // so a whitespace-only title is kept.
            val label = builder.label(
                spec.failureTitle.takeIf { it.isNotEmpty() }
                    ?.toTextSpec()
                    ?: ResourceText(R.string.payment_status_failure),
                color = color,
            )
            // The message becomes a supporting line only when StringExt.isNotBlankNorNull accepts
            // it; otherwise null is passed as the supporting label.
            val supportingLabel = spec.failureMessage
                .takeIf { StringExt.isNotBlankNorNull(it) }
                ?.let { builder.label(it) }
            builder.leading(
                label,
                supportingLabel,
                DsRowSpec.LeadingOption.Icon(Icons.Issue.customize(color), null),
            )
            DsRow(builder.build("payment_status_row_failure"))
        }
        else -> {}
    }
}

/**
 * As a ColumnScope extension this can only be called inside a Column, here the card's inner
 * Column. It emits four pieces in order: a divider, an explanation row, a divider, then the
 * clickable action row.
 */
@Composable
private fun ColumnScope.SkipPaymentRow(click: () -> Unit) {
    Divider(
        spec = DividerSpec.Section("payment_can_not_continue_divider_start")
    )
    val builder = RowBuilder(
        TextStyleSpec.BodyEmphasized,
        TextStyleSpec.BodyRegular,
        TextStyleSpec.BodyRegular,
    )
    // The title and description labels have different colors, and the icon uses the title's dark
    // detrimental color.
    builder.leading(
        builder.label(
            ResourceText(R.string.checkout_payment_payed_but_can_not_continue_information_title),
            color = ColorSpec.SystemDetrimentalDark,
        ),
        builder.label(
            ResourceText(R.string.checkout_payment_payed_but_can_not_continue_information_description),
            color = ColorSpec.BrandSecondaryDark,
        ),
        DsRowSpec.LeadingOption.Icon(Icons.Issue.customize(ColorSpec.SystemDetrimentalDark), null),
    )
    DsRow(builder.build("payment_can_not_continue_row"))
    Divider(
        spec = DividerSpec.Section("payment_can_not_continue_divider_end")
    )
    // A separate builder is used for the action row, so its leading content is built independently
    // of the explanation row above.
    val actionBuilder = RowBuilder(
        TextStyleSpec.BodyEmphasized,
        TextStyleSpec.BodyRegular,
        TextStyleSpec.BodyRegular,
    )
    // Tapping this green label runs click, which PaymentContainer wires to send
    // SkipPaymentConfirmed.
    actionBuilder.leading(
        actionBuilder.label(
            ResourceText(R.string.checkout_payment_payed_but_can_not_continue),
            color = ColorSpec.SystemSuccessRegular,
        ),
        DsRowSpec.LeadingOption.Clickable(click),
    )
    DsRow(actionBuilder.build("payment_can_not_continue_row"))
}
