/*
 * Fetches the shopper's work offers over RPC and converts the protobuf response into the app's
 * VirtualBatchesState. The single extension function first sends the hidden batches. It then walks
 * each response section and each offer inside it, using the endpoint's transformers to turn
 * design-system text, icons and colors into UI specs. Some required fields throw when missing and
 * abort the whole fetch, while expired offers and map markers without a location are dropped one
 * at a time. Optional fields fall back to fixed defaults such as a ten-second guarantee window or
 * stock icons. The mapped sections are returned wrapped in ISResultData together with the
 * response's auto-evaluate flag.
 */
package com.instacart.shopper.virtual.batches.rpc

import com.instacart.design.atoms.ValueText
import com.instacart.design.compose.atoms.colors.ColorSpec
import com.instacart.design.compose.atoms.icons.Icons
import com.instacart.design.compose.atoms.text.RichTextSpec
import com.instacart.design.compose.atoms.text.TextStyleSpec
import com.instacart.design.compose.atoms.text.toTextSpec
import com.instacart.shopper.composite_text.CompositeText
import com.instacart.shopper.composite_text.toOnClick
import com.instacart.shopper.composite_text.toRichTextSpec
import com.instacart.shopper.data.click.OnClickData
import com.instacart.shopper.ext.isNotBlankNorNull
import com.instacart.shopper.ids.compose.icon.customize
import com.instacart.shopper.ids.compose.text.AttributedTextSpec
import com.instacart.shopper.ids.proto.attributedText
import com.instacart.shopper.ids.proto.iconSlot
import com.instacart.shopper.ids.proto.toButtonType
import com.instacart.shopper.location.Location
import com.instacart.shopper.log.Codeowner_sharedshopper_virtual_batchesimpl
import com.instacart.shopper.log.LogValue
import com.instacart.shopper.log.Logger
import com.instacart.shopper.log.TimberLogger
import com.instacart.shopper.log.teamTimberLoggers
import com.instacart.shopper.network.ISResultData
import com.instacart.shopper.rpc.RpcValidationException
import com.instacart.shopper.rpc.ValidationScope
import com.instacart.shopper.virtual.batches.HiddenVirtualBatch
import com.instacart.shopper.virtual.batches.VirtualBatch
import com.instacart.shopper.virtual.batches.VirtualBatchesState
import com.instacart.shopper.virtual.batches.WorkOfferSection
import com.instacart.shopper.virtual.batches.rpc.WorkOfferTransformer.Companion.orEmpty

import instacart.fulfillment.public_apis.shared.design.v1.IDSText
import instacart.fulfillment.public_apis.work_details.work_offer.v1.WorkOffer
import instacart.fulfillment.public_apis.work_details.work_offers_service.v1.GetWorkOffersRequest

/**
 * Runs on the caller's coroutine and does no dispatching itself; VirtualBatchesSupplier is what
 * moves it onto the endpoint's IO dispatcher. The hidden set is only forwarded in the request, and
 * nothing in the mapping below compares offers against it.
 */
