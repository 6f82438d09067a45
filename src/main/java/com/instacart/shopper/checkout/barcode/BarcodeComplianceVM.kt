/*
 * Drives a checkout screen that asks the shopper to scan the code on one confirmation-required
 * tracking card, using an MVI loop: eventToResults turns events into results, resultsToEffects
 * turns results into one-shot effects, and updateStateWithResult folds results into ViewState. A
 * ScreenLoad event does two things: it zips the screen RPC data with checkout meta to build the
 * screen data, and it starts polling the card list. Each poll finds the target card again and
 * finishes the screen once that card is SCANNED or SKIPPED. The can't-scan path runs through a
 * friction sheet, then a skip call, then a finish effect that may open the help center. Rows built
 * for the view hold processInput callbacks, so taps on them send new events back into the same
 * loop.
 */
package com.instacart.shopper.checkout.barcode

import com.instacart.design.atoms.Text
import com.instacart.design.compose.atoms.colors.ColorSpec
import com.instacart.design.compose.atoms.icons.Icons
import com.instacart.design.compose.atoms.text.TextStyleSpec
import com.instacart.design.compose.atoms.text.internal.ResourceText
import com.instacart.design.compose.atoms.text.internal.ValueText
import com.instacart.design.compose.molecules.specs.row.DsRowSpec
import com.instacart.design.compose.molecules.specs.row.RowBuilder
import com.instacart.design.sheet.Label
import com.instacart.design.sheet.information.InformationSheet
import com.instacart.telvaren.v2.model.ISTrackingCard
import com.instacart.telvaren.v2.model.ScanStatus
import com.instacart.telvaren.v2.util.ISTrueTimeImpl
import com.instacart.shopper.analytics.AnalyticsEvent
import com.instacart.shopper.checkout.analytics.CheckoutAnalyticsImpl
import com.instacart.shopper.checkout.barcode.compliance.impl.R
import com.instacart.shopper.checkout.filterConfirmationRequiredCardsAnyState
import com.instacart.shopper.checkout.state.rpc.CheckoutStatusApiImpl
import com.instacart.shopper.data.batch.ISWarehouse
import com.instacart.shopper.data.rpc.toISTrackingCard
import com.instacart.shopper.ids.compose.custom.BadgeCustomIcon
import com.instacart.shopper.ids.proto.IdsTransformerImpl
import com.instacart.shopper.log.LogValue
import com.instacart.shopper.log.legacy.Timber
import com.instacart.shopper.mvi.MviVM
import com.instacart.shopper.navigation.Route
import com.instacart.shopper.navigation.helper.BatchSupportType
import com.instacart.shopper.omega.state.CodeScanTiming
import com.instacart.shopper.omega.state.OmegaStateCheckout
import com.instacart.shopper.omega.transitioner.BatchId
import com.instacart.shopper.omega.transitioner.OmegaStateTransitioner
import instacart.fulfillment.public_apis.omega.screens.checkout.v1.GetScreenDetailsResponse
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.functions.BiFunction
import javax.inject.Named
import kotlinx.coroutines.rx3.rxCompletable

/**
 * Handles the single card named by trackingCardId inside the delivery deliveryId of batch batchId.
 * Every lookup, log and poll is keyed on these three injected values, and the view model starts
 * from an empty ViewState().
 */
