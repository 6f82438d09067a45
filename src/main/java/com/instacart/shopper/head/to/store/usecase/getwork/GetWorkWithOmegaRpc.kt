/*
 * Builds a stream of Work models for one batch from two sources: the latest driving screen
 * response from the omega state transitioner and the batch's stored client settings. Each pair of
 * latest values goes through toWork, which maps the proto driving details, with the ids
 * transformer's help, into the screen's Work model. Work equal to the previous emission is
 * dropped, and the sources are subscribed on the io scheduler.
 */
package com.instacart.shopper.head.to.store.usecase.getwork

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.ui.Modifier
import com.instacart.design.compose.atoms.icons.Icons
import com.instacart.design.compose.atoms.text.toTextSpec
import com.instacart.shopper.club.membership.navigation.ClubMembershipRoute
import com.instacart.shopper.common.PreferenceBackedShopperConfig
import com.instacart.shopper.dao.setting.BatchSettingsDao
import com.instacart.shopper.dao.setting.BatchSettingsDaoImpl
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
import com.instacart.shopper.ids.compose.text.AttributedTextSpec
import com.instacart.shopper.ids.proto.IdsTransformerImpl
import com.instacart.shopper.ids.proto.attributedText
import com.instacart.shopper.ids.proto.iconSlot
import com.instacart.shopper.ids.proto.idsMarkers
import com.instacart.shopper.ids.shopper.image.StoreImage
import com.instacart.shopper.location.LatLng
import com.instacart.shopper.maps.utilities.models.MarkerAnchor
import com.instacart.shopper.omega.transitioner.BatchId
import com.instacart.shopper.omega.transitioner.OmegaStateTransitioner
import instacart.fulfillment.public_apis.omega.screens.driving_screen_details.v1.Driving
import instacart.fulfillment.public_apis.omega.screens.driving_screen_details.v1.GetScreenDetailsResponse
import io.reactivex.rxjava3.core.Scheduler
import io.reactivex.rxjava3.kotlin.Observables
import java.util.Date

/**
 * Holds the batch whose work is built, plus the state source, settings store, config and
 * transformer that toWork reads.
 */
