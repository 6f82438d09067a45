/*
 * Builds the countdown bottom sheet for an item scan fallback, turning an optional
 * ItemScanFallbackSheet into an ItemScanCountDownSheetDelegate whose actions report back only as
 * ItemScanEvents passed to the caller's dispatch callback. The transformer holds no state. Each
 * call converts the sheet's strings to text specs, picks the fallback button's colour, countdown
 * direction and clickability from whether the delay is zero, and wires the retry, instruction and
 * fallback actions.
 */
package com.instacart.shopper.picking.item.scan

import com.instacart.design.compose.atoms.colors.ColorSpec
import com.instacart.design.compose.atoms.text.TextStyleSpec
import com.instacart.design.compose.atoms.text.toTextSpec
import com.instacart.design.compose.molecules.specs.buttons.ButtonSpec
import com.instacart.design.compose.molecules.specs.buttons.ButtonType
import com.instacart.shopper.composite_text.CompositeText
import com.instacart.shopper.composite_text.CompositeTextSpec
import com.instacart.shopper.ids.compose.text.AttributedText
import com.instacart.shopper.ids.shopper.button.CountdownButtonSpec
import com.instacart.shopper.ids.shopper.button.Direction
import com.instacart.shopper.log.Codeowner_sharedshopper_picking_item_scanimpl
import com.instacart.shopper.log.Logger
import com.instacart.shopper.log.TimberLogger
import com.instacart.shopper.log.teamTimberLoggers
import com.instacart.shopper.navigation.Route
import com.instacart.shopper.picking.utils.ItemScanFallbackSheet
import kotlin.time.DurationUnit
import kotlin.time.toDuration

class ItemScanTransformer {

  /**
   * Returns null when no sheet is given, so there is nothing to show; otherwise every tap and the
   * countdown's end reach the caller only through dispatch.
   */
  fun delayedEffectSheetDelegate(
    sheet: ItemScanFallbackSheet?,
    dispatch: (ItemScanEvent) -> Unit
  ): ItemScanCountDownSheetDelegate? {
    sheet ?: return null
    // A delay of exactly 0 gives a lighter SystemGrayscale30 label, direction NONE and clicks
    // turned off; any other value, such as 5, gives a five-second START_TO_END countdown with an
    // enabled button.
    val disableFallbackButton = sheet.fallbackDelayInSeconds == 0L
    val headerTextSpec = sheet.title.toTextSpec()
    val subHeaderTextSec = sheet.subtitle.toTextSpec()
    val retryButtonTextSpec = sheet.retryButtonTitle.toTextSpec()
    // The fallback runs when the countdown completes or when the enabled button is tapped
    val onFallback: () -> Unit = {
      val event = when (val behavior = sheet.fallbackBehavior) {
        // Replacement flow opens replacement or refund, while force-mark-found sends the manual
        // digital-scales entry event.
        ItemScanFallbackSheet.FallbackBehavior.SHOW_REPLACEMENT_FLOW -> ItemScanEvent.ReplacementOrRefund()
        ItemScanFallbackSheet.FallbackBehavior.FORCE_MARK_FOUND -> ItemScanEvent.DigitalScalesEnterManuallyEvent()
        else -> {
          // Log through the code owner's team logger when one is set, otherwise the default logger
          val team = Codeowner_sharedshopper_picking_item_scanimpl.CODEOWNER
          val logger: Logger = if (team != null) {
            // The !! throws if teamTimberLoggers has no entry for the code owner's team.
            teamTimberLoggers[team]!!
          } else {
            TimberLogger
          }
          logger.e("Unexpected fallback behavior: $behavior")
          // After logging, an unrecognised behavior still dispatches manual entry, so the sheet
          // always produces an event.
          ItemScanEvent.DigitalScalesEnterManuallyEvent()
        }
      }
      dispatch(event)
    }
    // Retry dispatches DismissTimerSheet, while the fallback button shares onFallback between its
    // click and countdown completion.
    return ItemScanCountDownSheetDelegate(
      spec = ItemScanDelayedEffectSheetSpec(
        title = headerTextSpec,
        subtitle = subHeaderTextSec,
        instructionClickableText = sheet.instruction?.let {
          // Built only when the sheet has an instruction; tapping it dispatches a deep-link route
          // made from the instruction's deeplink.
          ItemScanDelayedEffectSheetSpec.InstructionClickableText(
            text = it.text,
            onClick = {
              dispatch(ItemScanEvent.TimerSheetInstructionClicked(Route.DeepLink(it.deeplink)))
            })
        },
        retryButton = ButtonSpec(
          text = retryButtonTextSpec,
          type = ButtonType.Primary,
          onClick = {
            dispatch(ItemScanEvent.DismissTimerSheet())
          },
        ),
        fallbackButton = CountdownButtonSpec(
          text = CompositeTextSpec(
            CompositeText(
              listOf(
                AttributedText(
                  sheet.fallbackButtonTitle.toTextSpec(),
                  if (disableFallbackButton) {
                    ColorSpec.SystemGrayscale30
                  } else {
                    ColorSpec.SystemGrayscale80
                  },
                  TextStyleSpec.BodyEmphasized,
                )
              )
            )
          ),
          duration = sheet.fallbackDelayInSeconds.toDuration(DurationUnit.SECONDS),
          buttonColors = CountdownButtonSpec.ButtonColors(
            ColorSpec.SystemGrayscale10,
            ColorSpec.SystemGrayscale00,
          ),
          isLoading = false,
          direction = if (disableFallbackButton) {
            Direction.NONE
          } else {
            Direction.START_TO_END
          },
          isClickEnabled = !disableFallbackButton,
          onClick = onFallback,
          onCountdownComplete = onFallback,
        ),
      ),
    )
  }
}
