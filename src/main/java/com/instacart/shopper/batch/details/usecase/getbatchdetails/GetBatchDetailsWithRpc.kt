/*
 * Builds the batch details screen as a live stream of titled row lists, recomputed whenever the
 * current driver or the fetched batch details change. Each emission resolves a picking context
 * from the read-only Omega snapshot. It then fills one row list from whichever server-provided
 * design variant is present: runner customer, runner driver or general, checked in that priority
 * order. Row-producing helpers on the batch details transformer are called in scope, so their rows
 * land in the list in the order reached. Callbacks attached to rows report user actions back
 * through the caller's onEvent function.
 */
package com.instacart.shopper.batch.details.usecase.getbatchdetails

import com.instacart.design.compose.atoms.colors.ColorSpec
import com.instacart.design.compose.atoms.icons.Icons
import com.instacart.design.compose.atoms.text.TextStyleSpec
import com.instacart.design.compose.atoms.text.internal.ResourceText
import com.instacart.design.compose.atoms.text.internal.ResourceTextWithFormatArgs
import com.instacart.design.compose.atoms.text.internal.ValueText
import com.instacart.design.compose.atoms.text.toTextSpec
import com.instacart.design.compose.molecules.specs.row.DsRowSpec
import com.instacart.design.compose.molecules.specs.row.RowBuilder
import com.instacart.design.compose.molecules.specs.row.leading.leading
import com.instacart.shopper.api.driver.ISDriverRepoApi
import com.instacart.shopper.api.ext.mapNotNull
import com.instacart.shopper.batch.details.impl.R
import com.instacart.shopper.batch.details.models.BatchDetails
import com.instacart.shopper.batch.details.models.BatchDetailsEvent
import com.instacart.shopper.batch.details.models.Row
import com.instacart.shopper.batch.details.models.TranslationRow
import com.instacart.shopper.batch.details.models.WarehouseLocationSpec
import com.instacart.shopper.delivery.translation.translationitem.toTranslationSpec
import com.instacart.shopper.ext.isNotBlankNorNull
import com.instacart.shopper.location.LatLng
import com.instacart.shopper.map.with.marker.only.MapWithMarkerOnlyRoute
import com.instacart.shopper.omega.OmegaState
import com.instacart.shopper.omega.ReadOnlyOmegaEngine
import instacart.fulfillment.public_apis.omega.screens.shared.v1.ClubMembership
import instacart.fulfillment.public_apis.shared.design.v1.IDSIdentifier
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.kotlin.Observables
import javax.inject.Inject
import javax.inject.Named

/**
 * GetBatchDetails implementation that reads one fixed batch, identified by the injected batch_id,
 * from the RPC-backed repository. It joins that batch with the driver stream so that
 * driver-specific rows, such as the alcohol license row, can be built.
 */
