/*
 * Turns queued-batch API and route-service responses into the domain models that QueuedBatchRepo
 * declares. accept passes through QueuedBatchApiImpl and copies four response fields. drivingRoute
 * runs the route call on the injected IO dispatcher and exposes it as an Rx Single. offer converts
 * the optional offer proto into an Offer, computes the countdown from the server expiry against
 * trueTime, and zips the result with the current driver. Text, icons and colors in the offer
 * mapping all go through the shared idsTransformer, and the class holds no mutable state, so each
 * call builds a fresh stream.
 */
package com.instacart.shopper.batch.acceptance.queued

import com.instacart.telvaren.v2.util.ISTrueTimeImpl
import com.instacart.shopper.batch.acceptance.queued.QueuedBatchRepo.AcceptResponse
import com.instacart.shopper.batch.acceptance.queued.QueuedBatchRepo.BatchTag
import com.instacart.shopper.batch.acceptance.queued.QueuedBatchRepo.Eyebrow
import com.instacart.shopper.batch.acceptance.queued.QueuedBatchRepo.Info
import com.instacart.shopper.batch.acceptance.queued.QueuedBatchRepo.Marker
import com.instacart.shopper.batch.acceptance.queued.QueuedBatchRepo.Offer
import com.instacart.shopper.batch.acceptance.queued.QueuedBatchRepo.PrimaryAction
import com.instacart.shopper.batch.acceptance.queued.QueuedBatchRepo.Route
import com.instacart.shopper.batch.acceptance.queued.QueuedBatchRepo.TextData
import com.instacart.shopper.api.driver.ISDriverRepoApi
import com.instacart.shopper.common.ISOptional
import com.instacart.shopper.data.batch.ISBatchType
import com.instacart.shopper.data.driver.ISDriver
import com.instacart.shopper.ids.compose.text.AttributedTextSpec
import com.instacart.shopper.ids.proto.IdsTransformerImpl
import com.instacart.shopper.ids.proto.attributedText
import com.instacart.shopper.ids.proto.iconSlot
import com.instacart.shopper.location.LatLng
import com.instacart.shopper.location.Location
import instacart.fulfillment.public_apis.batches.shared.v1.BatchType
import instacart.fulfillment.public_apis.work_details.route.v1.GetBatchRouteRequest
import instacart.fulfillment.public_apis.work_details.route.v1.RouteServiceApi
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.kotlin.withLatestFrom
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.rx3.rxSingle
import java.util.Date
import javax.inject.Inject

/**
 * Every dependency is constructor-injected and held as a read-only val; queuedBatchApi is internal
 * rather than private, so code in the same module can reach it directly.
 */
