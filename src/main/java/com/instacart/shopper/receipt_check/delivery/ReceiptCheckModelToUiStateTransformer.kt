/*
 * Turns receipt-check state (delivery, current step, camera mode, photo count, receipt id, bag
 * count and loading flags) into the UI specs for one screen: a batch progress bar, a title, an
 * instruction row and a footer with up to two buttons. Each function extends a nullable receiver
 * and returns null when there is nothing to show. In the footer, the Next button is decided first,
 * and its presence sets the other button's type and loading state. Both buttons send their clicks
 * to the same reviewUiHandler, each with its own event.
 */
package com.instacart.shopper.receipt_check.delivery

import com.instacart.design.compose.atoms.colors.ColorSpec
import com.instacart.design.compose.atoms.text.LabelSpec
import com.instacart.design.compose.atoms.text.TextSpec
import com.instacart.design.compose.atoms.text.TextStyleSpec
import com.instacart.design.compose.atoms.text.internal.ResourceText
import com.instacart.design.compose.atoms.text.internal.ResourceTextWithFormatArgs
import com.instacart.design.compose.atoms.text.toTextSpec
import com.instacart.design.compose.molecules.specs.buttons.ButtonSpec
import com.instacart.design.compose.molecules.specs.buttons.ButtonType
import com.instacart.design.compose.molecules.specs.row.DsRowSpec
import com.instacart.design.compose.molecules.specs.row.RowBuilder
import com.instacart.shopper.core.utils.android.R as CoreR
import com.instacart.shopper.ids.compose.identifierIconsId
import com.instacart.shopper.ids.compose.identifiericons.getColors
import com.instacart.shopper.ids.compose.progressindicator.ProgressIndicatorSpec
import com.instacart.shopper.receipt.check.impl.R
import com.instacart.shopper.receipt_check.ReceiptCheckOrderDelivery
import com.instacart.shopper.receipt_check.ReceiptCheckStep

internal fun ReceiptCheckOrderDelivery?.toMultiBatchProgress(
    step: ReceiptCheckStep?
): ProgressIndicatorSpec.BagScan? {
    // Only multi-batch deliveries get a progress bar; a null or single-batch delivery yields null.
    return this?.takeIf { isMultiBatch }?.let { delivery ->
        val batchIdentifier = identifierIconsId(delivery.batchRank)
        // indexOf gives -1 for a null or absent step, so stepNumber becomes 0 and progress 0. For
        // example, the second of three applicable steps gives 2 / 3 ≈ 0.67.
        val stepNumber = delivery.applicableSteps.indexOf(step) + 1
        val progress = stepNumber.toFloat() / delivery.applicableSteps.size
        val colors = batchIdentifier.getColors()

        ProgressIndicatorSpec.BagScan(
            progress = progress,
            label = LabelSpec(
                text = ResourceTextWithFormatArgs(
                    resource = R.string.format_order,
                    formatArgs = listOf(delivery.customerFirstName.toTextSpec())
                ),
                color = batchIdentifier.getColors().textColor
            ),
            color = colors.iconColor,
            icon = batchIdentifier
        )
    }
}

internal fun ReceiptCheckStep?.toTitle(photoCount: Int?): TextSpec? {
    return when (this) {
        null -> null

        ReceiptCheckStep.PHOTOS -> {
            // photoCount must be non-null on the PHOTOS step or this throws; a non-zero count
            // picks the review title with the count as its format argument.
            if (photoCount!! != 0) {
                ResourceTextWithFormatArgs(R.string.title_receipt_check_photos_review, listOf(photoCount))
            } else {
                ResourceText(R.string.title_receipt_check_photos)
            }
        }

        ReceiptCheckStep.SCAN -> ResourceText(R.string.title_receipt_check_scan)
        ReceiptCheckStep.BAG_COUNT -> ResourceText(R.string.title_receipt_check_bags)
    }
}

internal fun ReceiptCheckStep?.toInstructions(camera: ReceiptCamera): DsRowSpec? {
    // A null text exits through the elvis return below, so no row is built for a null step or for
    // camera modes without photo instructions.
    val text = when (this) {
        null -> {
            null
        }

        ReceiptCheckStep.PHOTOS -> {
            // Only the fallback regular camera gets written photo instructions; OCR and
            // multiselect show none.
            when (camera) {
                ReceiptCamera.FALLBACK_REGULAR_CAMERA -> {
                    ResourceText(R.string.instructions_receipt_check_photos)
                }
                ReceiptCamera.OCR, ReceiptCamera.NON_OCR_MULTISELECT_UX_CAMERA -> null
            }
        }

        ReceiptCheckStep.SCAN -> {
            ResourceText(R.string.instructions_receipt_check_scan)
        }

        ReceiptCheckStep.BAG_COUNT -> {
            ResourceText(R.string.instructions_receipt_check_bags)
        }
    } ?: return null

    val style = TextStyleSpec.BodyRegular
    // The same body style goes to all three row slots, but only the leading slot is filled, with a
    // grey label.
    return RowBuilder(style, style, style).apply {
        leading(label(text, color = ColorSpec.SystemGrayscale60))
    }.build("")
}

