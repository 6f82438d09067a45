/*
 * Turns a list of picking validation results into the weight-packages screen content and emits it
 * as a Single. Quantity and MATCH results are dropped first, and the rest serve as the issue list.
 * That list drives the analytics payload, the picked-info variant, the add-package button and
 * whether the footer is enabled. Package rows are built from the loaded packages and share one
 * ProcessInputHandler with the buttons. The cached analytics state is set before the event fires,
 * and the screen result is emitted only after that event completes or fails.
 */
package com.instacart.shopper.picking.multiscan.weight.packages

import com.instacart.design.compose.atoms.icons.Icons
import com.instacart.design.compose.atoms.text.internal.ResourceTextWithFormatArgs
import com.instacart.design.compose.molecules.rows.specs.ActionRowSpec
import com.instacart.shopper.analytics.structured.StructuredMultiScanPackage
import com.instacart.shopper.analytics.structured.StructuredPickingValidationIssue
import com.instacart.shopper.composite_text.toRichTextSpec
import com.instacart.shopper.data.orderitem.ISItem
import com.instacart.shopper.data.orderitem.ISOrderItem
import com.instacart.shopper.data.orderitem.isSameProduct
import com.instacart.shopper.data.rpc.toAttributedTextSpec
import com.instacart.shopper.picking.multiscan.weight.packages.MultiScanValidationMessageResolver.Companion.applyTemplateStyle
import com.instacart.shopper.picking.multiscan.weight.packages.impl.R
import com.instacart.shopper.picking.utils.toButtonSpec
import com.instacart.shopper.picking.validations.ThresholdType
import com.instacart.shopper.picking.validations.ValidationResult
import com.instacart.shopper.picking.validations.ValidationType
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.functions.Function

