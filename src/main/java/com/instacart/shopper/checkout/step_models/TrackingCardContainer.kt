/*
 * Renders the checkout tracking-card section: a titled column under a coachmark that shows a
 * single card directly, or otherwise a horizontal pager of cards. BuildCard picks the card
 * composable from the card type: DefaultTrackingCard, SkipPaymentCard, or a PaymentBypassCard
 * whose status slot and can't-scan link depend on the scan status and checkout type. The default
 * and skip-payment cards share CardHeader (a server barcode header or a pulsing live timestamp), a
 * barcode image and BarcodeStatus, which shows a compliance row once the card's position is
 * confirmed and a Confirm button before that. User taps and barcode load results leave as
 * CheckoutEvent values through the spec's consumer, either directly or through action objects. The
 * only state held here is the pager state and remembered click callbacks.
 */
package com.instacart.shopper.checkout.step_models

import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import com.instacart.shopper.checkout.steps.ui.toBarcodeMetaFactory
import com.instacart.design.compose.atoms.IconBox
import com.instacart.design.compose.atoms.Keyline
import com.instacart.design.compose.atoms.colors.BrandLoyaltyRegular
import com.instacart.design.compose.atoms.colors.ColorSpec
import com.instacart.design.compose.atoms.colors.SystemGrayscale99
import com.instacart.design.compose.atoms.icons.Icons
import com.instacart.design.compose.atoms.placeholders.spec.StorePlaceholderSpec
import com.instacart.design.compose.atoms.text.Text
import com.instacart.design.compose.atoms.text.TextSpec
import com.instacart.design.compose.atoms.text.TextStyleSpec
import com.instacart.design.compose.atoms.text.internal.ResourceText
import com.instacart.design.compose.atoms.text.toTextSpec
import com.instacart.design.compose.foundation.Card
import com.instacart.design.compose.molecules.Coachmark
import com.instacart.design.compose.molecules.DsRow
import com.instacart.design.compose.molecules.Divider
import com.instacart.design.compose.molecules.SectionTitle
import com.instacart.design.compose.molecules.buttons.Button
import com.instacart.design.compose.molecules.specs.DividerSpec
import com.instacart.design.compose.molecules.specs.SectionTitleSpec
import com.instacart.design.compose.molecules.specs.buttons.ButtonSpec
import com.instacart.design.compose.molecules.specs.buttons.ButtonType
import com.instacart.design.compose.molecules.specs.row.DsRowSpec
import com.instacart.design.compose.molecules.specs.row.RowBuilder
import com.instacart.telvaren.v2.model.BarcodeHeader
import com.instacart.telvaren.v2.model.ISCheckoutProcess
import com.instacart.telvaren.v2.model.ISCheckoutProcessStatus
import com.instacart.telvaren.v2.model.ISTrackingCard
import com.instacart.telvaren.v2.model.ScanStatus
import com.instacart.telvaren.v2.model.TrackingCardType
import com.instacart.shopper.checkout.CheckoutEvent
import com.instacart.shopper.checkout.steps.ui.PaymentBypassCard
import com.instacart.shopper.checkout.steps.ui.PaymentBypassCardSpec
import com.instacart.shopper.checkout.steps.ui.PaymentBypassFailedBarcodeStatus
import com.instacart.shopper.checkout.steps.ui.PaymentBypassInitialBarcodeStatus
import com.instacart.shopper.checkout.steps.ui.PaymentBypassStatusSlot
import com.instacart.shopper.checkout.steps.ui.PaymentSucceedBarcodeStatus
import com.instacart.shopper.checkout.steps.ui.R
import com.instacart.shopper.ext.isNotBlankNorNull
import com.instacart.shopper.ext.toStringFormat
import com.instacart.shopper.ids.shopper.image.NetworkImage
import com.instacart.shopper.scan.barcode.BarcodeImage
import com.instacart.shopper.scan.barcode.BarcodeImageSpec
import com.instacart.shopper.scan.barcode.barcodeErrorSpec
import com.instacart.shopper.scan.toCanonicalValue

