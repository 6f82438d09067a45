/*
 * Converts a pair of a driving screen details response and batch client settings into a Work
 * model, as an RxJava Function whose apply reads the response's driving section and builds
 * markers, destinations, store texts, membership, timeline, work items, sheet and route from it.
 * The single handler field holds whatever its constructor was given. apply casts that field to
 * GetWorkWithOmegaRpc and takes the batch id, configs and idsTransformer from it, so only an
 * instance built with that constructor can run apply. Missing required parts of the response
 * surface as exceptions rather than defaults.
 */
package io.sentry.android.replay.util

import android.os.Handler
import android.os.Looper
import android.content.SharedPreferences
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.ui.Modifier
import com.instabug.library.settings.SettingsManager
import com.instacart.design.compose.atoms.icons.Icons
import com.instacart.design.compose.atoms.text.toTextSpec
import com.instacart.shopper.club.membership.navigation.ClubMembershipRoute
import com.instacart.shopper.data.batch.BatchClientSettings
import com.instacart.shopper.head.to.store.models.BasicStoreText
import com.instacart.shopper.head.to.store.models.Button
import com.instacart.shopper.head.to.store.models.DestinationWarehouse
import com.instacart.shopper.head.to.store.models.Destinations
import com.instacart.shopper.head.to.store.models.OnClick
import com.instacart.shopper.head.to.store.models.SheetConfig
import com.instacart.shopper.head.to.store.models.Work
import com.instacart.shopper.head.to.store.models.WorkItems
import com.instacart.shopper.head.to.store.models.WorkStep
import com.instacart.shopper.head.to.store.models.WorkTimeline
import com.instacart.shopper.head.to.store.models.ui.MapMarker
import com.instacart.shopper.head.to.store.usecase.getwork.GetWorkWithOmegaRpc
import com.instacart.shopper.ids.compose.text.AttributedTextSpec
import com.instacart.shopper.ids.proto.attributedText
import com.instacart.shopper.ids.proto.iconSlot
import com.instacart.shopper.ids.proto.idsMarkers
import com.instacart.shopper.ids.shopper.image.StoreImage
import com.instacart.shopper.location.LatLng
import com.instacart.shopper.maps.utilities.models.MarkerAnchor
import instacart.fulfillment.public_apis.omega.screens.driving_screen_details.v1.Driving
import instacart.fulfillment.public_apis.omega.screens.driving_screen_details.v1.GetScreenDetailsResponse
import io.reactivex.rxjava3.functions.Function
import java.util.Date

class MainLooperHandler : Function<Any, Any> {
    /**
     * Holds the constructor argument as-is: a GetWorkWithOmegaRpc, the given SharedPreferences
     * (possibly null), or, for the Int constructor, a map or main-looper Handler.
     */
    @JvmField
    val handler: Any?

    constructor(handler: GetWorkWithOmegaRpc) {
        this.handler = handler
    }

    constructor(manager: SettingsManager, handler: SharedPreferences?) {
        this.handler = handler
    }

    /**
     * Chooses the stored object by value: 3 gives an empty LinkedHashMap, any other number (e.g.
     * 0) gives a Handler bound to the main looper.
     */
    constructor(i: Int) {
        handler = when (i) {
            3 -> LinkedHashMap<Any?, Any?>()
            else -> Handler(Looper.getMainLooper())
        }
    }

