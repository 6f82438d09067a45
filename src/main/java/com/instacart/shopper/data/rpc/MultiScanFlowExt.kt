/*
 * Converts a multi-scan picking flow received over RPC into the app's MultiScanFlow model, step by
 * step. The extension function walks each step and maps up to three optional sub-flows (packages
 * list, scanner, package weight input). Their text becomes composite text parts, and their buttons
 * and sheets become mobile types. Composite text in the packages-list and weight-input sub-flows
 * goes through multiScanPlaceholderTransformer, which reads a packed placeholder payload to tag
 * placeholders with a MultiScanPlaceholderType. Missing views or an empty step list are handed to
 * validation scopes, while a step with no sub-flow at all aborts the conversion with an
 * RpcValidationException.
 */
package com.instacart.shopper.data.rpc

import com.instacart.shopper.data.orderitem.Button
import com.instacart.shopper.data.orderitem.ButtonStyle
import com.instacart.shopper.data.orderitem.MultiScanFlow
import com.instacart.shopper.data.orderitem.MultiScanPickingItemFlowStep
import com.instacart.shopper.data.orderitem.PickingItemBarcodeNotFoundFlow
import com.instacart.shopper.data.orderitem.PickingItemPackageWeightInputFlow
import com.instacart.shopper.data.orderitem.PickingItemPackagesListFlow
import com.instacart.shopper.data.orderitem.PickingItemScannerFlow
import com.instacart.shopper.data.placeholder.MultiScanPlaceholderType
import com.instacart.shopper.data.placeholder.PlaceholderEntity
import com.instacart.shopper.log.Codeowner_sharedshopper_data_rpcpublic
import com.instacart.shopper.log.Logger
import com.instacart.shopper.log.Team
import com.instacart.shopper.log.TimberLogger
import com.instacart.shopper.log.teamTimberLoggers
import com.instacart.shopper.rpc.RpcValidationException
import com.instacart.shopper.rpc.ValidationScope

import instacart.fulfillment.public_apis.picking.shopper_order_items.v1.MultiScanPickingItemFlow
import instacart.fulfillment.public_apis.picking.shopper_order_items.v1.MultiScanPlaceholderKey
import instacart.fulfillment.public_apis.picking.shopper_order_items.v1.PickingCompositeTextPlaceholderInfo
import instacart.fulfillment.public_apis.shared.design.v1.ButtonType
import instacart.fulfillment.public_apis.work_details.composite_text_part.v1.PlaceholderInfo

// Resolves the multi-scan placeholder type from the packed Any payload, if present.
val multiScanPlaceholderTransformer: (PlaceholderInfo) -> PlaceholderEntity = { placeholderInfo ->
    PlaceholderEntity(
        key = placeholderInfo.key,
        multiScanPlaceholderType = placeholderInfo.type?.let { anyType ->
            try {
                // Unpacks the Any payload as PickingCompositeTextPlaceholderInfo. A payload of a
                // different type gives null here, and anything thrown while unpacking is caught
                // below.
                val karmaPlaceholderInfo = anyType.unpackOrNull(PickingCompositeTextPlaceholderInfo.ADAPTER)
                // The when is used as a value with no else branch, so it lists every key plus
                // null, and each server key maps one-to-one onto a MultiScanPlaceholderType.
                when (karmaPlaceholderInfo?.multi_scan_placeholder_key) {
                    MultiScanPlaceholderKey.MULTI_SCAN_PLACEHOLDER_KEY_PICKED_AMOUNT -> MultiScanPlaceholderType.PICKED_AMOUNT
                    MultiScanPlaceholderKey.MULTI_SCAN_PLACEHOLDER_KEY_ORDERED_AMOUNT -> MultiScanPlaceholderType.ORDERED_AMOUNT
                    MultiScanPlaceholderKey.MULTI_SCAN_PLACEHOLDER_KEY_AMOUNT_REMAINING -> MultiScanPlaceholderType.AMOUNT_REMAINING
                    MultiScanPlaceholderKey.MULTI_SCAN_PLACEHOLDER_KEY_PACKAGE_NUMBER -> MultiScanPlaceholderType.PACKAGE_NUMBER
                    MultiScanPlaceholderKey.MULTI_SCAN_PLACEHOLDER_KEY_UNKNOWN -> MultiScanPlaceholderType.UNKNOWN
                    // Null info, or info without a key, gives a null placeholder type, while the
                    // key from placeholderInfo is still kept in the entity.
                    null -> null
                }
            } catch (e: Exception) {
                // Any exception during unpacking is logged and turned into a null type, so one
                // unreadable payload does not fail the whole text conversion.
                val team: Team? = Codeowner_sharedshopper_data_rpcpublic.CODEOWNER
                // Uses the team's logger from teamTimberLoggers when CODEOWNER is non-null,
                // otherwise the TimberLogger companion; the button fallback below repeats the same
                // choice.
                val logger: Logger = if (team != null) teamTimberLoggers[team]!! else TimberLogger.Companion
                logger.e(e, "Failed to extract MultiScanPlaceholderKey from Any")
                null
            }
        }
    )
}