import io.reactivex.rxjava3.functions.Consumer

import java.util.Date
import java.util.Locale
import java.util.TimeZone

/**
 * Shows the tracking cards below a coachmark; several cards are shown in a horizontal pager.
 */
@Composable
fun TrackingCardContainer(spec: TrackingCardContainerSpec) {
  Coachmark(spec.topCoachmark) {
    TrackingCardContent(spec)
  }
}

@Composable
internal fun TrackingCardContent(spec: TrackingCardContainerSpec) {
  // The section title is always shown. Only a list of exactly one card skips the pager, so an
  // empty list also takes the pager branch, where first() is never called.
  Column(
    horizontalAlignment = Alignment.Start,
    verticalArrangement = Arrangement.Top
  ) {
    SectionTitle(
      SectionTitleSpec(
        key = "tracking_card_container_title",
        titleTextStyle = TextStyleSpec.Title,
        title = spec.containerTitle,
      ),
    )
    val cardData = spec.cardData
    if (cardData.cards.size == 1) {
      BuildCard(card = cardData.cards.first(), spec = spec)
    } else {
      // The page-count provider is remembered with spec as its key, so a new spec instance gets a
      // new provider and an equal one reuses it.
      val pagerState = rememberPagerState(
        pageCount = remember(spec) { PagerPageCountProvider(spec) }
      )
      HorizontalPager(
        contentPadding = PaddingValues(horizontal = 32.dp),
        verticalAlignment = Alignment.Top,
        state = pagerState,
      ) {
        // TrackingCardPageContent builds the page body, which is then invoked with the pager scope
        // and the page index that the pager supplies.
        TrackingCardPageContent(spec = spec, pagerState = pagerState)(this, it)
      }
    }
  }
}

