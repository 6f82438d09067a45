/*
 * Renders a scan-code screen driven entirely by a ScanCodeState and a TopNavViewState. The screen
 * has a collapsing top bar, a scrolling body with a subtitle, a status-aware barcode card and a
 * "can't scan" row, and a footer that moves the flow forward. Every user action leaves only
 * through eventConsumer as a ScanCodeEvent, so the caller owns all state changes. The footer
 * chooses between a countdown button and a plain Next button depending on whether the state
 * carries a scan timer duration.
 */
package com.instacart.shopper.checkout.bypass.scan_code

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.nestedscroll.nestedScroll
import com.instacart.design.compose.atoms.Keyline
import com.instacart.design.compose.atoms.colors.ColorSpec
import com.instacart.design.compose.atoms.icons.Icons
import com.instacart.design.compose.atoms.text.TextSpec
import com.instacart.design.compose.atoms.text.TextStyleSpec
import com.instacart.design.compose.atoms.text.internal.ResourceText
import com.instacart.design.compose.atoms.text.internal.ValueText
import com.instacart.design.compose.atoms.text.toTextSpec
import com.instacart.design.compose.molecules.ButtonFooter
import com.instacart.design.compose.molecules.DsRow
import com.instacart.design.compose.molecules.Footer
import com.instacart.design.compose.molecules.buttons.ButtonSize
import com.instacart.design.compose.molecules.specs.buttons.ButtonSpec
import com.instacart.design.compose.molecules.specs.buttons.ButtonType
import com.instacart.design.compose.molecules.specs.row.DsRowSpec
import com.instacart.design.compose.molecules.specs.row.RowBuilder
import com.instacart.design.compose.organisms.Alert
import com.instacart.design.compose.organisms.navigation.TopNavigationScrollBehavior
import com.instacart.telvaren.v2.model.ISTrackingCard
import com.instacart.telvaren.v2.model.ScanStatus
import com.instacart.shopper.checkout.analytics.CheckoutAnalytics
import com.instacart.shopper.checkout.bypass.scan.code.impl.R
import com.instacart.shopper.checkout.bypass.scan_code.ui.BarcodeCardEvent
import com.instacart.shopper.checkout.bypass.scan_code.ui.StatusAwareBarcode
import com.instacart.shopper.ids.compose.ShopperScaffold
import com.instacart.shopper.ids.compose.backIcon
import com.instacart.shopper.ids.compose.edge.to.edge.EdgeToEdgeSpec
import com.instacart.shopper.ids.compose.toolbar.ShopperTopNavigationBase
import com.instacart.shopper.ids.shopper.button.CountdownButton
import com.instacart.shopper.ids.shopper.button.CountdownButtonSpec
import com.instacart.shopper.ids.shopper.button.Direction
import com.instacart.shopper.toolbar.compose.TopNavViewState
import com.instacart.shopper.toolbar.compose.toTrailingActionSpec
import kotlin.time.Duration

/**
 * Stateless composable: nothing is remembered here beyond the scroll behavior, so each
 * recomposition rebuilds rows, labels and the analytics payload from the current state.
 */