internal class ValidateAndTransformMapper(
  private val vm: MultiScanWeightPackagesVM,
  private val data: MultiScanWeightPackagesVM.ScreenLoadData,
  private val pickedItem: ISItem,
  private val orderItem: ISOrderItem?
) : Function<List<ValidationResult>, Single<MultiScanWeightPackagesResult>> {
  override fun apply(validationResults: List<ValidationResult>): Single<MultiScanWeightPackagesResult> {
    // Only these filtered results count as issues anywhere below, including for the button and
    // footer rules.
    val issues = validationResults
      .filter { it.validationType != ValidationType.Quantity }
      .filterNot { it.boundType == ThresholdType.MATCH }

    val analytics = vm.analytics
    // Null package weights become 0.0 and null barcodes become an empty string in the cached
    // state.
    analytics.cachedAnalyticsState = CachedAnalyticsState(
      data.flow.analyticsEventName,
      data.packages.map { StructuredMultiScanPackage(it.weight ?: 0.0, it.barcode ?: "") }
    )
    val validationIssues = issues.map {
      StructuredPickingValidationIssue(it.warningMessage?.toString() ?: "", it.validationType.trackingEventName)
    }
    // Analytics failures must not prevent the screen from loading.
    val analyticsEvent = analytics
      .fireMultiScanEvent("multi_scan.packages.update", validationIssues)
      .onErrorComplete()

    // Without an order item, the ordered weight is 0.0 and the product never counts as the same.
    val orderedWeight = orderItem?.orderedWeight ?: 0.0
    val isSameProduct = orderItem?.item?.isSameProduct(pickedItem) == true
    val onEvent = ProcessInputHandler(vm)

    val transformer = vm.transformer
    val idsTransformer = transformer.idsTransformer
    val flow = data.flow
    val view = flow.view

    val title = with(idsTransformer) { view?.title?.toAttributedTextSpec(this) }
    val instructions = view?.subtitle?.toAttributedTextSpec(idsTransformer)

    // A unit that is not weighted is treated as absent, so the weight label gets an empty unit
    // string.
    val unitType = pickedItem.costUnit.takeIf { it.isWeightedUnit() }

    val packages = buildList {
      for ((idx, msp) in data.packages.withIndex()) {
        // Packages without a weight get no row, but the index still advances. For weights [2.0,
        // null, 1.5], the rows are labelled 1 and 3.
        val weight = msp.weight ?: continue

        val label = ResourceTextWithFormatArgs(R.string.package_number, listOf(idx + 1))
        val secondaryLabel = ResourceTextWithFormatArgs(R.string.package_weight_format, listOf(weight, unitType?.value ?: ""))
        add(ActionRowSpec(MultiScanWeightPackagesTransformerImpl.PackageRowSpecBuilder(pickedItem, label, secondaryLabel, onEvent, msp)))
      }
    }

    // The first error decides the blocking case, and a non-error counts as a warning only if it
    // has a message.
    val criticalValidationIssue = issues.firstOrNull { it.isError }
    val nonCriticalValidationIssue = issues.firstOrNull { !it.isError && it.warningMessage != null }

    val pickedInfo =
      view?.pickedAmountInformation?.let {
        // Null weights add 0.0, so packages [2.0, null] give a total of 2.0.
        val totalWeight = data.packages.sumOf { it.weight ?: 0.0 }

        val pickedAmountText = ResolveCompositeTitleAction(
          transformer,
          totalWeight,
          unitType?.value ?: "",
          orderedWeight
        )

        val validationMessageResolver = transformer.validationMessageResolver
        val validationMessages = view.validationMessages

        // Branch order matters: an empty package list shows the zero-picked variant even when
        // errors exist, and errors take precedence over warnings.
        when {
          data.packages.isEmpty() -> {
            PickedInfoComponentSpec.ZeroPickedAmount(it.noPackagesPicked.toRichTextSpec(idsTransformer, pickedAmountText))
          }
          criticalValidationIssue != null -> {
            val pickingPageSpec = it.criticalValidationIssue.toRichTextSpec(idsTransformer, pickedAmountText)

            // The elvis applies to the whole if-expression, so a null from either branch falls
            // back to the picking-page text.
            val spec =
              if (isSameProduct && validationMessages != null) {
                validationMessages.blockingMessage.toRichTextSpec(validationMessageResolver.idsTransformer, pickedAmountText)
              } else {
                criticalValidationIssue.applyTemplateStyle(validationMessages?.blockingMessage)
              } ?: pickingPageSpec

            PickedInfoComponentSpec.WithBlockingMessage(pickedAmount = pickingPageSpec, blockingMessage = spec)
          }
          nonCriticalValidationIssue != null -> {
            val pickingPageSpec = it.nonCriticalValidationIssue.toRichTextSpec(idsTransformer, pickedAmountText)

            val minPercentageThreshold = flow.weightThresholds?.minPercentageThreshold

            // For ordered 2.0 and total 1.5, the ratio is 0.75. Against a threshold of 0.9, that
            // picks the min-weight message. When the ordered weight is 0, the ratio is 0.0, so any
            // positive threshold picks it.
            val spec =
              if (minPercentageThreshold != null &&
                (if (orderedWeight > 0.0) totalWeight / orderedWeight else 0.0) < minPercentageThreshold &&
                validationMessages != null
              ) {
                validationMessages.nonBlockingMinWeightMessage.toRichTextSpec(validationMessageResolver.idsTransformer, pickedAmountText)
              } else {
                nonCriticalValidationIssue.applyTemplateStyle(validationMessages?.nonBlockingDefaultMessage)
              } ?: pickingPageSpec

            PickedInfoComponentSpec.WithWarningMessage(
              icon =
                when (nonCriticalValidationIssue.boundType) {
                  ThresholdType.UPPER -> Icons.ArrowUp
                  ThresholdType.LOWER -> Icons.ArrowDown
                  ThresholdType.MATCH -> Icons.Scale
                },
              pickedAmount = pickingPageSpec,
              warningMessage = spec
            )
          }
          else -> PickedInfoComponentSpec.ValidAmount(it.rightAmountPicked.toRichTextSpec(idsTransformer, pickedAmountText))
        }
      }

    // The add button is hidden once any error breaches an upper bound, so no more weight can be
    // added.
    val addPackages = view?.addPackagesButton
      ?.takeIf { issues.none { it.isError && it.boundType == ThresholdType.UPPER } }
      ?.toButtonSpec(isEnabled = true, onClick = MultiScanWeightPackagesTransformerImpl.AddPackageClick(onEvent))
    // Submitting requires at least one package and no blocking issue.
    val footer = view?.footer?.toButtonSpec(
      isEnabled = data.packages.isNotEmpty() && criticalValidationIssue == null,
      onClick = MultiScanWeightPackagesTransformerImpl.SubmitButtonClick(onEvent)
    )

    // andThen holds the screen result until the analytics Completable finishes. Because errors
    // were turned into completion, the result is emitted either way.
    return analyticsEvent
      .andThen(
        Single.just<MultiScanWeightPackagesResult>(
          MultiScanWeightPackagesResult.ScreenLoad(
            MultiScanWeightPackagesContent(
              title = title,
              subTitle = instructions,
              pickedInfo = pickedInfo,
              packages = packages,
              addPackageButton = addPackages,
              footerButton = footer
            )
          )
        )
      )
  }
}