@Composable
fun BuildCard(
  card: ISTrackingCard,
  spec: TrackingCardContainerSpec
) {
  // Types not listed here fall through to the empty else branch and render nothing.
  when (card.cardType) {
    // Loyalty, tax suppression, custom and unknown cards
    TrackingCardType.CUSTOMER_LOYALTY,
    TrackingCardType.DRIVER_LOYALTY,
    TrackingCardType.TAX_SUPPRESSION,
    TrackingCardType.CUSTOM,
    TrackingCardType.UNKNOWN -> DefaultTrackingCard(
      logoUrl = if (card.cardType == TrackingCardType.TAX_SUPPRESSION) {
        ""
      } else {
        spec.logoUrl
      },
      withFullscreenZooming = card.cardType != TrackingCardType.TAX_SUPPRESSION,
      trackingCard = card,
      consumer = Consumer { spec.consumer(it) },
      modifier = Modifier.padding(Keyline),
      confirmedCardSet = spec.cardData.confirmedCardPositionSet,
      allowDisplayValueOnly = card.cardType == TrackingCardType.CUSTOMER_LOYALTY || card.cardType == TrackingCardType.CUSTOM || card.cardType == TrackingCardType.TAX_SUPPRESSION
    )

    // Skip payment
    TrackingCardType.BYPASS -> SkipPaymentCard(
      trackingCard = card,
      consumer = spec.consumer,
      modifier = Modifier.padding(Keyline),
      confirmedCardSet = spec.cardData.confirmedCardPositionSet,
    )

    // Barcode payment
    TrackingCardType.PAYMENT_BYPASS -> {
      val status = card.scanStatus

      // The when is exhaustive over ScanStatus plus null, so it yields a slot or null without an
      // else branch.
      val statusSlot: PaymentBypassStatusSlot? = when (status) {
        ScanStatus.INITIAL, ScanStatus.SCANNED, ScanStatus.SKIPPED,
        ScanStatus.AUDIT_SUCCEEDED,
        ScanStatus.AUDIT_FAILED,
        null -> {
          // Cashier checkout gets no status slot for these statuses. A null slot then turns on the
          // can't-scan link below.
          if (spec.cardData.checkoutType != "cashier_checkout") {
            PaymentBypassInitialBarcodeStatus(spec.cardData.checkoutType)
          } else {
            null
          }
        }

        ScanStatus.PAYMENT_SUCCEEDED -> {
          PaymentSucceedBarcodeStatus()
        }

        ScanStatus.PAYMENT_FAILED -> {
          // A forced fallback needs both a non-null checkout type and the forceBypassFallback
          // flag. The same value sets up the failed-status slot and its fallback action, so the
          // two always agree.
          val forceBypassFallback = spec.cardData.checkoutType != null &&
            spec.cardData.forceBypassFallback ||
            false
          PaymentBypassFailedBarcodeStatus(
            forceBypassFallback = forceBypassFallback,
            onFallbackButtonClick = PaymentBypassFallbackAction(
              spec = spec,
              forceBypassFallback = forceBypassFallback
            )
          )
        }
      }

      // The can't-scan text appears for INITIAL status or whenever there is no slot. For example,
      // cashier_checkout with SCANNED gives a null slot and so shows the text, while
      // PAYMENT_SUCCEEDED has a slot and is not INITIAL, so it gets none.
      val resource =
        if (card.scanStatus == ScanStatus.INITIAL || statusSlot == null) {
          ResourceText(R.string.payment_bypass_card_can_not_scan_code)
        } else {
          null
        }

      PaymentBypassCard(
        modifier = Modifier.padding(vertical = 16.dp),
        spec = PaymentBypassCardSpec(
          barcodeDisplayValue = card.trackingBarcode.displayValue.takeIf { it.isNotBlank() },
          barcodeMetaFactory = card.trackingBarcode.toBarcodeMetaFactory(),
          statusContent = statusSlot,
          cantScanSpec = resource?.let {
            // The can't-scan spec is built only when a text resource exists, and it is always
            // visible once built.
            PaymentBypassCardSpec.CantScanSpec(
              text = it,
              onCantScan = ShowCanNotScanAction(spec, card),
              isVisible = true
            )
          },
          barcodeListener = barcodeListener(spec.consumer, card)
        )
      )
    }

    else -> {}
  }
}

/**
 * Lays out a card holding a header, the trimmed display value, the barcode and its status. A "do
 * not use card" warning row sits below the card, outside it. Unlike DefaultTrackingCard, it passes
 * the factory's encoding as is and hands its hints in as errorSpecEncodingHints.
 */
@Composable
fun SkipPaymentCard(
  trackingCard: ISTrackingCard,
  consumer: (CheckoutEvent) -> Unit,
  modifier: Modifier = Modifier,
  confirmedCardSet: Set<Int> = setOf()
) {
  Column(
    verticalArrangement = Arrangement.Top,
    horizontalAlignment = Alignment.Start,
    modifier = modifier,
  ) {
    Card(
      modifier = Modifier.fillMaxWidth(),
    ) {
      Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
      ) {
        CardHeader(
          header = trackingCard.barcodeHeader,
        )
        Spacer(modifier = Modifier.height(Keyline))
        Text(
          modifier = Modifier.align(Alignment.CenterHorizontally),
          text = trackingCard.trackingBarcode.displayValue.trim(),
          style = TextStyleSpec.BodyEmphasized
        )
        // The barcode meta is created again from the factory on every recomposition.
        trackingCard.trackingBarcode.toBarcodeMetaFactory().create().let {
          BarcodeImage(
            modifier = Modifier
              .align(Alignment.CenterHorizontally),
            spec = BarcodeImageSpec(
              value = it.encodedValue,
              contentDescription = null,
              encoding = it.encoding,
              errorSpecEncodingHints = it.encodingHints,
              height = it.heightPixelInt,
              width = it.widthPixelInt,
              barcodeListener = barcodeListener(consumer, trackingCard)
            ),
          )
        }
        // BarcodeStatus takes an RxJava Consumer, so the function consumer is wrapped here.
        BarcodeStatus(
          set = confirmedCardSet,
          card = trackingCard,
          consumer = Consumer { consumer(it) },
        )
      }
    }
    // The warning row is placed in the outer column, after the Card, and both its label and its
    // no-card icon use the loyalty brand colour.
    val warningRow = RowBuilder(TextStyleSpec.BodyEmphasized, TextStyleSpec.BodyRegular)
    warningRow.leading(
      warningRow.label(
        text = ResourceText(com.instacart.shopper.checkout.impl.R.string.payment_info_do_not_use_card),
        color = ColorSpec.BrandLoyaltyRegular
      ),
      option = DsRowSpec.LeadingOption.Icon(
        icon = Icons.NoCard.customize(
          tint = ColorSpec.BrandLoyaltyRegular
        )
      )
    )
    DsRow(
      spec = warningRow.build("skip_payment_card_warning"),
      Modifier.fillMaxWidth()
    )
  }
}