    override fun apply(input: Any): Any {
        // The input must be a Pair whose first element is the response and second the settings;
        // the cast checks only that it is a Pair.
        val (response, settings) = input as Pair<GetScreenDetailsResponse, BatchClientSettings>
        val handler = (handler as GetWorkWithOmegaRpc)
        // Inside this block batchId, configs and idsTransformer come from the GetWorkWithOmegaRpc
        // receiver.
        with(handler) {
            // Throws NullPointerException when the response carries no driving section.
            val driving = response.driving!!
            val batchIdValue = batchId.value
            // From here on the local string shadows the receiver's batchId; for value 12345 it is
            // "12345".
            val batchId = batchIdValue.toString()
            // A zero batch id disables the check even when configs leaves it enabled; e.g.
            // batchIdValue 0L gives true.
            val disableLocationCheck = configs.isLocationCheckDisabled || batchIdValue == 0L
            val orientationIds = driving.orientations.map { it.id }
            // True only if the shopper has already seen the "parking_instructions" education.
            val hasParkingInstructions =
                settings.seenEducations.contains("parking_instructions")
            // A missing start time stays null instead of becoming a Date.
            val batchStartedAt = driving.batch_started_at?.let { Date.from(it) }
            val title = driving.title
            // Markers without a location are filtered out first, so location!! below always has a
            // value; a null marker list yields an empty list.
            val mapMarkers = driving.map_markers?.markers?.filter { it.location != null }?.map {
                // Prefers the marker's own tooltip title and falls back to the default tooltip
                // title; with neither, the message text is empty.
                val title = it.tooltip?.title ?: it.default_map_marker_tooltip?.title
                MapMarker(
                    latLng = with(it.location!!) {
                        LatLng(longitude = longitude, latitude = latitude)
                    },
                    iconUrl = it.icon_url ?: "",
                    messageText = title?.text.orEmpty().toTextSpec(),
                    markerIcon = Icons.Cart,
                    anchor = MarkerAnchor.CENTER,
                    null
                )
            } ?: emptyList()
            // Throws when no destination is present; its coordinates come from the
            // warehouse_locations entry whose id equals warehouse_location_id, so first throws
            // NoSuchElementException if none matches and lat_lng!! throws if that entry has no
            // coordinates.
            val destination = with(driving.destination!!) {
                DestinationWarehouse(
                    warehouseId = warehouse_id,
                    locationId = warehouse_location_id,
                    name = name,
                    logoUrl = warehouse_logo_url,
                    latLong = driving.warehouse_locations
                        .first { it.id == this.warehouse_location_id }.lat_lng!!
                        .let { LatLng(longitude = it.longitude, latitude = it.latitude) },
                    description = description,
                    navigationAddress = navigation_address
                )
            }
            // additional lists every warehouse location, including the one used as primary, and
            // each must have lat_lng.
            val destinations = Destinations(
                primary = destination,
                additional = driving.warehouse_locations.map { wl ->
                    with(wl) {
                        Destinations.Whl(
                            id,
                            lat_lng!!.let { LatLng(longitude = it.longitude, latitude = it.latitude) }
                        )
                    }
                }
            )
            // Null when the response has no store compliance block.
            val compliance = driving.store_compliance?.reason
            val basicInfo = driving.store_texts.map {
                // Every store text must carry text; an entry without an icon gets Icons.Issue.
                val text = AttributedTextSpec(idsTransformer.attributedText(it.text!!, null))
                BasicStoreText(
                    icon = it.icon?.let { icon -> idsTransformer.iconSlot(icon) } ?: Icons.Issue,
                    text = text
                )
            }

            // Membership is null without club_membership; the shopper avatar and description come
            // from shopper_details and are each null if that block is absent.
            val membership = driving.club_membership?.let { membership ->
                with(membership) {
                    ClubMembershipRoute(
                        storeName = name,
                        storeLogoUrl = warehouse_logo_url,
                        membershipNumber = number,
                        isBlockScreenshotRequired = is_block_screenshot_required,
                        numberBarcodeEncoding = number_barcode_encoding,
                        shopperImageUrl = driving.shopper_details?.shopper_avatar_url,
                        shopperDescription = driving.shopper_details?.shopper_description
                    )
                }
            }

            // A present timeline must have a title; identifiers that transform to null are
            // dropped, and a step gets an onClick only when it has an information sheet.
            val timeline = driving.work_timeline?.let { timeline ->
                WorkTimeline(
                    title = AttributedTextSpec(idsTransformer.attributedText(timeline.title!!, null)),
                    steps = timeline.steps.map { step ->
                        WorkTimeline.Step(
                            title = step.title,
                            subtitle = step.subtitle,
                            icon = step.icon?.let { icon -> idsTransformer.iconSlot(icon) },
                            identifiers = step.identifiers.mapNotNull { identifier ->
                                idsTransformer.identifier(identifier)
                            },
                            onClick = step.on_click?.information_sheet?.let { sheet ->
                                OnClick.InformationSheet(
                                    title = sheet.title,
                                    description = sheet.description,
                                    buttonLabel = sheet.button_label,
                                    imageUrl = sheet.image_url
                                )
                            }
                        )
                    }
                )
            }
            // Null when there is no work summary; items keep the summary's order, and their ids
            // also feed batchItemIds below.
            val workItems = driving.work_summary?.let { summary ->
                WorkItems(
                    storeName = summary.title,
                    items = summary.work.map {
                        with(it) {
                            WorkItems.Item(
                                id = id,
                                itemName = title,
                                count = subtitle,
                                identifier = idsTransformer.identifier(identifier),
                                markers = idsTransformer.idsMarkers(it.markers)
                            )
                        }
                    }
                )
            }

            // The primary button always exists and never has a deep link; the secondary one
            // appears only when the response supplies it.
            val workStep = WorkStep(
                workTimeline = timeline,
                workItems = workItems,
                primaryButton = Button(
                    label = driving.primary_button_label,
                    deepLink = null
                ),
                secondaryButton = driving.secondary_button?.let {
                    Button(
                        label = it.label,
                        deepLink = it.deeplink_url
                    )
                }
            )
            // Same ids, in the same order, as the work items; empty when the work summary is
            // absent.
            val batchItemIds = driving.work_summary?.work?.map { it.id } ?: emptyList()
            // Only built when an initial sheet is present; a missing image URL becomes an empty
            // string.
            val sheetConfig = driving.initial_sheet?.let {
                SheetConfig.InformationSheetConfig(
                    title = it.title.toTextSpec(),
                    subtitle = it.description.toTextSpec(),
                    image = StoreImage(
                        imageUrl = it.image_url.orEmpty(),
                        modifier = Modifier.fillMaxSize()
                    ),
                    buttonText = it.button_label.toTextSpec()
                )
            }
            val requireLocationPermissions = driving.require_location_permissions
            val isFirstStoreOnBatch = driving.is_first_store_on_batch

            // The when is an expression over the enum, so it covers every value; a new enum value
            // would fail to compile here until mapped.
            val startShoppingRoute = when (driving.start_shopping_route) {
                // An unknown route falls back to the same OMEGA route as an explicit OMEGA value.
                Driving.StartShoppingRoute.START_SHOPPING_ROUTE_OMEGA,
                Driving.StartShoppingRoute.START_SHOPPING_ROUTE_UNKNOWN -> {
                    Work.Route.OMEGA
                }
                Driving.StartShoppingRoute.START_SHOPPING_ROUTE_BAG_SCAN_INTRO -> {
                    Work.Route.BAG_SCAN_INTRO
                }
                Driving.StartShoppingRoute.START_SHOPPING_ROUTE_BAG_SCAN -> Work.Route.BAG_SCAN
                // Both the notify and call variants lead to the single LMD_ARRIVAL route.
                Driving.StartShoppingRoute.START_SHOPPING_ROUTE_LMD_ARRIVAL_NOTIFY,
                Driving.StartShoppingRoute.START_SHOPPING_ROUTE_LMD_ARRIVAL_CALL -> Work.Route.LMD_ARRIVAL
            }
            // Read from the response's top level rather than from the driving section.
            val mpiEnabled = response.mpi_hacking_prevention_enabled

            // Carries the batch id both as the raw value and as its string form computed above.
            return Work(
                batchId = batchIdValue,
                batchIdText = batchId,
                disableLocationCheck = disableLocationCheck,
                orientationIds = orientationIds,
                hasParkingInstructions = hasParkingInstructions,
                batchStartedAt = batchStartedAt,
                title = title,
                mapMarkers = mapMarkers,
                destinations = destinations,
                compliance = compliance,
                basicInfo = basicInfo,
                membership = membership,
                workStep = workStep,
                batchItemIds = batchItemIds,
                initialSheet = sheetConfig,
                requireLocationPermissions = requireLocationPermissions,
                isFirstStoreOnBatch = isFirstStoreOnBatch,
                startShoppingRoute = startShoppingRoute,
                isMpiEnabled = mpiEnabled
            )
        }
    }
}