internal class GetBatchDetailsWithRpc @Inject constructor(
    @Named("batch_id")
    private val batchId: Long,
    private val batchDetailsRepo: BatchDetailsRepoImpl,
    private val driverRepo: ISDriverRepoApi,
    private val batchDetailsTransformer: BatchDetailsTransformer,
    private val readOnlyOmegaEngine: ReadOnlyOmegaEngine,
) : GetBatchDetails {

    /**
     * Every row callback built below is wired to onEvent, so the caller must keep this function
     * valid for as long as it subscribes. Rows only report events; they do not handle them.
     */
    override fun batchDetails(
        onEvent: (BatchDetailsEvent) -> Unit,
    ): Observable<BatchDetails> {
        // combineLatest emits only after both sources have emitted at least once. After that it
        // rebuilds the whole list on every new driver or batch emission, using the latest value of
        // the other source. In RxJava, an error from either source terminates the combined stream.
        // Driver values pass through mapNotNull before combining, and each batch result is
        // destructured into the batch details and a translation result.
        return Observables.combineLatest(driverRepo.observeDriver().mapNotNull(), batchDetailsRepo.fetchBatchDetails(batchId))
            .map { (driver, batchDetailResult) ->
                val (batchDetails, translationResult) = batchDetailResult
                // The snapshot, its target or its screen can each be null. Any null in that chain
                // falls back to StandardPicking, so RxPicking is chosen only when a snapshot
                // exists and names the RxPicking screen.
                val pickingContext = readOnlyOmegaEngine.getSnapshot()?.target?.screen?.let {
                    // Every screen other than RxPicking, including unrelated ones, maps to
                    // StandardPicking. The result is read only by the contactCustomer calls below.
                    when (it) {
                        OmegaState.Screen.RxPicking -> BatchDetailsPickingContext.RxPicking
                        else -> BatchDetailsPickingContext.StandardPicking
                    }
                } ?: BatchDetailsPickingContext.StandardPicking

                // Inside this scope, unqualified helpers resolve against the transformer receiver.
                // These include divider, orderItems, contactCustomer, generateDueByLabel,
                // trailingChevron, idsTransformer, customerAddressTransformerFactory and
                // appResources.
                with(batchDetailsTransformer) {
                    // The title is converted once here. The row list is built fresh for each
                    // emission, so no rows carry over from earlier emissions.
                    BatchDetails(
                        batchDetails.title.toTextSpec(),
                        buildList {
                            // A missing design yields an empty row list with the title still set.
                            batchDetails.design?.let { design ->
                                val hasMultipleOrders = false
                                // The three design variants are chained with Elvis operators.
                                // forEachIndexed returns Unit, which is never null, so a present
                                // runner_customer suppresses both other variants. If
                                // runner_customer is absent, a present runner_driver suppresses
                                // general. Exactly one variant renders, or none when all three are
                                // absent.
                                design.runner_customer?.let { runnerCustomer ->
                                    runnerCustomer.work.forEachIndexed { index, work ->
                                        work.customer_info?.let { customerInfo ->
                                            val description = customerInfo.description
                                            // The customer header row has one or two labels. The
                                            // description label is simply omitted when the
                                            // description is null.
                                            add(
                                                Row(
                                                    RowBuilder(TextStyleSpec.BodyEmphasized, TextStyleSpec.BodyRegular, TextStyleSpec.BodyRegular).apply {
                                                        val label1 = label(customerInfo.title.toTextSpec())
                                                        // When description is null, label2 is null and
                                                        // leading receives only the title label.
                                                        val label2 = description?.let { label(it.toTextSpec()) }
                                                        leading(label1, label2)
                                                    }.build("")
                                                )
                                            )
                                        }

                                        // Order items are passed the list itself, so any rows they
                                        // add appear right after the customer header and before
                                        // the dividers below.
                                        work.item_summary?.let { summary ->
                                            orderItems(this@buildList, batchId, work.id, summary, hasMultipleOrders, onEvent)
                                        }

                                        // Each work entry gets this divider and the pickup-time
                                        // divider unconditionally. For example, three work entries
                                        // produce six of these dividers plus two trailing ones.
                                        divider(this@buildList, "below-order-items-divider-" + work.id, true)

                                        // The pickup-time row appears only when generateDueByLabel
                                        // returns a label for pickup_time. The divider after it is
                                        // still added either way.
                                        generateDueByLabel(work.pickup_time)?.let { dueBy ->
                                            add(
                                                Row(
                                                    RowBuilder(TextStyleSpec.BodyEmphasized, TextStyleSpec.BodyRegular, TextStyleSpec.BodyRegular).apply {
                                                        // The resource title comes first and the computed
                                                        // due-by text second, which is the reverse of the
                                                        // general layout, where the due label stands alone
                                                        // with a time icon.
                                                        leading(
                                                            label(ResourceText(R.string.pickup_time)),
                                                            label(dueBy),
                                                        )
                                                    }.build("")
                                                )
                                            )
                                        }

                                        // Divider keys embed the work id, so each work entry gets
                                        // distinct keys.
                                        divider(this@buildList, "below-pickup-time-divider-" + work.id, true)

                                        // The contact options receive the picking context computed
                                        // above. This is one of only two places where that context
                                        // is used.
                                        work.contact_customer?.let { contact ->
                                            contactCustomer(
                                                builder = this@buildList,
                                                orderDeliveryId = work.id,
                                                customer = contact,
                                                onEvent = onEvent,
                                                context = pickingContext,
                                            )
                                        }

                                        // A trailing divider separates consecutive work entries
                                        // but is not added after the last one. A single entry gets
                                        // none, and an empty work list adds no per-work rows at
                                        // all.
                                        if (index != runnerCustomer.work.lastIndex) {
                                            divider(this@buildList, "order-delivery-group-trailing-divider-" + work.id, false)
                                        }
                                    }
                                } ?: design.runner_driver?.let { runnerDriver ->
                                    add(
                                        Row(
                                            RowBuilder(TextStyleSpec.BodyEmphasized, TextStyleSpec.BodyRegular, TextStyleSpec.BodyRegular).apply {
                                                // The hand-off row is always added for a runner
                                                // driver, with an account icon. Parking spot and
                                                // vehicle rows follow only when their values are
                                                // present.
                                                leading(
                                                    label(ValueText(runnerDriver.hand_off)),
                                                    DsRowSpec.LeadingOption.Icon(Icons.Account, null),
                                                )
                                            }.build("")
                                        )
                                    )

                                    // The parking spot is wrapped as a raw ValueText, while the
                                    // vehicle description below is converted with toTextSpec.
                                    runnerDriver.parking_spot?.let { value: String ->
                                        add(
                                            Row(
                                                RowBuilder(TextStyleSpec.BodyEmphasized, TextStyleSpec.BodyRegular, TextStyleSpec.BodyRegular).apply {
                                                    leading(
                                                        label(ValueText(value)),
                                                        DsRowSpec.LeadingOption.Icon(Icons.Parking, null),
                                                    )
                                                }.build("")
                                            )
                                        )
                                    }

                                    // The vehicle row is optional, but the divider after it is
                                    // added whether or not the vehicle row exists.
                                    runnerDriver.vehicle_description?.let { value: String ->
                                        add(
                                            Row(
                                                RowBuilder(TextStyleSpec.BodyEmphasized, TextStyleSpec.BodyRegular, TextStyleSpec.BodyRegular).apply {
                                                    leading(
                                                        label(value.toTextSpec()),
                                                        DsRowSpec.LeadingOption.Icon(Icons.Car, null),
                                                    )
                                                }.build("")
                                            )
                                        )
                                    }

                                    // The last argument is true only when the driver has exactly
                                    // one work item. With two or more work items it is false.
                                    divider(this@buildList, "below-vehicle-description-divider", runnerDriver.work.size == 1)

                                    // Each work item yields an optional title row, a mandatory
                                    // order-for row and an optional bag summary row. Trailing
                                    // dividers go between items only.
                                    runnerDriver.work.forEachIndexed { index, workItem ->
                                        workItem.title?.let { title: String ->
                                            add(
                                                Row(
                                                    RowBuilder(TextStyleSpec.BodyEmphasized, TextStyleSpec.BodyRegular, TextStyleSpec.BodyRegular).apply {
                                                        // The title label overrides the builder's default
                                                        // emphasized style with TextStyleSpec.Title.
                                                        leading(label(title.toTextSpec(), TextStyleSpec.Title))
                                                    }.build("")
                                                )
                                            )
                                        }

                                        // The identifier is read once and reused for the leading
                                        // icon below.
                                        val identifier = workItem.description?.identifier
                                        // The order-for row is added even when bag_summary is
                                        // missing. In that case the customer name argument falls
                                        // back through orEmpty.
                                        add(
                                            Row(
                                                RowBuilder(TextStyleSpec.BodyEmphasized, TextStyleSpec.BodyRegular, TextStyleSpec.BodyRegular).apply {
                                                    // Three leading options are passed: the formatted
                                                    // order-for label, an optional description label and
                                                    // an optional icon. When an option is absent, null
                                                    // is passed in its place.
                                                    leading(
                                                        label(
                                                            ResourceTextWithFormatArgs(
                                                                R.string.order_for,
                                                                listOf(workItem.bag_summary?.customer_name.orEmpty()),
                                                            )
                                                        ),
                                                        workItem.description?.description?.let { label(ValueText(it)) },
                                                        identifier
                                                            ?.takeUnless { it == IDSIdentifier.IDS_IDENTIFIER_UNKNOWN }
                                                            ?.let { idsTransformer.identifier(it) }
                                                            ?.let { DsRowSpec.LeadingOption.Icon(it, null) },
                                                    )
                                                }.build("")
                                            )
                                        )

                                        // The bag summary row carries the trailing action that
                                        // leads to this order's items, keyed by the work item id
                                        // and the summary's customer name.
                                        workItem.bag_summary?.let { bagSummary ->
                                            val id = workItem.id
                                            add(
                                                Row(
                                                    RowBuilder(TextStyleSpec.BodyEmphasized, TextStyleSpec.BodyRegular, TextStyleSpec.BodyRegular).apply {
                                                        // Bag count and item count are shown as raw
                                                        // ValueText strings taken directly from the server
                                                        // summary.
                                                        leading(
                                                            label(ValueText(bagSummary.formatted_bag_count)),
                                                            label(ValueText(bagSummary.formatted_item_count)),
                                                            DsRowSpec.LeadingOption.Icon(Icons.Bag, null),
                                                        )
                                                        // orderItemsRouteToTrailingOption receives onEvent,
                                                        // so tapping the trailing option reports through the
                                                        // same callback as every other row.
                                                        trailing(
                                                            trailingOption = orderItemsRouteToTrailingOption(
                                                                batchId = batchId,
                                                                orderDeliveryId = id,
                                                                customerName = bagSummary.customer_name,
                                                                onEvent = onEvent,
                                                            ),
                                                        )
                                                    }.build("")
                                                )
                                            )
                                        }

                                        // This mirrors the runner-customer layout, with one
                                        // trailing divider between consecutive work items and none
                                        // after the last.
                                        if (index != runnerDriver.work.lastIndex) {
                                            divider(this@buildList, "order-delivery-group-trailing-divider-" + workItem.id, false)
                                        }
                                    }
                                } ?: design.general?.let { general ->
                                    general.warehouse_groups?.let { warehouseGroups ->
                                        warehouseGroups.forEachIndexed { index, warehouseGroup ->
                                            warehouseGroup.warehouse?.let { warehouse ->
                                                add(
                                                    WarehouseLocationSpec(
                                                        imageUrl = warehouse.warehouse_logo_url,
                                                        title = warehouse.warehouse_name.toTextSpec(),
                                                        subtitle = warehouse.warehouse_address.toTextSpec(),
                                                        trailingIcon = trailingChevron(),
                                                        onClick = warehouseLocation(onEvent, batchId, warehouse),
                                                    )
                                                )
                                            }

                                            // The membership row appears only for groups that
                                            // carry club membership data. The group's
                                            // shopper_details, which may be absent, is forwarded
                                            // with it to the click handler.
                                            warehouseGroup.club_membership?.let { membership: ClubMembership ->
                                                val shopperDetails = warehouseGroup.shopper_details
                                                // The label is a fixed resource string. Only the
                                                // click target depends on the membership data.
                                                add(
                                                    Row(
                                                        RowBuilder(TextStyleSpec.BodyEmphasized, TextStyleSpec.BodyRegular, TextStyleSpec.BodyRegular).apply {
                                                            leading(label(ResourceText(R.string.view_membership_card)))
                                                            // The chevron icon is itself the click target, built
                                                            // from the transformer, the membership and the
                                                            // shopper details.
                                                            trailing(
                                                                trailingOption = DsRowSpec.TrailingOption.Icon(
                                                                    icon = trailingChevron(),
                                                                    onClick = clubMembership(onEvent, batchDetailsTransformer, membership, shopperDetails),
                                                                ),
                                                            )
                                                        }.build("")
                                                    )
                                                )
                                            }

                                            // Two conditions must hold for this row: the server
                                            // must send the button text, and the current driver
                                            // must have an alcohol permit with a license image.
                                            // This is the only place where the combined driver
                                            // value is read. A driver emission can therefore add
                                            // this row to, or remove it from, a batch that has not
                                            // changed.
                                            warehouseGroup.alcohol_license_button?.let { button: String ->
                                                driver.alcoholPermit?.licenseImage?.let { licenseImage: String ->
                                                    add(
                                                        Row(
                                                            RowBuilder(TextStyleSpec.BodyEmphasized, TextStyleSpec.BodyRegular, TextStyleSpec.BodyRegular).apply {
                                                                // The button label is the server-provided string,
                                                                // not a local resource.
                                                                leading(label(button.toTextSpec()))
                                                                trailing(
                                                                    trailingOption = DsRowSpec.TrailingOption.Icon(
                                                                        icon = trailingChevron(),
                                                                        onClick = alcoholLicense(batchDetailsTransformer, onEvent, licenseImage),
                                                                    ),
                                                                )
                                                            }.build("")
                                                        )
                                                    )
                                                }
                                            }

                                            // This divider follows the warehouse, membership and
                                            // license rows of every group. When the group has no
                                            // warehouse, Kotlin string concatenation renders the
                                            // id as the text null.
                                            divider(this@buildList, "below-warehouse-details-section-" + warehouseGroup.warehouse?.warehouse_id, true)
                                            // Per-work rows in a group appear in this order:
                                            // customer header, picking instructions, order items,
                                            // due label, address, delivery note, contact options
                                            // and then a between-items divider.
                                            warehouseGroup.work.forEachIndexed { index, workItem ->
                                                workItem.customer_info?.let { customerInfo ->
                                                    val identifier = customerInfo.identifier
                                                    // The header always shows an icon. A missing or
                                                    // unknown identifier falls back to Icons.Account,
                                                    // unlike the runner-driver row, which leaves the
                                                    // icon out.
                                                    add(
                                                        Row(
                                                            RowBuilder(TextStyleSpec.BodyEmphasized, TextStyleSpec.BodyRegular, TextStyleSpec.BodyRegular).apply {
                                                                leading(
                                                                    label(customerInfo.title),
                                                                    // hiding description while accounting for it being an empty string
                                                                    customerInfo.description?.takeIf { it.isNotEmpty() }?.let { label(it) },
                                                                    DsRowSpec.LeadingOption.Icon(
                                                                        identifier
                                                                            ?.takeUnless { it == IDSIdentifier.IDS_IDENTIFIER_UNKNOWN }
                                                                            ?.let { idsTransformer.identifier(it) }
                                                                            ?: Icons.Account,
                                                                        null,
                                                                    ),
                                                                )
                                                            }.build("")
                                                        )
                                                    )
                                                }

                                                // toTranslationSpec may return null. The also block
                                                // returns the spec unchanged, so the Elvis fallback
                                                // runs only when no translation spec was produced.
                                                // Exactly one of the two rows is added.
                                                workItem.picking_instructions?.let { pickingInstructions: String ->
                                                    translationResult.toTranslationSpec(
                                                        instructionsOrFallbackText = pickingInstructions,
                                                        customItemName = null,
                                                        renderTextCallback = customerPickingInstructionsTranslation(onEvent, workItem.id, pickingInstructions),
                                                    )?.also {
                                                        // The translation row receives a callback bound to
                                                        // this work item's id and original instructions
                                                        // text.
                                                        add(TranslationRow(spec = it))
                                                    } ?: add(
                                                        Row(
                                                            RowBuilder(TextStyleSpec.BodyEmphasized, TextStyleSpec.BodyRegular, TextStyleSpec.BodyRegular).apply {
                                                                // The fallback row shows the instructions quoted
                                                                // through a format resource, with a fixed caption
                                                                // and a chat icon.
                                                                leading(
                                                                    label(ResourceTextWithFormatArgs(R.string.format_quote, listOf(pickingInstructions))),
                                                                    label(ResourceText(R.string.picking_instructions)),
                                                                    DsRowSpec.LeadingOption.Icon(Icons.Chat, null),
                                                                )
                                                            }.build("")
                                                        )
                                                    )
                                                }

                                                // Here orderItems gets true for its flag, where the
                                                // runner-customer layout passes false.
                                                workItem.item_summary?.let { summary ->
                                                    orderItems(this@buildList, batchId, workItem.id, summary, true, onEvent)
                                                }

                                                // The due label is computed from due_at here, not
                                                // pickup_time, and is omitted when
                                                // generateDueByLabel yields nothing.
                                                generateDueByLabel(workItem.due_at)?.let { dueBy ->
                                                    add(
                                                        Row(
                                                            RowBuilder(TextStyleSpec.BodyEmphasized, TextStyleSpec.BodyRegular, TextStyleSpec.BodyRegular).apply {
                                                                leading(
                                                                    label(dueBy),
                                                                    DsRowSpec.LeadingOption.Icon(Icons.Time, null),
                                                                )
                                                            }.build("")
                                                        )
                                                    )
                                                }

                                                // A new address transformer is created for each work
                                                // item that has an address, bound to the same
                                                // onEvent.
                                                workItem.customer_address?.let { customerAddress ->
                                                    val transformer = customerAddressTransformerFactory.create(onEvent)
                                                    // A map position exists only when the address
                                                    // carries a location. It drives both the trailing
                                                    // map action and the choice of explanatory text
                                                    // below.
                                                    val location = customerAddress.location?.let { LatLng(it.latitude, it.longitude) }
                                                    val icon = Icons.Home
                                                    // The business name is kept only when
                                                    // isNotBlankNorNull accepts it. Otherwise it becomes
                                                    // null and the else branch is taken.
                                                    val businessName = customerAddress.business_name.takeIf { it.isNotBlankNorNull() }
                                                    // business addresses are shown in full; other addresses go through the address transformer
                                                    val spec = if (businessName != null) {
                                                        // The route event opens a marker-only map titled
                                                        // with the city and state, using the home icon's
                                                        // name and the coordinates. Without a location there
                                                        // is no event.
                                                        val event = location?.let {
                                                            BatchDetailsEvent.RouteEvent(
                                                                MapWithMarkerOnlyRoute(customerAddress.formatted_city_and_state, icon.name, it)
                                                            )
                                                        }
                                                        // Business addresses show three labels: business
                                                        // name, street and city with state.
                                                        RowBuilder(TextStyleSpec.BodyEmphasized, TextStyleSpec.BodyRegular, TextStyleSpec.BodyRegular).apply {
                                                            leading(
                                                                RowBuilder.Label(businessName.toTextSpec()),
                                                                RowBuilder.Label(customerAddress.formatted_street_address.toTextSpec()),
                                                                RowBuilder.Label(customerAddress.formatted_city_and_state.toTextSpec()),
                                                                DsRowSpec.LeadingOption.Icon(icon, null),
                                                            )
                                                            // A business row without coordinates gets no
                                                            // trailing option, so it has no map action.
                                                            if (event != null) {
                                                                trailing(trailingOption = transformer.toTrailingOption(event))
                                                            }
                                                        }.build("")
                                                    } else {
                                                        // The transformer returns the labels, leading option
                                                        // and optional trailing option that the row builder
                                                        // applies next. The false flag and the icon are
                                                        // passed through as given.
                                                        val rowInfo = transformer.transformToDsRow(
                                                            customerAddress.formatted_street_address,
                                                            customerAddress.formatted_city_and_state,
                                                            customerAddress.address_type?.toTextSpec(),
                                                            ResourceText(
                                                                if (customerAddress.location != null) {
                                                                    // The explanatory text is chosen by whether
                                                                    // coordinates exist. With a location it is the plain
                                                                    // message; without one it is the no-map variant.
                                                                    R.string.address_will_be_shown_during_delivery
                                                                } else {
                                                                    R.string.address_will_be_shown_during_delivery_with_no_map_option
                                                                }
                                                            ),
                                                            customerAddress.navigation_address.takeIf { it.isNotEmpty() },
                                                            location,
                                                            icon,
                                                            false,
                                                        )
                                                        // All four leading parts come from the transformer
                                                        // result. The trailing part is applied only when the
                                                        // transformer provided one.
                                                        RowBuilder(TextStyleSpec.BodyEmphasized, TextStyleSpec.BodyRegular, TextStyleSpec.BodyRegular).apply {
                                                            leading(rowInfo.label1, rowInfo.label2, rowInfo.label3, rowInfo.leadingOption)
                                                            rowInfo.trailingOption?.let { trailing(trailingOption = it) }
                                                        }.build("")
                                                    }
                                                    // Both branches produce a built spec, so exactly one
                                                    // address row is added per address.
                                                    add(Row(spec))
                                                }

                                                // The delivery note is copied to a local value so
                                                // that the null check below smart-casts it to
                                                // non-null.
                                                val deliveryNote = workItem.delivery_note

                                                // The delivery note is shown only when the work item
                                                // also has contact options. A note on an item
                                                // without contact_customer is not rendered.
                                                if (workItem.contact_customer != null && deliveryNote != null) {
                                                    // Unlike picking instructions, this passes the
                                                    // delivery note label as the spec's second
                                                    // label.
                                                    translationResult.toTranslationSpec(
                                                        instructionsOrFallbackText = deliveryNote,
                                                        customItemName = appResources.getString(R.string.delivery_note),
                                                        renderTextCallback = deliveryNoteTranslation(onEvent, workItem.id, deliveryNote),
                                                    )?.also {
                                                        // As with picking instructions, the fallback row is
                                                        // added only when no translation spec is produced.
                                                        add(TranslationRow(spec = it))
                                                    } ?: add(
                                                        Row(
                                                            RowBuilder(TextStyleSpec.BodyEmphasized, TextStyleSpec.BodyRegular, TextStyleSpec.BodyRegular).apply {
                                                                // The caption here is tinted SystemGrayscale60,
                                                                // which the picking instructions fallback does not
                                                                // do.
                                                                leading(
                                                                    label(ResourceTextWithFormatArgs(R.string.format_quote, listOf(deliveryNote))),
                                                                    label(ResourceText(R.string.delivery_note), color = ColorSpec.SystemGrayscale60),
                                                                    DsRowSpec.LeadingOption.Icon(Icons.Chat, null),
                                                                )
                                                            }.build("")
                                                        )
                                                    )
                                                }

                                                // Contact options come after the delivery note and
                                                // use the same picking context as the
                                                // runner-customer layout.
                                                workItem.contact_customer?.let { contact ->
                                                    contactCustomer(
                                                        builder = this@buildList,
                                                        orderDeliveryId = workItem.id,
                                                        customer = contact,
                                                        onEvent = onEvent,
                                                        context = pickingContext,
                                                    )
                                                }

                                                // For example, a group with three work items gets
                                                // two of these dividers, one after each of the first
                                                // two items.
                                                if (index != warehouseGroup.work.lastIndex) {
                                                    divider(this@buildList, "below-order-delivery-group-" + workItem.id, true)
                                                }
                                            }

                                            // Groups are separated by one divider each, so two
                                            // groups produce one divider and a single group
                                            // produces none.
                                            if (index != warehouseGroups.lastIndex) {
                                                divider(this@buildList, "below-warehouse-group-" + warehouseGroup.warehouse?.warehouse_id, false)
                                            }
                                        }
                                    }

                                    // The cancel row is added once, after all warehouse groups,
                                    // and only when the server sends its text.
                                    general.cancel_batch_button?.let { cancelButton: String ->
                                        add(
                                            Row(
                                                RowBuilder(TextStyleSpec.BodyEmphasized, TextStyleSpec.BodyRegular, TextStyleSpec.BodyRegular).apply {
                                                    // The label is tinted with the detrimental color.
                                                    // The whole leading area is clickable and dispatches
                                                    // cancelBatch for this batch through onEvent.
                                                    leading(
                                                        label(cancelButton.toTextSpec(), color = ColorSpec.SystemDetrimentalRegular),
                                                        DsRowSpec.LeadingOption.Clickable(cancelBatch(onEvent, batchId)),
                                                    )
                                                }.build("")
                                            )
                                        )
                                    }
                                }
                            }
                        }
                    )
                }
            }
    }
}