internal suspend fun RpcVirtualBatchesEndpoint.fetchVirtualBatches(
    hidden: Set<HiddenVirtualBatch>,
): ISResultData<VirtualBatchesState> = run {
    // One suspending request per call, with no retry or catch here, so any exception from the
    // service call propagates to the caller. An empty hidden set sends an empty hidden list.
    val response = service.GetWorkOffers(
        GetWorkOffersRequest(
            hidden = hidden.map {
                // Each hidden batch becomes exactly one request entry carrying its uuid and
                // earnings unchanged.
                GetWorkOffersRequest.Hidden(
                    uuid = it.uuid,
                    earnings = it.earnings
                )
            }
        )
    )

    // Sections keep the response order. Header text prefers the v2 IDSText and otherwise wraps the
    // plain title string, using {number_of_batches} as template; a header, subheader or guarantee
    // absent from the response stays null. A subheader present without a description throws
    // RpcValidationException tagged workoffersection_subheader. A guarantee title needs both
    // singular and plural texts, and a config without batch_seen_duration gets 10 seconds. Missing
    // display_options reads as false for both always-display flags. Collapsible icons default to
    // Icons.Shown and Icons.Hidden, and only a section whose type is exactly "returns" gets the
    // information trailing icon.
    val sections = response.work_offer_sections.map { section ->
        WorkOfferSection(
            title = section.header_?.let { header ->
                DeferredRichTextSpec(
                    singular = header.title_singular_v2 ?: IDSText(text = header.title_singular),
                    plural = header.title_plural_v2 ?: IDSText(text = header.title_plural),
                    idsTransformer = workOfferSectionTransformer.idsTransformer,
                    template = "{number_of_batches}",
                    type = section.type
                )
            },
            subheader = section.subheader?.let { subheader ->
                WorkOfferSection.Subheader(
                    icon = subheader.leading_icon?.let { workOfferSectionTransformer.idsTransformer.iconSlot(it) },
                    description = AttributedTextSpec(
                        workOfferSectionTransformer.idsTransformer.attributedText(
                            subheader.description ?: throw RpcValidationException(
                                "description is required but was null",
                                "workoffersection_subheader"
                            ),
                            null
                        )
                    )
                )
            },
            guarantee = section.guarantee?.let { guarantee ->
                WorkOfferSection.Guarantee(
                    title = guarantee.header_description_singular?.let { singular ->
                        guarantee.header_description_plural?.let { plural ->
                            DeferredRichTextSpec(
                                singular = singular,
                                plural = plural,
                                idsTransformer = workOfferSectionTransformer.idsTransformer,
                                template = "{number_of_nearby_batches}",
                                type = section.type
                            )
                        }
                    },
                    configuration = guarantee.config?.let { config ->
                        WorkOfferSection.Guarantee.GuaranteeConfig(
                            batchSeenDurationSeconds = config.batch_seen_duration?.toSeconds() ?: 10L
                        )
                    }
                )
            },
            alwaysDisplay = section.display_options?.always_display == true,
            alwaysDisplayIfBannerPresent = section.display_options?.always_display_if_banner_present == true,
            offers = section.work_offers.mapNotNull { offer ->
                with(workOfferSectionTransformer.workOfferTransformer) {
                    // Common, batch list card and evaluation sheet are mandatory: a null here does
                    // not return normally, so one malformed offer fails the entire fetch instead
                    // of being skipped the way an expired offer is.
                    val common = requireNotNull(offer.common)
                    val batchListCard = requireNotNull(offer.batch_list_card)
                    val batchEvaluationSheet = requireNotNull(offer.batch_evaluation_sheet)

                    // Offers that have already expired are logged and left out of the section.
                    val expiresAt = batchEvaluationSheet.expires_at
                    // A null expires_at counts as never expired. isBefore is strict, so an offer
                    // whose expiry equals the current time is kept, while one that expired five
                    // seconds ago is logged and dropped.
                    if (expiresAt != null && expiresAt.isBefore(trueTime.safeNow().toInstant())) {
                        val team = Codeowner_sharedshopper_virtual_batchesimpl.CODEOWNER
                        // The team logger is used when the codeowner constant is non-null;
                        // otherwise the shared TimberLogger.
                        val logger: Logger = if (team != null) teamTimberLoggers[team]!! else TimberLogger
                        // Only the offer uuid is logged, at warning level.
                        logger.w("Virtual batch offer is expired", LogValue("uuid", common.uuid))
                        // Returning null from mapNotNull removes just this offer; a section whose
                        // offers have all expired stays in the list with an empty offers list.
                        return@mapNotNull null
                    }

                    // Identity fields are copied as-is except zoneId, where 0 is treated as
                    // absent: zone_id 0 becomes -1, while 42 stays 42. A footer with no icon shows
                    // Icons.TimeFast, and a missing footer text becomes an empty spec. Optional
                    // nested pieces such as the eyebrow, a tag's clickable part and the decline
                    // toast are null when their response fields are missing, while tag titles,
                    // eyebrow texts and info texts become empty instead of null. Description
                    // breakdown parts that have no text are dropped.
                    VirtualBatch(
                        uuid = common.uuid,
                        id = common.virtual_batch_id,
                        batchId = common.batch_id,
                        zoneId = common.zone_id.takeIf { it != 0L } ?: -1L,
                        metadata = common.metadata,
                        toll = batchEvaluationSheet.toll?.text,
                        isHideable = batchListCard.is_hideable,
                        declineState = when (batchListCard.cancellable_state) {
                            // The when has no else branch, so these four cases must cover every
                            // CancellableState constant; a new constant in the enum stops this
                            // from compiling until a case is added here.
                            WorkOffer.CancellableState.CANCELLABLE_STATE_UNKNOWN -> VirtualBatch.DeclineState.None
                            WorkOffer.CancellableState.CANCELLABLE_STATE_NOT_ALLOWED_TIME -> VirtualBatch.DeclineState.TimeNotReached
                            WorkOffer.CancellableState.CANCELLABLE_STATE_NOT_ALLOWED_ITEMS -> VirtualBatch.DeclineState.NotAllowedItems
                            WorkOffer.CancellableState.CANCELLABLE_STATE_TRUE -> VirtualBatch.DeclineState.Allowed
                        },
                        isGuaranteeEligible = common.is_guarantee_eligible,
                        timesHidden = batchListCard.times_hidden,
                        batchItemCount = batchEvaluationSheet.batch_item_count,
                        isLockable = common.is_lockable,
                        shouldFetchBatchInfo = common.should_fetch_batch_info,
                        common = VirtualBatch.Common(
                            orderDeliveryIds = common.order_deliveries.map { orderDelivery -> orderDelivery.id },
                            title = common.title?.let { idsTransformer.attributedText(it, null) }?.let(::AttributedTextSpec),
                            workAndCountDescription = common.work_and_count_description?.toRichTextSpec(idsTransformer, null),
                        ),
                        batchListCard = VirtualBatch.BatchListCard(
                            batchTagsPreview = batchListCard.batch_tags_preview.mapNotNull { iconImage ->
                                idsTransformer.iconSlot(iconImage)
                            },
                            warehouseLogoUrls = batchListCard.warehouse_logo_urls,
                            leadingOverview = batchListCard.leading_overview_item?.let { toOverviewItem(it) },
                            trailingOverview = batchListCard.trailing_overview_item?.let { toOverviewItem(it) },
                            addresses = batchListCard.addresses.map { richText -> richText.toRichTextSpec(idsTransformer, null) },
                            footer = batchListCard.footer?.let { footer ->
                                VirtualBatch.BatchListCard.Footer(
                                    icon = footer.icon?.let { idsTransformer.iconSlot(it) } ?: Icons.TimeFast,
                                    text = footer.text?.let { idsTransformer.attributedText(it, null) }
                                        ?.let(::AttributedTextSpec)
                                        .orEmpty(),
                                    backgroundColor = idsTransformer.colorSpec(footer.background),
                                )
                            },
                            requiresPhysicalCard = batchListCard.requires_physical_card
                        ),
                        batchEvaluationSheet = VirtualBatch.BatchEvaluationSheet(
                            subtitle = batchEvaluationSheet.subtitle?.let { idsTransformer.attributedText(it, null) }?.let(::AttributedTextSpec),
                            mapMarkers = batchEvaluationSheet.map_markers?.markers
                                ?.mapNotNull { marker ->
                                    val location = marker.location ?: return@mapNotNull null
                                    // Markers come only from map_markers.markers; a marker without
                                    // a location is skipped, and a missing map_markers yields an
                                    // empty list through orEmpty.
                                    VirtualBatch.BatchEvaluationSheet.MapMarker(
                                        icon = when (val iconUrl = marker.icon_url?.takeIf { it.isNotBlankNorNull() }) {
                                            // A non-blank icon_url selects a Remote icon. A null,
                                            // empty or blank url falls through to a Local icon
                                            // resolved from marker.icon, which defaults to
                                            // Icons.Cart, with a null tint when marker.icon or its
                                            // tint is missing.
                                            null -> VirtualBatch.BatchEvaluationSheet.MapMarker.Icon.Local(
                                                icon = marker.icon?.icon?.let { idsTransformer.iconResource(it) }
                                                    ?: Icons.Cart,
                                                tint = marker.icon?.tint?.let { idsTransformer.color(it) },
                                            )
                                            else -> VirtualBatch.BatchEvaluationSheet.MapMarker.Icon.Remote(iconUrl)
                                        },
                                        location = Location(
                                            latitude = location.latitude,
                                            longitude = location.longitude,
                                        ),
                                        tooltip = marker.tooltip?.let { toTooltip(it) },
                                        initialTooltip = marker.default_map_marker_tooltip?.let { toTooltip(it) }
                                    )
                                }.orEmpty(),
                            eyebrow = batchEvaluationSheet.eyebrow?.let { eyebrow ->
                                eyebrow.eyebrow?.let { burntSienna ->
                                    VirtualBatch.BatchEvaluationSheet.Eyebrow(
                                        milestoneId = eyebrow.milestone_id,
                                        iconUrl = burntSienna.icon_url,
                                        backgroundColor = idsTransformer.colorSpec(burntSienna.background_color),
                                        title = burntSienna.title?.let { idsTransformer.attributedText(it, null) }
                                            ?.let(::AttributedTextSpec)
                                            .orEmpty(),
                                        description = burntSienna.description?.let { idsTransformer.attributedText(it, null) }
                                            ?.let(::AttributedTextSpec)
                                            .orEmpty()
                                    )
                                }
                            },
                            tags = batchEvaluationSheet.tags.map { tag ->
                                VirtualBatch.BatchEvaluationSheet.BatchTag(
                                    title = tag.title
                                        ?.let { idsTransformer.attributedText(it, null) }
                                        ?.let(::AttributedTextSpec)
                                        .orEmpty(),
                                    backgroundColor = idsTransformer.colorSpec(tag.background_color),
                                    icon = tag.icon?.let { idsTransformer.iconSlot(it) },
                                    clickable = tag.clickable
                                        ?.takeIf { it.on_click?.deeplink != null }
                                        ?.let {
                                            // Built only when on_click.deeplink is non-null, which
                                            // the takeIf above checks, so the later !! holds.
                                            // Without its own icon the tag shows a chevron
                                            // customized with the tag icon's tint as color, or
                                            // with a null color when the tag icon has no tint.
                                            VirtualBatch.BatchEvaluationSheet.BatchTag.Clickable(
                                                icon = it.icon?.let { icon -> idsTransformer.iconSlot(icon) } ?: Icons.ChevronRight.customize(
                                                    color = tag.icon?.tint?.let { tint -> idsTransformer.colorSpec(tint) }
                                                ),
                                                deeplink = it.on_click?.deeplink!!
                                            )
                                        }
                                )
                            },
                            descriptionBreakdown = batchEvaluationSheet.description_breakdown?.let { breakdown ->
                                @Suppress("UNCHECKED_CAST")
                                CompositeText(
                                    parts = breakdown.parts.mapNotNull { part ->
                                        part.text?.let { text ->
                                            idsTransformer.attributedText(
                                                text,
                                                part.on_click?.let { onClick -> onClick.toOnClick() }
                                            )
                                        }
                                    }
                                ) as CompositeText<RichTextSpec, ColorSpec, TextStyleSpec, OnClickData>
                            },
                            info = VirtualBatch.BatchEvaluationSheet.Info(
                                infoTitle = batchEvaluationSheet.earnings_info?.title?.text.orEmpty(),
                                infoDescription = batchEvaluationSheet.earnings_info?.description?.text.orEmpty(),
                                infoLinkText = batchEvaluationSheet.earnings_info?.action?.name,
                                infoLinkUrl = batchEvaluationSheet.earnings_info?.action?.deep_link,
                                estimate = common.earnings,
                                infoButtonTooltip = batchEvaluationSheet.earnings_info
                                    ?.info_button_orientation_tooltip
                                    ?.let {
                                        // Created only when earnings_info and its
                                        // info_button_orientation_tooltip are both present. The
                                        // info title and description fall back to empty strings,
                                        // while the link name and url stay null.
                                        VirtualBatch.BatchEvaluationSheet.Info.InfoButtonTooltip(
                                            orientationId = it.orientation_id,
                                            text = it.tooltip_text,
                                        )
                                    }
                            ),
                            button = VirtualBatch.BatchEvaluationSheet.Button(
                                text = batchEvaluationSheet.accept_action?.text?.let {
                                    // Text is null when accept_action or its text is missing.
                                    // isEnabled is false only when is_disabled is true, so a
                                    // missing accept_action yields an enabled button.
                                    AttributedTextSpec(text = idsTransformer.attributedText(it, null))
                                },
                                isEnabled = !(batchEvaluationSheet.accept_action?.is_disabled ?: false)
                            ),
                            expiresAt = batchEvaluationSheet.expires_at,
                            declineConfirmationModal = batchEvaluationSheet.decline_confirmation?.let { modal ->
                                with(ValidationScope("work_offer_decline_confirmation", null)) {
                                    // When decline_confirmation is present, each of its four
                                    // fields goes through the scoped requireNotNull with its own
                                    // field name under the work_offer_decline_confirmation scope.
                                    // When the whole decline_confirmation is absent, no check runs
                                    // and the modal is null.
                                    VirtualBatch.BatchEvaluationSheet.SheetModal(
                                        title = requireNotNull(modal.title, "title")
                                            .let { idsTransformer.attributedText(it, null) }
                                            .let(::AttributedTextSpec),
                                        subtitle = requireNotNull(modal.subtitle, "subtitle")
                                            .let { idsTransformer.attributedText(it, null) }
                                            .let(::AttributedTextSpec),
                                        primaryButton = requireNotNull(modal.continue_evaluation_button, "continue_evaluation_button")
                                            .let { button ->
                                                VirtualBatch.BatchEvaluationSheet.SheetModal.SheetButtonSpec(
                                                    text = button.text.toTextSpec(),
                                                    type = button.type.toButtonType()
                                                )
                                            },
                                        secondaryButton = requireNotNull(modal.confirm_decline_button, "confirm_decline_button")
                                            .let { button ->
                                                VirtualBatch.BatchEvaluationSheet.SheetModal.SheetButtonSpec(
                                                    text = button.text.toTextSpec(),
                                                    type = button.type.toButtonType()
                                                )
                                            }
                                    )
                                }
                            },
                            firstTimeExpiryOrientationId = batchEvaluationSheet.first_time_expiry_orientation_id,
                            declineToast = batchEvaluationSheet.decline_toast?.let {
                                // The toast text is wrapped in ValueText as given, without going
                                // through the IDS transformer.
                                VirtualBatch.BatchEvaluationSheet.Toast(
                                    text = ValueText(it.text),
                                )
                            }
                        )
                    )
                }
            },
            type = section.type,
            description = section.header_?.description
                ?.let { workOfferSectionTransformer.idsTransformer.attributedText(it, null) }
                ?.let(::AttributedTextSpec),
            collapsibleConfig = section.collapsible_config?.let { config ->
                WorkOfferSection.CollapsibleConfig(
                    iconShown = config.shown?.let { workOfferSectionTransformer.idsTransformer.iconSlot(it) }
                        ?: Icons.Shown,
                    iconHidden = config.hidden?.let { workOfferSectionTransformer.idsTransformer.iconSlot(it) }
                        ?: Icons.Hidden,
                    isInitiallyCollapsed = config.is_initially_collapsed,
                )
            },
            leadingIcon = section.header_?.leading_icon?.let { workOfferSectionTransformer.idsTransformer.iconSlot(it) },
            trailingIcon = Icons.Information.takeIf { section.type == "returns" },
        )
    }

    // Reached only if every section and offer mapped without throwing; autoEvaluate is copied
    // straight from the response.
    ISResultData(
        VirtualBatchesState(
            autoEvaluate = response.auto_evaluate,
            sections = sections
        )
    )
}