@Composable
internal fun ScanCodeScaffold(
  state: ScanCodeState,
  topNavViewState: TopNavViewState,
  analytics: CheckoutAnalytics,
  eventConsumer: (ScanCodeEvent) -> Unit
) {
  // The same instance feeds both the top bar and the nestedScroll modifier; scrolling the body
  // only collapses the bar when the two share it.
  val scrollBehavior = TopNavigationScrollBehavior.collapsing()
  ShopperScaffold(
    topBar = {
      ShopperTopNavigationBase(
        title = ValueText(state.data?.meta?.title ?: ""),
        scrollBehavior = scrollBehavior,
        navigationIcon = backIcon(null),
        actions = topNavViewState.clickableIconSpec.toTrailingActionSpec()
      )
    },
    modifier = Modifier.nestedScroll(scrollBehavior.nestedScrollConnection),
    bottomBar = {
      val trackingCard: ISTrackingCard? = state.data?.trackingCard

      if (trackingCard != null) {
        // The timer duration and canContinue are read only on the footer path; canContinue only
        // affects the countdown button, because the plain Next button is always clickable.
        val scanTimerDuration: Duration? = state.scanTimerDuration
        val canContinue: Boolean = state.canContinue

        // When confirmation is required, the button only shows once the card has been handled
        val showNext = if (trackingCard.confirmationRequired == true) {
          // Only an explicit true counts as required, so a null confirmationRequired behaves like
          // false. For example, with confirmation required and any status other than these three,
          // the bottom bar renders nothing at all.
          trackingCard.scanStatus == ScanStatus.SCANNED
            || trackingCard.scanStatus == ScanStatus.AUDIT_SUCCEEDED
            || trackingCard.scanStatus == ScanStatus.SKIPPED
        } else {
          // Without required confirmation, Next shows regardless of scan status.
          true
        }
        if (showNext) {
          // A non-null duration selects the countdown variant; null falls back to an immediate
          // Next button.
          if (scanTimerDuration != null) {
            NextButtonWithTimer(
              duration = scanTimerDuration,
              canContinue = canContinue,
              eventConsumer = eventConsumer
            )
          } else {
            // Both footer variants emit a fresh MoveForward event on each click.
            val button = ButtonSpec(
              text = ResourceText(R.string.scan_code_button_text_next),
              type = ButtonType.Primary,
              onClick = { eventConsumer(ScanCodeEvent.MoveForward()) }
            )
            ButtonFooter(buttonSpec = button)
          }
        }
      }
    },
    toastEffectSpec = state.toast,
    edgeToEdgeSpec = EdgeToEdgeSpec(),
    content = {
      LazyColumn {
        // While loading, placeholders replace the subtitle and card. The divider and "can't scan"
        // row are outside this branch, so they still render.
        if (state.isLoading) {
          item {
            ScanCodeLoadingPlaceholders()
          }
        } else {
          // The subtitle row appears only when data, meta and subtitle are all non-null.
          state.data?.meta?.subtitle?.let { subtitle ->
            item {
              DsRow(
                DsRowSpec(
                  "scan-code-details-row-config",
                  DsRowSpec.Leading(
                    DsRowSpec.Label(ValueText(subtitle), TextStyleSpec.BodyRegular, ColorSpec.SystemGrayscale60)
                  ),
                  null
                )
              )
            }
          }
          state.data?.let { data ->
            val trackingCard = data.trackingCard
            if (trackingCard != null) {
              // An item audit overrides the card's own status. For example, itemAuditRequired =
              // true with SCANNED still yields scan_code_no_status. Otherwise, SCANNED and
              // AUDIT_SUCCEEDED share the success text.
              val status: Int =
                if (data.meta.itemAuditRequired == true) R.string.scan_code_no_status
                else when (trackingCard.scanStatus) {
                  ScanStatus.SCANNED -> R.string.scan_code_status_success
                  ScanStatus.AUDIT_SUCCEEDED -> R.string.scan_code_status_success
                  ScanStatus.SKIPPED -> R.string.scan_code_status_skipped
                  else -> R.string.scan_code_no_status
                }

              // Rebuilt on each composition from the current card; deliveryId is always null on
              // this screen.
              val analyticsPayload = CheckoutAnalytics.BarcodeTrackingPayload(
                batchId = data.batch.id,
                deliveryId = null,
                warehouseId = data.meta.warehouseId,
                warehouseLocationId = data.meta.warehouseLocationId,
                trackingCard = trackingCard
              )

              item {
                // With bypass improvements, the bottom row shows fixed scan-info text with a scan
                // icon, and the status computed above is ignored.
                val right = if (data.hasBypassImprovements) {
                  val builder = RowBuilder(TextStyleSpec.BodyEmphasized, TextStyleSpec.BodyRegular, TextStyleSpec.BodyRegular)
                  val label = builder.label(ResourceText(R.string.scan_code_scan_info))
                  builder.leading(label, DsRowSpec.LeadingOption.Icon(Icons.Scan, null))
                  // Both row variants are built with an empty string where the subtitle row passes
                  // its own config id.
                  builder.build("")
                } else {
                  val builder = RowBuilder(TextStyleSpec.BodyEmphasized, TextStyleSpec.BodyRegular, TextStyleSpec.BodyRegular)
                  builder.leading(builder.label(ResourceText(status)))
                  builder.build("")
                }
                StatusAwareBarcode(
                  logoUrl = state.warehouseLogoUrl,
                  trackingCard = trackingCard,
                  bottomRowConfig = right,
                  consumer = {
                    when (it) {
                      is BarcodeCardEvent.CardZoomed -> {
                        // Forwards the zoomed card along with the logo URL of the state captured
                        // by this composition.
                        eventConsumer.invoke(
                          ScanCodeEvent.ZoomCardClicked(
                            card = it.card,
                            warehouseLogoUrl = state.warehouseLogoUrl
                          )
                        )
                      }

                      is BarcodeCardEvent.CardConfirmed -> {
                        // No action
                      }
                    }
                  },
                  false,
                  trackingPayload = analyticsPayload,
                  analytics = analytics
                )
              }
            }
          }
        }

        // Read outside the isLoading branch, so the header label can come from data even while
        // placeholders are shown.
        val detrimentalAction = state.data?.meta?.detrimentalAction
        item {
          ScanCodeSectionDivider()
        }

        item {
          val actionLabel = detrimentalAction?.actionLabel
          // Uses the server-provided action label when present, otherwise the local "can't scan"
          // string.
          val headerText: TextSpec = if (actionLabel != null) {
            actionLabel.toTextSpec()
          } else {
            ResourceText(R.string.scan_code_cant_scan_code)
          }

          val builder = RowBuilder(TextStyleSpec.BodyEmphasized, TextStyleSpec.BodyRegular, TextStyleSpec.BodyRegular)
          val label = builder.label(headerText, color = ColorSpec.BrandPrimaryRegular)
          // The row click always emits CantScanCode; the detrimental action only changes the
          // label, not the event.
          builder.leading(label, DsRowSpec.LeadingOption.Clickable { eventConsumer(ScanCodeEvent.CantScanCode()) })
          DsRow(builder.build(""))
        }
      }
      // display the alert from the top navigation state, if any
      topNavViewState.alertSpec?.let {
        // Drawn after the list inside the content slot, so the alert sits on top of the scrolling
        // body.
        Alert(it)
      }
    }
  )
}

/**
 * Footer with a countdown button. Its click is gated by canContinue rather than by the countdown
 * itself.
 */
@Composable
private fun NextButtonWithTimer(duration: Duration, canContinue: Boolean, eventConsumer: (ScanCodeEvent) -> Unit) {
  Footer {
    // The countdown runs START_TO_END over the given duration. The two colors are brand primary
    // and grayscale 30, passed in that order.
    val countdownSpec = CountdownButtonSpec(
      text = ResourceText(R.string.scan_code_scan_button_text),
      duration = duration,
      direction = Direction.START_TO_END,
      false,
      isClickEnabled = canContinue,
      onClick = { eventConsumer(ScanCodeEvent.MoveForward()) },
      buttonColors = CountdownButtonSpec.ButtonColors(ColorSpec.BrandPrimaryRegular, ColorSpec.SystemGrayscale30),
      buttonSize = ButtonSize.Regular
    )
    // The Keyline padding and full width give the button a footer layout comparable to the plain
    // Next button.
    CountdownButton(countdownSpec, Modifier.padding(Keyline).fillMaxWidth())
  }
}