class GetWorkWithOmegaRpc(
  val batchId: BatchId,
  val omega: OmegaStateTransitioner,
  val batchSettingsDao: BatchSettingsDaoImpl,
  val ioScheduler: Scheduler,
  val configs: PreferenceBackedShopperConfig,
  val idsTransformer: IdsTransformerImpl,
) {

  /**
   * combineLatest emits nothing until both sources have emitted once, then emits again on each new
   * value from either. A missing settings value becomes a default BatchClientSettings, so absent
   * settings still let work through.
   */
  fun work() =
    Observables.combineLatest(
      // Only responses that carry driving details are passed on
      omega.stateRpcData(GetScreenDetailsResponse::class, false).filter { it.driving != null },
      batchSettingsDao.forId(batchId.value)
        .observe(BatchSettingsDao.CLIENT_SETTINGS)
        .map { it.value ?: BatchClientSettings() },
    ) { state, settings ->
      state.toWork(settings)
    }.distinctUntilChanged()
      .subscribeOn(ioScheduler)

  /**
   * The omega machine of a batch is keyed by the batch id's text. The location checks are skipped
   * when the config disables them or the batch id is 0. Markers without a location are dropped; the
   * destination's coordinates come from the warehouse location whose id it names.
   */
  private fun GetScreenDetailsResponse.toWork(settings: BatchClientSettings): Work {
    // The assertion holds because work() filters out responses whose driving is null before
    // calling this.
    val driving = driving!!
    val batchIdValue = batchId.value
    // A response without a destination makes this throw, and the exception from the combiner ends
    // the stream with an error.
    val destination = with(driving.destination!!) {
      DestinationWarehouse(
        warehouseId = warehouse_id,
        warehouseLocationId = warehouse_location_id,
        name = name,
        warehouseLogoUrl = warehouse_logo_url,
        latLng = driving.warehouse_locations
          .first { it.id == warehouse_location_id }.lat_lng!!
          .let { LatLng(latitude = it.latitude, longitude = it.longitude) },
        displayAddress = description,
        navigationAddress = navigation_address
      )
    }
    // With batch id 0, skipChecksWhenStartingWork is true even when the config leaves location
    // checks on. For batch 42 the machine id is "42".
    return Work(
      batchId = batchIdValue,
      machineId = batchIdValue.toString(),
      skipChecksWhenStartingWork = configs.isLocationCheckDisabled || batchIdValue == 0L,
      orientationIdsToShowImmediately = driving.orientations.mapTo(ArrayList()) { it.id },
      hasSeenParkingEducation = settings.seenEducations.contains("parking_instructions"),
      startTime = driving.batch_started_at?.let { Date.from(it) },
      title = driving.title,
      mapMarkers = driving.map_markers?.markers.orEmpty().filter { it.location != null }.map {
        // The tooltip's title wins over the default tooltip's title. With neither, the marker gets
        // an empty title.
        val title = it.tooltip?.title ?: it.default_map_marker_tooltip?.title
        // Every marker gets the cart placeholder and a centred anchor, whatever its icon URL.
        MapMarker(
          latLng = LatLng(latitude = it.location!!.latitude, longitude = it.location!!.longitude),
          imageUrl = it.icon_url.orEmpty(),
          title = title?.text.orEmpty().toTextSpec(),
          placeholderIcon = Icons.Cart,
          anchor = MarkerAnchor.CENTER,
          icon = null
        )
      },
      destinations = Destinations(
        destination = destination,
        potential = driving.warehouse_locations.mapTo(ArrayList()) { wl ->
          Destinations.Whl(wl.id, wl.lat_lng!!.let { LatLng(latitude = it.latitude, longitude = it.longitude) })
        }
      ),
      storeComplianceReason = driving.store_compliance?.reason,
      storeTexts = driving.store_texts.mapTo(ArrayList()) {
        // Each store text must carry text or the assertion throws. A missing icon falls back to
        // the issue icon.
        BasicStoreText(
          text = AttributedTextSpec(idsTransformer.attributedText(it.text!!, null)),
          icon = it.icon?.let { icon -> idsTransformer.iconSlot(icon) } ?: Icons.Issue
        )
      },
      clubMembershipRoute = driving.club_membership?.let { membership ->
        ClubMembershipRoute(
          number = membership.number,
          name = membership.name,
          warehouseLogoUrl = membership.warehouse_logo_url,
          isBlockScreenshotRequired = membership.is_block_screenshot_required,
          numberBarcodeEncoding = membership.number_barcode_encoding,
          shopperAvatarUrl = driving.shopper_details?.shopper_avatar_url,
          shopperDescription = driving.shopper_details?.shopper_description
        )
      },
      workStep = WorkStep(
        workTimeline = driving.work_timeline?.let { timeline ->
          WorkTimeline(
            title = AttributedTextSpec(idsTransformer.attributedText(timeline.title!!, null)),
            steps = timeline.steps.mapTo(ArrayList()) { step ->
              WorkTimeline.Step(
                title = step.title,
                subtitle = step.subtitle,
                icon = step.icon?.let { icon -> idsTransformer.iconSlot(icon) },
                badges = step.identifiers.mapNotNullTo(ArrayList()) { idsTransformer.identifier(it) },
                informationSheet = step.on_click?.information_sheet?.let { sheet ->
                  OnClick.InformationSheet(
                    title = sheet.title,
                    description = sheet.description,
                    close = sheet.button_label,
                    imageUrl = sheet.image_url
                  )
                }
              )
            }
          )
        },
        workItems = driving.work_summary?.let { summary ->
          WorkItems(
            title = summary.title,
            items = summary.work.mapTo(ArrayList()) {
              // Each item's id also appears, in the same order, in orderDeliveryIds below. In the
              // timeline above, a missing timeline title throws, and step identifiers that the
              // transformer maps to null are left out of the badges.
              WorkItems.Item(
                orderDeliveryId = it.id,
                title = it.title,
                subtitle = it.subtitle,
                identifier = idsTransformer.identifier(it.identifier),
                markerSpecs = ArrayList(idsTransformer.idsMarkers(it.markers))
              )
            }
          )
        },
        primaryButton = Button(text = driving.primary_button_label, deepLink = null),
        secondaryButton = driving.secondary_button?.let { Button(text = it.label, deepLink = it.deeplink_url) }
      ),
      orderDeliveryIds = driving.work_summary?.work?.map { it.id } ?: emptyList(),
      initialSheet = driving.initial_sheet?.let {
        // The sheet exists only when the response has an initial sheet, and its image fills the
        // space it is given.
        SheetConfig.InformationSheetConfig(
          title = it.title.toTextSpec(),
          description = it.description.toTextSpec(),
          image = StoreImage(url = it.image_url, modifier = Modifier.fillMaxSize()),
          close = it.button_label.toTextSpec()
        )
      },
      requiresLocationPermissions = driving.require_location_permissions,
      isFirstStoreOnBatch = driving.is_first_store_on_batch,
      startShoppingRoute = when (driving.start_shopping_route) {
        // An unknown route is treated the same as the omega route. Since this when is used as a
        // value with no else branch, Kotlin requires it to cover every enum constant.
        Driving.StartShoppingRoute.START_SHOPPING_ROUTE_OMEGA,
        Driving.StartShoppingRoute.START_SHOPPING_ROUTE_UNKNOWN -> Work.Route.OMEGA
        Driving.StartShoppingRoute.START_SHOPPING_ROUTE_BAG_SCAN_INTRO -> Work.Route.BAG_SCAN_INTRO
        Driving.StartShoppingRoute.START_SHOPPING_ROUTE_BAG_SCAN -> Work.Route.BAG_SCAN
        // Both arrival variants, notify and call, lead to the same LMD arrival route.
        Driving.StartShoppingRoute.START_SHOPPING_ROUTE_LMD_ARRIVAL_NOTIFY,
        Driving.StartShoppingRoute.START_SHOPPING_ROUTE_LMD_ARRIVAL_CALL -> Work.Route.LMD_ARRIVAL
      },
      hasMpiHackingExp = mpi_hacking_prevention_enabled
    )
  }
}