/**
 * The display value can be tapped to zoom only when withFullscreenZooming is true. The barcode
 * fills the card width, inset by Keyline on each side.
 */
@Composable
fun DefaultTrackingCard(
  logoUrl: String?,
  withFullscreenZooming: Boolean,
  trackingCard: ISTrackingCard,
  consumer: Consumer<CheckoutEvent>,
  modifier: Modifier = Modifier,
  confirmedCardSet: Set<Int> = setOf(),
  allowDisplayValueOnly: Boolean = false,
) {
  Column(
    verticalArrangement = Arrangement.Top,
    horizontalAlignment = Alignment.Start,
    modifier = modifier,
  ) {
    Card(
      modifier = Modifier.fillMaxWidth(),
    ) {
      Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
      ) {
        CardHeader(
          header = trackingCard.barcodeHeader,
        )
        // The trimmed value serves both the text that is shown and the hasError check below.
        val barcodeValue = trackingCard.trackingBarcode.displayValue.trim()
        val displayValueClickListener: (() -> Unit)? = if (withFullscreenZooming) {
          // Remembered with consumer and card as keys, so the click action stays the same object
          // across recompositions while those two are unchanged. A null listener makes
          // DisplayValue leave out the zoom icon.
          remember(consumer, trackingCard) { ZoomTrackingCardAction(consumer, trackingCard) }
        } else null
        DisplayValue(
          logoUrl = logoUrl,
          displayValue = barcodeValue,
          onClick = displayValueClickListener
        )
        // Example: a CUSTOMER_LOYALTY card with display value "12345" whose barcode is not ready
        // for rendering gives true. A DRIVER_LOYALTY card gives false whatever its barcode state.
        val hasError =
          allowDisplayValueOnly && barcodeValue.isNotBlank() && !trackingCard.trackingBarcode.isBarcodeReadyForRendering
        trackingCard.trackingBarcode.toBarcodeMetaFactory().create().let {
          BarcodeImage(
            modifier = Modifier
              .align(Alignment.CenterHorizontally)
              .fillMaxWidth()
              .padding(horizontal = Keyline),
            spec = BarcodeImageSpec(
              value = it.encodedValue,
              encoding = it.encoding.toCanonicalValue(),
              encodingHints = it.encodingHints,
              contentDescription = null,
              height = it.heightPixelInt,
              width = it.widthPixelInt,
              barcodeListener = barcodeListener(consumer::accept, trackingCard),
              errorSpec = if (!hasError) {
                // The error spec comes from barcodeErrorSpec only when hasError is false. When
                // hasError is true, errorSpec is null.
                barcodeErrorSpec(it.encoding.key, it.encodedValue)
              } else {
                null
              }
            )
          )
        }
        BarcodeStatus(
          set = confirmedCardSet,
          card = trackingCard,
          consumer = consumer,
        )
      }
    }
  }
}