internal class BarcodeComplianceVM(
  @Named("batch_id") private val batchId: BatchId,
  @Named("order_delivery_id") private val deliveryId: Long,
  @Named("tracking_card_id") private val trackingCardId: String,
  private val omega: OmegaStateTransitioner,
  private val checkoutAnalytics: CheckoutAnalyticsImpl,
  private val trueTime: ISTrueTimeImpl,
  private val checkoutStatusApi: CheckoutStatusApiImpl,
  private val tackingCardComplianceApi: CheckoutTrackingCardComplianceApiImpl,
  private val idsTransformer: IdsTransformerImpl,
) : MviVM<Event, Result, ViewState, Effect>(ViewState()) {
  /**
   * Set from trueTime on every zipped ScreenLoad emission and read only for the time_elapsed
   * analytics property. It stays 0 until the first load emits.
   */
  private var screenLoadTimeStamp: Long = 0

  /**
   * Two of the merged streams react to ScreenLoad. Because both use switchMap, a repeated
   * ScreenLoad cancels the previous zip and the previous poll and starts fresh ones.
   */
  override fun eventToResults(events: Observable<Event>): Observable<out Result> {
    return Observable.mergeArray(
      events.ofType(Event.ScreenLoad::class.java).switchMap {
        // zip pairs the n-th emission of each source, so a result appears only after both the
        // screen RPC data and the meta have emitted. Extra emissions from one source wait for a
        // partner from the other.
        Observable.zip<GetScreenDetailsResponse, OmegaStateCheckout.MetaCheckout, Result>(
          omega.stateRpcData(GetScreenDetailsResponse::class, false),
          omega.meta(OmegaStateCheckout.MetaCheckout::class),
          BiFunction { checkout, meta ->
            screenLoadTimeStamp = trueTime.safeNow().time
            // The delivery with deliveryId must be present in the checkout response. If it is
            // missing, the !! throws NullPointerException inside the BiFunction, and that error
            // ends this stream.
            val delivery = checkout.checkout_order_deliveries.firstOrNull { it.order_delivery_id == deliveryId }!!
            val warehouseImage = checkout.warehouse?.logo_url ?: ""
            // Converted into an ArrayList because findConfirmationRequiredTrackingCardById and
            // finishEffect take ArrayList parameters.
            val cards = ArrayList(delivery.checkout_tracking_cards.map { it.toISTrackingCard(idsTransformer, null) })
            val confirmationRequiredCard = findConfirmationRequiredTrackingCardById(trackingCardId, cards)
            // Falls back to meta.warehouseId when the checkout warehouse is null or its
            // warehouse_id is null.
            val warehouseId = checkout.warehouse?.warehouse_id
              ?: meta.warehouseId
            // The location id comes from the warehouse whenever it is present, even if it is null there.
            val warehouseLocationId = checkout.warehouse.let { warehouse ->
              if (warehouse != null) warehouse.warehouse_location_id else meta.warehouseLocationId
            }
            // Precedence runs from the card's own timing, to the meta timing, to BEFORE_PAYMENT.
            // For example, when no card is found and meta has no timing, the result is
            // BEFORE_PAYMENT, so the non-GE reducer branch sets both detail sections to null.
            val codeScanTiming = confirmationRequiredCard?.codeScanTiming
              ?: meta.codeScanTiming
              ?: CodeScanTiming.BEFORE_PAYMENT
            // A missing card only logs an error. The ScreenLoad result is still built, with
            // confirmationRequired set to null.
            if (confirmationRequiredCard == null) {
              logErrorCanNotFindCard(warehouseId, warehouseLocationId, cards)
            } else if (confirmationRequiredCard.scanStatus == ScanStatus.SCANNED) {
              Timber.d(
                "Confirmation required card is already scanned",
                LogValue("delivery_id", deliveryId),
                LogValue("warehouse_id", warehouseId.toString()),
                LogValue("warehouse_location_id", warehouseLocationId.toString()),
                LogValue("tracking_card_id", trackingCardId),
              )
              // An already-scanned card skips the ScreenLoad result and finishes at once without
              // opening support. Because no ScreenLoad reaches the reducer, state.data stays null
              // and poll results are not merged into the state.
              return@BiFunction Result.EffectOnly(finishEffect(cards, false))
            }
            Result.ScreenLoad(
              BarcodeComplianceData(
                batchId = batchId.value,
                deliveryId = deliveryId,
                warehouseImageUrl = warehouseImage,
                warehouseId = warehouseId,
                warehouseLocationId = warehouseLocationId,
                allCards = cards,
                confirmationRequired = confirmationRequiredCard,
                codeScanTiming = codeScanTiming,
              ),
            )
          },
        )
      },
      events.ofType(Event.ScreenLoad::class.java)
        .switchMap {
          // Each poll emission becomes a PollForCards result. The reducer stores the new cards,
          // and resultsToEffects checks whether the target card has reached a final scan status.
          checkoutStatusApi.pollForCards(batchId.value, deliveryId)
            .map {
              val cards = it.map { card -> card.toISTrackingCard(idsTransformer, null) }
              Result.PollForCards(ArrayList(cards))
            }
        },
      events.ofType(Event.ToggleSection::class.java).map { Result.ToggleSection(it.type) },
      events.ofType(Event.CantScanCodeFinalConfirmation::class.java)
        .switchMap { event ->
          rxCompletable { tackingCardComplianceApi.tackingCardSkipScanCode(deliveryId) }
            .andThen(
              viewState
                .flatMap { state ->
                  state.data?.let { Observable.just(it) } ?: Observable.empty()
                }
                .take(1),
            )
            .doOnNext {
              // This runs only after the skip call completes and a non-null state.data is
              // available: flatMap turns a null data into an empty stream, and take(1) keeps the
              // first loaded data. If the skip call fails, andThen never subscribes, no Finish
              // result is produced, and the error passes into the merged result stream.
              Timber.d(
                "Tracking card skipped",
                LogValue("delivery_id", deliveryId),
                LogValue("warehouse_id", it.warehouseId.toString()),
                LogValue("warehouse_location_id", it.warehouseLocationId.toString()),
                LogValue("tracking_card_id", it.confirmationRequired?.id() ?: trackingCardId),
              )
              // time_elapsed is the current trueTime minus screenLoadTimeStamp. For example, a
              // load at 1000 and a tap at 6500 report 5500.
              checkoutAnalytics.track(
                AnalyticsEvent(
                  "batch.checkout.code_not_detected_fallback_tapped",
                  properties = mapOf(
                    "batch_id" to batchId.value,
                    "order_delivery_id" to deliveryId,
                    "time_elapsed" to trueTime.safeNow().time - screenLoadTimeStamp,
                    "warehouse_id" to it.warehouseId,
                    "warehouse_location_id" to it.warehouseLocationId,
                  ),
                ),
              )
            }
            .map { Result.Finish(event.supportOnly) }
        },
      events.ofType(Event.CantScanCodeFriction::class.java).map {
        // Produces no state change. resultsToEffects turns it into the sheet that matches
        // supportOnly.
        Result.CheckoutFriction(
          supportOnly = it.supportOnly,
        )
      },
    )
  }

  /**
   * Narrows the list with filterConfirmationRequiredCardsAnyState and returns the first card whose
   * id matches, so with duplicate ids the earliest one wins. It returns null when no card matches.
   * It is called from the load path, the poll effect path and the poll reducer path, and every
   * call writes a debug log.
   */
  fun findConfirmationRequiredTrackingCardById(
    id: String,
    cards: ArrayList<ISTrackingCard>,
  ): ISTrackingCard? {
    val filterRequired = cards.filterConfirmationRequiredCardsAnyState()
    val confirmationRequiredCard = filterRequired.firstOrNull { it.id() == id }

    Timber.d(
      "Confirmation required card lookup",
      LogValue("requested_tracking_card_id", trackingCardId),
      LogValue("tracking_card_id", confirmationRequiredCard?.id().toString()),
    )
    return confirmationRequiredCard
  }

  /**
   * Writes the whole card list, joined through toString, so the log shows which cards were present
   * when the lookup failed.
   */
  private fun logErrorCanNotFindCard(
    warehouseId: Long,
    warehouseLocationId: Long?,
    cards: ArrayList<ISTrackingCard>,
  ) {
    Timber.e(
      "There is no confirmation card with id",
      LogValue("delivery_id", deliveryId),
      LogValue("warehouse_id", warehouseId.toString()),
      LogValue("warehouse_location_id", warehouseLocationId.toString()),
      LogValue("tracking_cards", cards.joinToString { it.toString() }),
      LogValue("tracking_card_id", trackingCardId),
    )
  }

  /**
   * concatMap handles results one at a time. Each inner stream ends after a single emission, or
   * with none, but a PollForCards result that arrives before state.data exists holds back the
   * effects of every later result until data appears.
   */
  override fun resultsToEffects(results: Observable<Result>): Observable<Effect> = results.concatMap {
    when (it) {
      is Result.Finish -> checkoutStatusApi.pollForCards(batchId.value, deliveryId)
        .take(1)
        .flatMap({ checkoutTrackingCards ->
          val cards = checkoutTrackingCards.map { it.toISTrackingCard(idsTransformer, null) }
          // A Finish result polls once more so the finish effect carries the latest cards.
          // openSupportOnFinish decides whether the help-center route is attached.
          Observable.just(finishEffect(ArrayList(cards), it.openSupportOnFinish))
        }, false)

      is Result.PollForCards -> viewState
        .filter { it.data != null }
        .take(1)
        .flatMap({ viewState ->

          val cards = it.cards
          // Uses the freshly polled cards from the result rather than the cards stored in the
          // state.
          val confirmationRequiredCard = findConfirmationRequiredTrackingCardById(trackingCardId, cards)
          if (confirmationRequiredCard == null) {
            // -1 is used only for the error log, when data carries no warehouse id.
            val warehouseId = viewState.data?.warehouseId ?: -1L
            val warehouseLocationId = viewState.data?.warehouseLocationId
            logErrorCanNotFindCard(warehouseId, warehouseLocationId, cards)
            // No effect is emitted. The poll keeps running and the next emission is checked again.
            Observable.empty()
          } else {
            when (confirmationRequiredCard.scanStatus) {
              // A card scanned after the screen opened finishes the screen without opening
              // support.
              ScanStatus.SCANNED -> Observable.just(finishEffect(cards, false))
              // A skipped card opens support only when the can't-scan row carries the id
              // "contact_support", the row built for GE-group warehouses. The "can_not_scan" row
              // finishes without support.
              ScanStatus.SKIPPED -> Observable.just(
                finishEffect(cards, viewState.cantScanCode?.id == "contact_support"),
              )
              else -> Observable.empty()
            }
          }
        }, false)

      is Result.ToggleSection -> Observable.empty()

      is Result.ScreenLoad -> Observable.just(Effect.BrightenScreen())

      is Result.CheckoutFriction -> {
        // In the support sheet, the primary button confirms the skip with supportOnly true and the
        // close button does nothing.
        val sheet = if (it.supportOnly) {
          InformationSheet(
            title = Label(Text.fromResource(R.string.scan_qr_code_sheet_title_support)),
            description = Label(Text.fromResource(R.string.scan_qr_code_sheet_description_support)),
            primaryLabel = Label(Text.fromResource(R.string.scan_qr_code_sheet_primary_button_text_support)),
            primaryAction = { processInput(Event.CantScanCodeFinalConfirmation(supportOnly = true)) },
            closeLabel = Label(Text.fromResource(R.string.scan_qr_code_sheet_secondary_button_text_support)),
            closeAction = {},
          )
        } else {
          // In the non-support sheet the roles are reversed: the primary button does nothing and
          // the close button confirms the skip with supportOnly false.
          InformationSheet(
            title = Label(Text.fromResource(R.string.scan_qr_code_sheet_title)),
            description = Label(Text.fromResource(R.string.scan_qr_code_sheet_description)),
            primaryLabel = Label(Text.fromResource(R.string.scan_qr_code_sheet_primary_button_text)),
            primaryAction = {},
            closeLabel = Label(Text.fromResource(R.string.scan_qr_code_sheet_secondary_button_text)),
            closeAction = { processInput(Event.CantScanCodeFinalConfirmation(supportOnly = false)) },
          )
        }
        // The sheet's callbacks call processInput, so confirming in the sheet sends a
        // CantScanCodeFinalConfirmation event back into eventToResults.
        Observable.just(Effect.CheckoutFriction(sheet))
      }

      is Result.EffectOnly -> Observable.just(it.effect)
    }
  }

  /**
   * Only ScreenLoad, ToggleSection and PollForCards change the state. Finish, CheckoutFriction and
   * EffectOnly act only through effects.
   */
  override fun updateStateWithResult(state: ViewState, result: Result): ViewState = when (result) {
    is Result.ScreenLoad -> {
      // GE-group warehouses get three fixed detail rows, no additional section, and a
      // "contact_support" can't-scan row. Other warehouses get layouts that depend on
      // codeScanTiming.
      if (ISWarehouse.WAREHOUSE_IDS_GE_GROUP.contains(result.data.warehouseId)) {
        state.copy(
          instruction = createInstruction(
            text = ResourceText(R.string.tax_suppression_compliance_ge_instruction),
          ),
          detailsSpec = ViewState.Details.FixedDetails(
            detail1 = DsRowSpec(
              id = "detail-one",
              leading = DsRowSpec.Leading(
                label = DsRowSpec.Label(
                  text = ResourceText(R.string.tax_suppression_compliance_ge_detail_1),
                  textStyle = TextStyleSpec.BodyRegular,
                  textColor = ColorSpec.SystemGrayscale60,
                ),
                leadingOption = DsRowSpec.LeadingOption.Icon(
                  icon = BadgeCustomIcon(
                    textSpec = ValueText("1"),
                    colorSpec = ColorSpec.SystemGrayscale80,
                    backgroundColorSpec = ColorSpec.SystemGrayscale00,
                  ),
                ),
              ),
            ),
            detail2 = DsRowSpec(
              id = "detail-model-two",
              leading = DsRowSpec.Leading(
                label = DsRowSpec.Label(
                  text = ResourceText(R.string.tax_suppression_compliance_ge_detail_2),
                  textStyle = TextStyleSpec.BodyRegular,
                  textColor = ColorSpec.SystemGrayscale60,
                ),
                leadingOption = DsRowSpec.LeadingOption.Icon(
                  icon = BadgeCustomIcon(
                    textSpec = ValueText("2"),
                    colorSpec = ColorSpec.SystemGrayscale80,
                    backgroundColorSpec = ColorSpec.SystemGrayscale00,
                  ),
                ),
              ),
            ),
            detail3 = DsRowSpec(
              id = "detail-model-three",
              leading = DsRowSpec.Leading(
                label = DsRowSpec.Label(
                  text = ResourceText(R.string.tax_suppression_compliance_ge_detail_3),
                  textStyle = TextStyleSpec.BodyRegular,
                  textColor = ColorSpec.SystemGrayscale60,
                ),
                leadingOption = DsRowSpec.LeadingOption.Icon(
                  icon = BadgeCustomIcon(
                    textSpec = ValueText("3"),
                    colorSpec = ColorSpec.SystemGrayscale80,
                    backgroundColorSpec = ColorSpec.SystemGrayscale00,
                  ),
                ),
              ),
            ),
          ),
          additionalDetailsSpec = null,
          cantScanCode = RowBuilder(TextStyleSpec.BodyEmphasized, TextStyleSpec.BodyRegular).apply {
            // Tapping this row sends CantScanCodeFriction with supportOnly true, which shows the
            // support sheet.
            leading(
              label(
                text = ResourceText(R.string.still_does_not_work),
                style = TextStyleSpec.BodyRegular,
                color = ColorSpec.SystemSuccessDark,
              ),
              DsRowSpec.LeadingOption.Clickable { processInput(Event.CantScanCodeFriction(supportOnly = true)) },
            )
          }.build("contact_support"),
          data = result.data,
        )
      } else {
        // In the non-GE branch the instruction and the "can_not_scan" row are always set, while
        // the two detail sections depend on codeScanTiming.
        state.copy(
          instruction = createInstruction(
            text = ResourceText(R.string.tax_suppression_compliance_instruction),
          ),
          detailsSpec = when (result.data.codeScanTiming) {
            // Only BEFORE_ITEMS builds an expandable section; any other timing sets detailsSpec to
            // null. The expanded flag is carried over from the previous state when it was already
            // expandable, so a repeated ScreenLoad keeps an open section open and its chevron
            // matching.
            CodeScanTiming.BEFORE_ITEMS -> ViewState.Details.ExpandableDetails(
              title = RowBuilder(TextStyleSpec.BodyEmphasized, TextStyleSpec.BodyRegular).apply {
                leading(label(ResourceText(R.string.tax_suppression_compliance_detail_expandable_row)), null)
                trailing(
                  null,
                  detailsTrailingAction(
                    expanded = (state.detailsSpec as? ViewState.Details.ExpandableDetails)?.isDetailsExpanded ?: false,
                    type = SectionExpansionType.DETAILS,
                  ),
                )
              }.build(""),
              isDetailsExpanded = (state.detailsSpec as? ViewState.Details.ExpandableDetails)?.isDetailsExpanded ?: false,
              detail1 = DsRowSpec(
                id = "detail-one",
                leading = DsRowSpec.Leading(
                  label = DsRowSpec.Label(
                    text = ResourceText(R.string.tax_suppression_compliance_detail_1),
                    textStyle = TextStyleSpec.BodyRegular,
                    textColor = ColorSpec.SystemGrayscale60,
                  ),
                  leadingOption = DsRowSpec.LeadingOption.Icon(
                    icon = BadgeCustomIcon(
                      textSpec = ValueText("1"),
                      colorSpec = ColorSpec.SystemGrayscale80,
                      backgroundColorSpec = ColorSpec.SystemGrayscale00,
                    ),
                  ),
                ),
              ),
              detail2 = DsRowSpec(
                id = "detail-model-two",
                leading = DsRowSpec.Leading(
                  label = DsRowSpec.Label(
                    text = ResourceText(R.string.tax_suppression_compliance_detail_2),
                    textStyle = TextStyleSpec.BodyRegular,
                    textColor = ColorSpec.SystemGrayscale60,
                  ),
                  leadingOption = DsRowSpec.LeadingOption.Icon(
                    icon = BadgeCustomIcon(
                      textSpec = ValueText("2"),
                      colorSpec = ColorSpec.SystemGrayscale80,
                      backgroundColorSpec = ColorSpec.SystemGrayscale00,
                    ),
                  ),
                ),
              ),
              detail3 = DsRowSpec(
                id = "detail-model-three",
                leading = DsRowSpec.Leading(
                  label = DsRowSpec.Label(
                    text = ResourceText(R.string.tax_suppression_compliance_detail_3),
                    textStyle = TextStyleSpec.BodyRegular,
                    textColor = ColorSpec.SystemGrayscale60,
                  ),
                  leadingOption = DsRowSpec.LeadingOption.Icon(
                    icon = BadgeCustomIcon(
                      textSpec = ValueText("3"),
                      colorSpec = ColorSpec.SystemGrayscale80,
                      backgroundColorSpec = ColorSpec.SystemGrayscale00,
                    ),
                  ),
                ),
              ),
            )
            else -> null
          },
          additionalDetailsSpec = when (result.data.codeScanTiming) {
            // The additional section follows the same carry-over rule as the details section but
            // has only two rows, with detail3 set to null.
            CodeScanTiming.BEFORE_ITEMS -> ViewState.Details.ExpandableDetails(
              title = RowBuilder(TextStyleSpec.BodyEmphasized, TextStyleSpec.BodyRegular).apply {
                leading(label(ResourceText(R.string.tax_suppression_compliance_additional_detail_expandable_row)), null)
                trailing(
                  null,
                  detailsTrailingAction(
                    expanded = (state.additionalDetailsSpec as? ViewState.Details.ExpandableDetails)
                      ?.isDetailsExpanded
                      ?: false,
                    type = SectionExpansionType.ADDITIONAL_DETAILS,
                  ),
                )
              }.build(""),
              isDetailsExpanded = (state.additionalDetailsSpec as? ViewState.Details.ExpandableDetails)
                ?.isDetailsExpanded
                ?: false,
              detail1 = DsRowSpec(
                id = "additional-detail-model-one",
                leading = DsRowSpec.Leading(
                  label = DsRowSpec.Label(
                    text = ResourceText(R.string.tax_suppression_compliance_additional_detail_1),
                    textStyle = TextStyleSpec.BodyRegular,
                    textColor = ColorSpec.SystemGrayscale60,
                  ),
                  leadingOption = DsRowSpec.LeadingOption.Icon(
                    icon = BadgeCustomIcon(
                      textSpec = ValueText("1"),
                      colorSpec = ColorSpec.SystemGrayscale80,
                      backgroundColorSpec = ColorSpec.SystemGrayscale00,
                    ),
                  ),
                ),
              ),
              detail2 = DsRowSpec(
                id = "additional-detail-model-two",
                leading = DsRowSpec.Leading(
                  label = DsRowSpec.Label(
                    text = ResourceText(R.string.tax_suppression_compliance_additional_detail_2),
                    textStyle = TextStyleSpec.BodyRegular,
                    textColor = ColorSpec.SystemGrayscale60,
                  ),
                  leadingOption = DsRowSpec.LeadingOption.Icon(
                    icon = BadgeCustomIcon(
                      textSpec = ValueText("2"),
                      colorSpec = ColorSpec.SystemGrayscale80,
                      backgroundColorSpec = ColorSpec.SystemGrayscale00,
                    ),
                  ),
                ),
              ),
              detail3 = null,
            )
            else -> null
          },
          cantScanCode = RowBuilder(TextStyleSpec.BodyEmphasized, TextStyleSpec.BodyRegular).apply {
            // The "can_not_scan" build id is the value checked at the SKIPPED branch, which makes
            // a later skip finish without opening support.
            leading(
              label(
                text = ResourceText(R.string.is_cant_scan_code),
                style = TextStyleSpec.BodyRegular,
                color = ColorSpec.BrandPrimaryRegular,
              ),
              DsRowSpec.LeadingOption.Clickable {
                // Opens the non-support friction sheet. The skip itself happens only after the
                // shopper confirms in that sheet.
                processInput(Event.CantScanCodeFriction(supportOnly = false))
              },
            )
          }.build("can_not_scan"),
          data = result.data,
        )
      }
    }

    is Result.ToggleSection -> when (result.type) {
      // Flips isDetailsExpanded and rebuilds the trailing chevron to match. When the title has no
      // trailing part, the chevron stays absent and only the flag flips.
      SectionExpansionType.ADDITIONAL_DETAILS -> {
        state.copy(
          additionalDetailsSpec = state.additionalDetailsSpec?.let { details ->
            if (details is ViewState.Details.ExpandableDetails) {
              details.copy(
                title = details.title.copy(
                  trailing = details.title.trailing?.copy(
                    trailingOption = detailsTrailingAction(!details.isDetailsExpanded, result.type),
                  ),
                ),
                isDetailsExpanded = !details.isDetailsExpanded,
              )
            } else {
              // A null spec or a FixedDetails spec is returned unchanged, so toggling has no
              // effect on GE-group layouts.
              details
            }
          },
        )
      }
      SectionExpansionType.DETAILS -> {
        state.copy(
          detailsSpec = state.detailsSpec?.let { details ->
            if (details is ViewState.Details.ExpandableDetails) {
              details.copy(
                title = details.title.copy(
                  trailing = details.title.trailing?.copy(
                    trailingOption = detailsTrailingAction(!details.isDetailsExpanded, result.type),
                  ),
                ),
                isDetailsExpanded = !details.isDetailsExpanded,
              )
            } else {
              // As with the additional section, non-expandable details pass through untouched.
              details
            }
          },
        )
      }
    }
    is Result.PollForCards -> {
      // Cards are merged only when data exists. Before ScreenLoad data has arrived, data?.copy
      // yields null, so the polled cards are dropped from the state.
      val cards = result.cards
      val confirmationRequiredCard = findConfirmationRequiredTrackingCardById(trackingCardId, cards)
      state.copy(
        data = state.data?.copy(
          allCards = cards,
          confirmationRequired = confirmationRequiredCard,
        ),
      )
    }
    is Result.Finish, is Result.CheckoutFriction, is Result.EffectOnly -> {
      // ignore
      state
    }
  }

  /**
   * Shows an up chevron when the section is expanded and a down chevron when it is collapsed. A
   * click sends ToggleSection for the given type, and the reducer then flips that section.
   */
  fun detailsTrailingAction(expanded: Boolean, type: SectionExpansionType) = DsRowSpec.TrailingOption.Icon(
    icon = if (expanded) {
      Icons.ChevronUp
    } else {
      Icons.ChevronDown
    },
    onClick = {
      processInput(Event.ToggleSection(type = type))
    },
  )

  companion object {
    // Builds a label-only row in grayscale with an empty build id. It is used for both the GE and
    // the non-GE instruction text.
    fun createInstruction(text: ResourceText): DsRowSpec {
      return RowBuilder(TextStyleSpec.BodyEmphasized, TextStyleSpec.BodyRegular).apply {
        leading(
          label(
            text = text,
            style = TextStyleSpec.BodyRegular,
            color = ColorSpec.SystemGrayscale60,
          ),
        )
      }.build("")
    }

    // Shared by the already-scanned load path, the poll path and the Finish path. When
    // contactSupport is true, the effect carries the checkout help-center route; otherwise
    // routeToOpen is null.
    fun finishEffect(
      checkoutTrackingCards: ArrayList<ISTrackingCard>,
      contactSupport: Boolean,
    ) = Effect.Finish(
      cards = checkoutTrackingCards,
      routeToOpen = if (contactSupport) {
        Route.HelpCenter.Screen(
          screenName = BatchSupportType.CHECKOUT.screen,
          grouping = BatchSupportType.CHECKOUT.accessPoint,
        )
      } else {
        null
      },
    )
  }
}