class QueuedBatchRepoImpl @Inject constructor(
    private val ioDispatcher: CoroutineDispatcher,
    private val routeServiceApi: RouteServiceApi,
    private val driverRepoApi: ISDriverRepoApi,
    private val trueTime: ISTrueTimeImpl,
    private val idsTransformer: IdsTransformerImpl,
    internal val queuedBatchApi: QueuedBatchApiImpl,
) : QueuedBatchRepo {

    /**
     * Only the inner value is mapped: an empty optional from the API stays empty, and an error
     * from the API Single passes through unchanged. The title, description, button label and image
     * URL are copied as they are.
     */
    override fun accept(batchId: Long): Single<ISOptional<AcceptResponse>> =
        queuedBatchApi.accept(batchId)
            .map { optional ->
                optional.map { response ->
                    AcceptResponse(
                        title = response.title,
                        description = response.description,
                        buttonLabel = response.buttonLabel,
                        imageUrl = response.imageUrl,
                    )
                }
            }

    /**
     * rxSingle runs the block on ioDispatcher only when the Single is subscribed, so no request is
     * made before that, and an exception thrown by GetBatchRoute surfaces as an error of the
     * Single. Routes and their points keep the order the service returns them in.
     */
    override fun drivingRoute(batchId: Long): Single<List<Route>> =
        rxSingle(ioDispatcher) {
            val response = routeServiceApi.GetBatchRoute(GetBatchRouteRequest(batchId))
            // Each path point becomes a Location in a new ArrayList; a route with no points gives
            // an empty path.
            response.routes.map { route ->
                Route(
                    path = route.path_points.mapTo(ArrayList()) { Location(it.latitude, it.longitude) },
                    style = when (route.style) {
                        // An unknown style is drawn as solid. The when has no else branch, so any
                        // new Style constant has to be mapped here before the code compiles.
                        instacart.fulfillment.public_apis.work_details.route.v1.Route.Style.STYLE_UNKNOWN -> QueuedBatchRepo.RouteStyle.SOLID
                        instacart.fulfillment.public_apis.work_details.route.v1.Route.Style.STYLE_SOLID -> QueuedBatchRepo.RouteStyle.SOLID
                        instacart.fulfillment.public_apis.work_details.route.v1.Route.Style.STYLE_DOTTED -> QueuedBatchRepo.RouteStyle.DOTTED
                    },
                )
            }
        }

    /**
     * The offer and the driver are fetched independently and only paired at the end, with the
     * driver first in each emitted pair.
     */
    override fun offer(batchId: Long): Observable<Pair<ISDriver, ISOptional<Offer>>> {
        // Each API result is mapped inside the optional, so a missing offer gives an empty
        // ISOptional rather than an error. An offer that is dropped below for lacking a usable
        // accept action also gives an empty ISOptional.
        val offers = queuedBatchApi.getOffer(batchId)
            .toObservable()
            .map { optional ->
                ISOptional(optional.value?.let { queuedOffer ->
                    val expirationTime = queuedOffer.expires_at?.toEpochMilli()?.let { Date(it) }
                    // seconds_to_accept is the full offer window; only its whole seconds are used,
                    // and an absent value counts as 0.
                    val offerWindow = queuedOffer.seconds_to_accept?.seconds?.toInt() ?: 0
                    // With an expiry, the remaining time is the difference from trueTime.safeNow
                    // in whole seconds, truncated, and it is negative once the offer has expired.
                    // Without an expiry, the window is used with a floor of 15. The result is
                    // later clamped to between 15 and max(window, 15). Example: an expiry 40 s
                    // away with a 30 s window gives 40, clamped to 30; an expiry 5 s past gives
                    // -5, raised to 15; no expiry and a 10 s window gives 15.
                    val remainingOfferWindow = expirationTime?.let { ((it.time - trueTime.safeNow().time) / 1000).toInt() }
                        ?: if (offerWindow < 15) 15 else offerWindow

                    // Offers without a usable accept action are dropped.
                    val primaryAction = queuedOffer.accept_action?.let { action ->
                        action.text?.let { text ->
                            PrimaryAction(
                                text = AttributedTextSpec(attributedText(idsTransformer, text, null)),
                                isEnabled = !action.is_disabled,
                            )
                        }
                    } ?: return@let null

                    // Fallbacks: zoneId is -1 without client analytics. description prefers the
                    // breakdown over plain description. Missing map markers give an empty list.
                    // info is null unless both title text and description text exist.
                    Offer(
                        batchId = queuedOffer.batch_id,
                        zoneId = queuedOffer.client_analytics?.zone_id ?: -1,
                        batchType = when (queuedOffer.batch_type) {
                            // An unknown batch type falls back to work_unit_tracked, while
                            // PICKING_RUNNER_CUSTOMER below maps to null, so batchType can be
                            // null.
                            BatchType.BATCH_TYPE_UNKNOWN -> ISBatchType.work_unit_tracked
                            BatchType.BATCH_TYPE_RUNNER_CUSTOMER -> ISBatchType.runner_customer
                            BatchType.BATCH_TYPE_PICKING_RUNNER_CUSTOMER -> null
                            BatchType.BATCH_TYPE_DELIVERY -> ISBatchType.delivery
                            BatchType.BATCH_TYPE_DELIVERY_ONLY -> ISBatchType.delivery_only
                            BatchType.BATCH_TYPE_PICKUP -> ISBatchType.pickup
                            BatchType.BATCH_TYPE_PICKUP_DELIVERY -> ISBatchType.pickup_delivery
                            BatchType.BATCH_TYPE_DRIVE_AND_PICK -> ISBatchType.drive_and_pick
                            BatchType.BATCH_TYPE_PICKING_ONLY -> ISBatchType.picking_only
                            BatchType.BATCH_TYPE_WORK_UNIT_TRACKED -> ISBatchType.work_unit_tracked
                            BatchType.BATCH_TYPE_RX_DELIVERY -> ISBatchType.rx_delivery
                        },
                        batchItemCount = queuedOffer.batch_item_count.toInt(),
                        batchTags = queuedOffer.tags.mapNotNullTo(ArrayList()) { tag ->
                            tag.title?.let {
                                // Tags without a title are skipped by mapNotNullTo. A missing icon
                                // only leaves the icon slot null, and background_color is passed
                                // to colorSpec as it is.
                                BatchTag(
                                    tag.icon?.let { icon -> idsTransformer.iconSlot(icon) },
                                    idsTransformer.colorSpec(tag.background_color),
                                    AttributedTextSpec(attributedText(idsTransformer, it, null)),
                                )
                            }
                        },
                        eyebrow = queuedOffer.eyebrow?.let { layout ->
                            layout.eyebrow?.let { eyebrow ->
                                eyebrow.title?.let { title ->
                                    Eyebrow(
                                        milestoneId = layout.milestone_id,
                                        iconUrl = eyebrow.icon_url,
                                        backgroundColor = idsTransformer.colorSpec(eyebrow.background_color),
                                        title = TextData.Basic(attributedText(idsTransformer, title, null)),
                                        description = eyebrow.description?.let {
                                            // The eyebrow exists only when the layout, its eyebrow
                                            // and that eyebrow's title are all present; a missing
                                            // description leaves only this field null.
                                            TextData.Basic(attributedText(idsTransformer, it, null))
                                        },
                                    )
                                }
                            }
                        },
                        title = queuedOffer.title?.let {
                            // Plain text fields become TextData.Basic and stay null when the proto
                            // leaves them out.
                            TextData.Basic(attributedText(idsTransformer, it, null))
                        },
                        subtitle = queuedOffer.subtitle?.let {
                            TextData.Basic(attributedText(idsTransformer, it, null))
                        },
                        description = queuedOffer.description_breakdown.toTextData(idsTransformer)
                            ?: queuedOffer.description?.let {
                                TextData.Basic(attributedText(idsTransformer, it, null))
                            },
                        workDescription = queuedOffer.work_description?.let {
                            TextData.Basic(attributedText(idsTransformer, it, null))
                        },
                        workAndCountDescription = queuedOffer.work_and_count_description.toTextData(idsTransformer),
                        acceptButton = primaryAction,
                        countdownTimerSeconds = remainingOfferWindow.coerceIn(minimumValue = 15, maximumValue = maxOf(offerWindow, 15)),
                        markers = queuedOffer.map_markers?.markers?.mapNotNull { marker ->
                            marker.location?.let {
                                // Markers without a location are dropped. iconData is null when
                                // iconResource finds no resource for the icon. Each tooltip is
                                // built only when a title is present, and the initial tooltip also
                                // needs default_map_marker_tooltip.
                                Marker(
                                    imageUrl = marker.icon_url,
                                    iconData = marker.icon?.let { icon ->
                                        idsTransformer.iconResource(icon = icon.icon)?.let { iconRes ->
                                            Marker.IconData(
                                                icon = iconRes,
                                                tint = idsTransformer.color(icon.tint),
                                            )
                                        }
                                    },
                                    tooltip = marker.tooltip?.title?.let { title ->
                                        Marker.Tooltip(
                                            title = title.text,
                                            textColor = idsTransformer.color(title.color),
                                        )
                                    },
                                    location = Location(
                                        latitude = it.latitude,
                                        longitude = it.longitude,
                                    ),
                                    initialTooltip = marker.default_map_marker_tooltip?.let { initialTooltip ->
                                        initialTooltip.title?.let { title ->
                                            Marker.InitialTooltip(
                                                text = title.text,
                                                textColor = idsTransformer.color(title.color),
                                                backgroundColor = idsTransformer.color(initialTooltip.background_color),
                                            )
                                        }
                                    },
                                )
                            }
                        } ?: listOf(),
                        info = queuedOffer.earning_info?.let { earnings ->
                            earnings.title?.text?.let { title ->
                                earnings.description?.text?.let { description ->
                                    Info(
                                        title = title,
                                        description = description,
                                        linkText = earnings.action?.name ?: "",
                                        linkUrl = earnings.action?.deep_link,
                                        tooltip = earnings.info_button_orientation_tooltip?.let { tooltip ->
                                            Info.Tooltip(
                                                orientationId = tooltip.orientation_id,
                                                text = tooltip.tooltip_text,
                                            )
                                        },
                                    )
                                }
                            }
                        },
                        shouldFetchBatchInfo = queuedOffer.should_fetch_batch_info,
                    )
                })
            }

        // singleDriver is converted to an Observable so it can be zipped. Both sides come from
        // Singles, so the zip emits at most one pair, and an error on either side ends the stream
        // with that error.
        val driver = driverRepoApi.singleDriver().toObservable()

        // zipWith waits for both the offer and the driver, in either order, and pairs them.
        return offers
            .zipWith(driver) { offer, driver -> driver to offer }
    }
}