@Composable
internal fun CardHeader(
  header: BarcodeHeader?,
  modifier: Modifier = Modifier,
) {
  // A missing header or a header without text falls back to the live timestamp header.
  when {
    // Timestamp header
    header?.text == null -> {
      TimeStampCardHeader(modifier = modifier)
    }

    // Barcode header
    else -> {
      // Missing header colours and style fall back to the grayscale 10 background, grayscale 99
      // text and the regular body style.
      val backgroundColor = header.backgroundColor ?: ColorSpec.SystemGrayscale10
      // The first branch already handled every case where header or its text is null, so the text
      // is non-null here.
      val headerText = header.text!!
      CardHeaderBase(
        backgroundColor = backgroundColor,
        text = headerText.text,
        textColor = (headerText.color ?: ColorSpec.SystemGrayscale99).value(),
        textStyle = headerText.style ?: TextStyleSpec.BodyRegular,
        modifier = modifier
      )
    }
  }
}

@Composable
fun TimeStampCardHeader(modifier: Modifier = Modifier) {

  val infiniteTransition = rememberInfiniteTransition(label = "tax_suppression_card_timestamp_animation_infinite_transition")
  // Text alpha pulses from 0 to 1 and back, one second each way. In inspection mode it starts at
  // 0.8, so previews stay readable.
  val transitionAlpha by infiniteTransition.animateFloat(
    initialValue = if (LocalInspectionMode.current) 0.8f else 0f,
    targetValue = 1f,
    animationSpec = infiniteRepeatable(
      animation = tween(durationMillis = 1000, easing = FastOutSlowInEasing),
      repeatMode = RepeatMode.Reverse,
    ),
    label = "tax_suppression_card_timestamp_alpha_animation"
  )
  // Previews show a fixed timestamp
  val timestamp = if (LocalInspectionMode.current) {
    "Thu, Jan 1, 12:00 AM"
  } else {
    // transitionAlpha is read during composition, so this composable recomposes on each animation
    // frame. Each time, Date() is read again and the shown time stays current, using the device's
    // default time zone and locale.
    Date().toStringFormat(
      "EEE, MMM d, h:mm a",
      TimeZone.getDefault(),
      Locale.getDefault(),
    )
  }

  CardHeaderBase(
    backgroundColor = ColorSpec.SystemGrayscale10,
    text = timestamp.toTextSpec(),
    textColor = SystemGrayscale99.copy(alpha = transitionAlpha),
    textStyle = TextStyleSpec.BodyRegular,
    modifier = modifier
  )
}

@Composable
fun CardHeaderBase(
  backgroundColor: ColorSpec,
  text: TextSpec,
  textColor: Color,
  textStyle: TextStyleSpec,
  modifier: Modifier = Modifier
) {
  // The header spans the full width with a square background and is at least 40 dp tall. The text
  // centres itself inside the box, whatever the box's TopStart content alignment says.
  Box(
    modifier = modifier
      .fillMaxWidth()
      .background(
        color = backgroundColor.value(),
        shape = RectangleShape
      )
      .heightIn(min = 40.dp),
    contentAlignment = Alignment.TopStart
  ) {
    // The padding is Keyline on the left and right and 12 dp on the top and bottom.
    Text(
      text = text,
      modifier = Modifier
        .align(Alignment.Center)
        .padding(Keyline, 12.dp),
      color = { textColor },
      style = textStyle,
      textAlign = TextAlign.Center,
    )
  }
}

/**
 * The divider is always drawn. Then a card whose position is in the confirmed set shows the
 * compliance row, and any other card shows the Confirm button. checkoutProcess defaults to null,
 * and the callers here never pass it, so for them the button never shows a loading state.
 */