internal fun ReceiptCheckStep?.toButtonFooter(
    camera: ReceiptCamera,
    photoCount: Int?,
    hasPendingScan: Boolean,
    receiptId: String?,
    bagCount: Int?,
    isReviewLoading: Boolean,
    reviewUiHandler: (ReceiptCheckEvent) -> Unit
): ReceiptCheckUiState.FooterState? {
    // Next is built first and kept only when the current step's condition below holds; otherwise
    // action is null.
    val action = ButtonSpec(
        text = ResourceText(CoreR.string.next),
        loading = isReviewLoading,
        onClick = {
            reviewUiHandler(ReceiptCheckEvent.Next)
        },
        type = ButtonType.Primary
    ).takeIf {
        when (this) {
            ReceiptCheckStep.PHOTOS -> {
                when (camera) {
                    // As above, photoCount must be non-null on PHOTOS for these non-null
                    // assertions.
                    ReceiptCamera.FALLBACK_REGULAR_CAMERA, ReceiptCamera.NON_OCR_MULTISELECT_UX_CAMERA -> photoCount!! != 0
                    // With OCR, Next also waits until no scan is pending, even when photos exist.
                    ReceiptCamera.OCR -> photoCount!! != 0 && hasPendingScan.not()
                }
            }

            ReceiptCheckStep.SCAN -> {
                receiptId != null
            }

            ReceiptCheckStep.BAG_COUNT -> {
                // Bag counts from 0 to 100 inclusive enable Next; null or 101 hides it.
                bagCount != null && bagCount in 0..100
            }

            null -> false
        }
    }

    // The action button only shows loading when there is no next button, and becomes secondary next to it
    val actionButtonLoading = action == null && isReviewLoading
    val actionButtonType = if (action != null) {
        ButtonType.Secondary
    } else {
        ButtonType.Primary
    }

    val actionButtonSpec = when (this) {
        ReceiptCheckStep.PHOTOS -> {
            when {
                // At 10 or more photos no add-photo button is offered, so only Next (if any)
                // remains.
                photoCount!! >= 10 -> {
                    null
                }

                else -> {
                    ButtonSpec(
                        text = when (camera) {
                            ReceiptCamera.FALLBACK_REGULAR_CAMERA -> {
                                // With no photos yet the button asks for a first photo; after that
                                // it uses the add-more label for this camera mode.
                                if (photoCount == 0) {
                                    ResourceText(R.string.receipt_check_add_receipt_photo)
                                } else {
                                    ResourceText(R.string.secondary_btn_receipt_check_photos)
                                }
                            }

                            ReceiptCamera.OCR, ReceiptCamera.NON_OCR_MULTISELECT_UX_CAMERA -> {
                                if (photoCount == 0) {
                                    ResourceText(R.string.receipt_check_add_receipt_photo)
                                } else {
                                    ResourceText(R.string.secondary_btn_receipt_check_photos_multi)
                                }
                            }
                        },
                        loading = actionButtonLoading,
                        onClick = {
                            reviewUiHandler(ReceiptCheckEvent.ActionButtonClick)
                        },
                        type = actionButtonType
                    )
                }
            }
        }

        ReceiptCheckStep.SCAN -> {
            // The scan button shows only while there is no receiptId, and Next needs one, so SCAN
            // shows exactly one of the two.
            when (receiptId) {
                null -> {
                    ButtonSpec(
                        text = ResourceText(R.string.secondary_btn_receipt_check_scan),
                        loading = actionButtonLoading,
                        onClick = {
                            reviewUiHandler(ReceiptCheckEvent.ActionButtonClick)
                        },
                        type = actionButtonType
                    )
                }

                else -> {
                    null
                }
            }
        }

        // The bag count step relies on Next alone.
        ReceiptCheckStep.BAG_COUNT -> {
            null
        }

        null -> {
            null
        }
    }

    // The action button fills the actionButton slot and Next fills the nextButton slot.
    // Their visual types are set above. With neither button there is no footer.
    return when (actionButtonSpec == null && action == null) {
        // With neither button there is no footer; e.g. BAG_COUNT with a null count returns null.
        true -> null
        false -> ReceiptCheckUiState.FooterState(
            actionButton = actionButtonSpec,
            nextButton = action
        )
    }
}