/**
 * Maps every step in order, so the resulting steps list has the same length and order as the RPC
 * steps.
 */
internal fun MultiScanPickingItemFlow.toMobileType(): MultiScanFlow {
    val validationScope = ValidationScope("multiScanFlow", "HydraMultiScanPickingItemFlow")
    // An empty steps list is only handed to logIfEmpty; mapping continues and yields a
    // MultiScanFlow with no steps.
    validationScope.logIfEmpty("steps", this.steps)
    return MultiScanFlow(
        steps = this.steps.map { step ->
            if (step.packages_list == null && step.scanner == null && step.package_weight_input == null) {
                // This is thrown from inside map, so one step lacking all three sub-flows stops
                // the whole conversion and no partial MultiScanFlow is returned. A step carrying
                // only a scanner, for example, passes this check.
                throw RpcValidationException(
                    "At least one sub-flow (packagesList, scanner, packageWeightInput) must be present in a step",
                    "multiScanFlow",
                )
            }

            // Each sub-flow is mapped independently with a safe call, so a step with only
            // packages_list produces null scanner and packageWeightInput.
            MultiScanPickingItemFlowStep(
                packagesList = step.packages_list?.let { packagesListFlow ->
                    val packagesListValidationScope = ValidationScope("multiScanFlow", "HydraPickingItemPackagesListFlow")
                    // A missing view is passed to logIfNull rather than thrown. The resulting
                    // PickingItemPackagesListFlow then has a null view, while its sheets,
                    // thresholds and analytics name are still mapped. Each sub-flow builds its own
                    // ValidationScope whose second argument differs, so entries can be told apart
                    // by sub-flow.
                    packagesListValidationScope.logIfNull(packagesListFlow.view, "view")
                    // Absent text fields in the picked-amount information and validation messages
                    // become empty lists, not null. The three confirmation sheets and the weight
                    // thresholds stay null when absent, and min_percentage_threshold is copied
                    // unchanged.
                    PickingItemPackagesListFlow(
                        view = packagesListFlow.view?.let { view ->
                            PickingItemPackagesListFlow.PackagesListView(
                                title = view.title?.toMobileType(),
                                subtitle = view.subtitle?.toMobileType(),
                                pickedAmountInformation = view.picked_amount_information?.let { info ->
                                    PickingItemPackagesListFlow.PickedAmountInformation(
                                        rightAmountPicked = info.right_amount_picked?.toCompositeTextParts(multiScanPlaceholderTransformer)
                                            ?: emptyList(),
                                        criticalValidationIssue = info.critical_validation_issue?.toCompositeTextParts(multiScanPlaceholderTransformer)
                                            ?: emptyList(),
                                        nonCriticalValidationIssue = info.non_critical_validation_issue?.toCompositeTextParts(multiScanPlaceholderTransformer)
                                            ?: emptyList(),
                                        noPackagesPicked = info.no_packages_picked?.toCompositeTextParts(multiScanPlaceholderTransformer)
                                            ?: emptyList()
                                    )
                                },
                                validationMessages = view.validation_messages?.let { messages ->
                                    PickingItemPackagesListFlow.ValidationMessages(
                                        nonBlockingDefaultMessage = messages.non_blocking_default_message?.toCompositeTextParts(multiScanPlaceholderTransformer)
                                            ?: emptyList(),
                                        nonBlockingMinWeightMessage = messages.non_blocking_min_weight_message?.toCompositeTextParts(multiScanPlaceholderTransformer)
                                            ?: emptyList(),
                                        blockingMessage = messages.blocking_message?.toCompositeTextParts(multiScanPlaceholderTransformer)
                                            ?: emptyList()
                                    )
                                },
                                addPackagesButton = view.add_packages_button?.let { button ->
                                    Button(
                                        buttonTitle = button.text,
                                        buttonStyle = when (button.type) {
                                            // The button type picks the style. analyticsEventName
                                            // becomes an empty string when the button has no
                                            // action or the action has no tracking event.
                                            ButtonType.BUTTON_TYPE_PRIMARY -> ButtonStyle.PRIMARY_BUTTON

                                            ButtonType.BUTTON_TYPE_SECONDARY -> ButtonStyle.SECONDARY_BUTTON

                                            // An unknown type is not an error: it logs a warning
                                            // and falls back to the secondary style, the same
                                            // result as BUTTON_TYPE_SECONDARY.
                                            ButtonType.BUTTON_TYPE_UNKNOWN -> {
                                                val team: Team? = Codeowner_sharedshopper_data_rpcpublic.CODEOWNER
                                                val logger: Logger = if (team != null) teamTimberLoggers[team]!! else TimberLogger.Companion
                                                logger.w("ButtonType == unknown. Fallback to secondary button style")
                                                ButtonStyle.SECONDARY_BUTTON
                                            }
                                        },
                                        analyticsEventName = button.action?.tracking_event?.name ?: "",
                                    )
                                },
                                footer = view.footer?.toMobileType()
                            )
                        },
                        validationWarningConfirmationSheet = packagesListFlow.validation_warning_confirmation_sheet?.toMobileType(multiScanPlaceholderTransformer),
                        deletePackageConfirmationSheet = packagesListFlow.delete_package_confirmation_sheet?.toMobileType(multiScanPlaceholderTransformer),
                        dismissFlowConfirmationSheet = packagesListFlow.dismiss_flow_confirmation_sheet?.toMobileType(multiScanPlaceholderTransformer),
                        analyticsEventName = packagesListFlow.analytics_event_name,
                        weightThresholds = packagesListFlow.weight_thresholds?.let { thresholds ->
                            PickingItemPackagesListFlow.WeightThresholds(
                                minPercentageThreshold = thresholds.min_percentage_threshold
                            )
                        }
                    )
                },
                scanner = step.scanner?.let { scannerFlow ->
                    val scannerValidationScope = ValidationScope("multiScanFlow", "HydraPickingItemScannerFlow")
                    // As with the packages list, a missing scanner view is only logged and leaves
                    // view null.
                    scannerValidationScope.logIfNull(scannerFlow.view, "view")
                    // The scanner title uses toCompositeTextParts without
                    // multiScanPlaceholderTransformer, unlike the packages-list and weight-input
                    // text, so its placeholders are not tagged with a multi-scan type here.
                    PickingItemScannerFlow(
                        view = scannerFlow.view?.let { scannerView ->
                            PickingItemScannerFlow.ScannerView(
                                title = scannerView.title?.toCompositeTextParts() ?: emptyList(),
                                footer = scannerView.footer?.toMobileType()
                            )
                        },
                        barcodeNotFoundFlow = scannerFlow.barcode_not_found_flow?.let { barcodeNotFoundFlow ->
                            val barcodeNotFoundValidationScope = ValidationScope("multiScanFlow", "HydraPickingItemBarcodeNotFoundFlow")
                            // The nested barcode-not-found flow gets its own scope. A missing view
                            // there is passed to logIfNull and kept null, while its analytics name
                            // is still copied.
                            barcodeNotFoundValidationScope.logIfNull(barcodeNotFoundFlow.view, "view")
                            // Title and subtitle are passed through unconverted. The footer is a
                            // list mapped element by element, so an empty footer stays an empty
                            // list rather than null.
                            PickingItemBarcodeNotFoundFlow(
                                view = barcodeNotFoundFlow.view?.let { barcodeView ->
                                    PickingItemBarcodeNotFoundFlow.BarcodeNotFoundView(
                                        title = barcodeView.title,
                                        subtitle = barcodeView.subtitle,
                                        footer = barcodeView.footer.map { it.toMobileType() }
                                    )
                                },
                                analyticsEventName = barcodeNotFoundFlow.analytics_event_name
                            )
                        },
                        analyticsEventName = scannerFlow.analytics_event_name
                    )
                },
                packageWeightInput = step.package_weight_input?.let { weightInputFlow ->
                    val weightInputValidationScope = ValidationScope("multiScanFlow", "HydraPickingItemPackageWeightInputFlow")
                    // A missing weight-input view is passed to logIfNull, not thrown, and leaves
                    // view null.
                    weightInputValidationScope.logIfNull(weightInputFlow.view, "view")
                    // Only the title goes through multiScanPlaceholderTransformer, falling back to
                    // an empty list. Header title, header subtitle and footer use their own
                    // toMobileType and stay null when absent.
                    PickingItemPackageWeightInputFlow(
                        view = weightInputFlow.view?.let { weightInputView ->
                            PickingItemPackageWeightInputFlow.PackageWeightInputView(
                                title = weightInputView.title?.toCompositeTextParts(multiScanPlaceholderTransformer)
                                    ?: emptyList(),
                                headerTitle = weightInputView.header_title?.toMobileType(),
                                headerSubtitle = weightInputView.header_subtitle?.toMobileType(),
                                footer = weightInputView.footer?.toMobileType()
                            )
                        },
                        analyticsEventName = weightInputFlow.analytics_event_name,
                    )
                }
            )
        }
    )
}