@Composable
internal fun BarcodeStatus(
  set: Set<Int>,
  card: ISTrackingCard,
  consumer: Consumer<CheckoutEvent>,
  checkoutProcess: ISCheckoutProcess? = null,
) {
  Divider(spec = DividerSpec.Section("tax_suppression_card_divider"))

  // Barcode status
  if (set.contains(card.position)) {
    val compliedRow = RowBuilder(TextStyleSpec.BodyEmphasized, TextStyleSpec.BodyRegular, TextStyleSpec.BodyRegular)
    compliedRow.leading(
      compliedRow.label(
        text = ResourceText(com.instacart.shopper.checkout.impl.R.string.tracking_card_compliance_success)
      ),
      option = DsRowSpec.LeadingOption.Icon(
        icon = Icons.Approved.customize(
          tint = ColorSpec.BrandPrimaryRegular,
        )
      )
    )
    DsRow(
      spec = compliedRow.build("tax_suppression_card_complied"),
    )
  }

  // Action buttons
  else {
    Button(
      spec = ButtonSpec(
        text = ResourceText(com.instacart.shopper.picking.utils.R.string.is_confirm),
        type = ButtonType.Primary,
        loading = checkoutProcess?.checkoutStatus == ISCheckoutProcessStatus.IN_PROGRESS,
        onClick = remember(consumer, card) { BarcodeStatusConfirmAction(consumer, card) }
      ),
      modifier = Modifier.padding(bottom = 16.dp)
    )
  }
}

@Composable
internal fun DisplayValue(
  logoUrl: String?,
  displayValue: String,
  onClick: (() -> Unit)? = null
) {
  // There are two layouts. With a logo URL, a DsRow shows the network logo before the value.
  // Without one, a plain Row centres the value in the remaining width. In both, the zoom icon
  // appears only when onClick is set.
  if (logoUrl.isNotBlankNorNull()) {
    val logoRow = RowBuilder(TextStyleSpec.BodyEmphasized, TextStyleSpec.BodyRegular)
    logoRow.leading(
      logoRow.label(
        text = displayValue,
        style = TextStyleSpec.Title,
        color = ColorSpec.SystemGrayscale80
      ),
      option = DsRowSpec.LeadingOption.Image(
        image = NetworkImage(logoUrl, null, StorePlaceholderSpec())
      ),
      paddingStart = 4.dp
    )
    logoRow.trailing(
      option = onClick?.let {
        DsRowSpec.TrailingOption.Icon(
          icon = Icons.ZoomIn,
          onClick = it
        )
      }
    )
    DsRow(spec = logoRow.build("display_value_and_logo"))
  } else {
    Row(
      modifier = Modifier
        .padding(horizontal = 16.dp, vertical = 8.dp)
        .fillMaxWidth(),
      verticalAlignment = Alignment.CenterVertically,
      horizontalArrangement = Arrangement.spacedBy(8.dp)
    ) {
      Text(
        text = displayValue,
        modifier = Modifier.weight(1f),
        style = TextStyleSpec.Title,
        color = ColorSpec.SystemGrayscale80.value(),
        textAlign = TextAlign.Center,
      )
      onClick?.let {
        IconBox(
          icon = Icons.ZoomIn.customize(tint = ColorSpec.SystemGrayscale30),
          modifier = Modifier
            .size(24.dp)
            .clickable(onClick = it),
        )
      }
    }
  }
}

/**
 * Turns the barcode image's load callbacks into TrackingCardBarcodeIsLoaded or
 * TrackingCardBarcodeFailed events that carry the card. The skip-payment, default and
 * payment-bypass cards all use it.
 */
fun barcodeListener(
  consumer: (CheckoutEvent) -> Unit,
  trackingCard: ISTrackingCard,
) = BarcodeImageSpec.BarcodeListener(
  onBarcodeLoadedSuccessfully = {
    consumer(CheckoutEvent.TrackingCardBarcodeIsLoaded(trackingCard))
  },
  onBarcodeFailed = {
    consumer(CheckoutEvent.TrackingCardBarcodeFailed(trackingCard))
  },
)
