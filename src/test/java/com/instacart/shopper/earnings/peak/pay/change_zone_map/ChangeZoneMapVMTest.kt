/*
 * Drives ChangeZoneMapVM through a whole session against a real OpportunitiesRepoImpl whose API is
 * implemented in the test, reading results from test observers on viewState and viewEffects.
 * Events go in through processInput in a fixed order: load, map ready, zone change, back. Each
 * check reads the most recent state, so every later step builds on the state the earlier ones
 * left.
 */
package com.instacart.shopper.earnings.peak.pay.change_zone_map

import com.instacart.shopper.earnings.peak.pay.change_zone_map.ui.RenderModel
import com.instacart.shopper.earnings.peak.pay.change_zone_map.ui.RenderModelTransformer
import com.instacart.shopper.earnings.peak.pay.repository.OpportunitiesRepoImpl
import com.instacart.shopper.ids.proto.IdsTransformerImpl
import instacart.fulfillment.public_apis.lfw.opportunities.v1.GetOpportunitiesOverviewRequest
import instacart.fulfillment.public_apis.lfw.opportunities.v1.GetOpportunitiesOverviewResponse
import instacart.fulfillment.public_apis.lfw.opportunities.v1.GetOpportunitiesZonesRequest
import instacart.fulfillment.public_apis.lfw.opportunities.v1.GetOpportunitiesZonesResponse
import instacart.fulfillment.public_apis.lfw.opportunities.v1.OpportunitiesServiceApi
import kotlinx.coroutines.Dispatchers
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The change zone map: the loaded zones select the requested one and highlight its outline, the
 * map is bound only once initialized, picking another zone moves the selection and the highlight,
 * and back reports the zone selected at that moment.
 */
@RunWith(RobolectricTestRunner::class)
class ChangeZoneMapVMTest {

  /**
   * Answers the overview call with an empty response and the zones call with two zones; only zone
   * 7 carries an outline.
   */
  private val api = object : OpportunitiesServiceApi {
    override suspend fun GetOpportunitiesOverview(request: GetOpportunitiesOverviewRequest) =
      GetOpportunitiesOverviewResponse()

    override suspend fun GetOpportunitiesZones(request: GetOpportunitiesZonesRequest) =
      GetOpportunitiesZonesResponse(
        zones = listOf(
          GetOpportunitiesZonesResponse.Zone(zone_id = 7L, zone_name = "Downtown",
            zone_outline = GetOpportunitiesZonesResponse.Zone.ZoneOutline(geojson = "{\"type\":\"Polygon\"}")),
          GetOpportunitiesZonesResponse.Zone(zone_id = 8L, zone_name = "Uptown"),
        )
      )
  }

  @Test
  fun loadSelectAndBack() {
    // Dispatchers.Unconfined starts the repository's work on the calling thread instead of handing
    // it to a thread pool.
    val vm = ChangeZoneMapVM(OpportunitiesRepoImpl(api, IdsTransformerImpl(), Dispatchers.Unconfined), RenderModelTransformer())
    // Both observers subscribe before the first event, so no emission is missed.
    val states = vm.viewState.test()
    val effects = vm.viewEffects.test()

    vm.processInput(ChangeZoneMapEvent.LoadScreenEvent(7L))
    // awaitCount blocks until at least two states have arrived or its timeout passes, so the
    // loaded content is there before it is read.
    states.awaitCount(2)
    var content = states.values().last().content as RenderModel.Content
    assertEquals(7L, content.selectedZoneData.zoneId)
    assertFalse(content.mapInitialized)
    // Map zone ids are strings, so zone 7L appears as "7".
    assertEquals(listOf("7"), content.mapZoneData.zones.map { it.zoneId })

    vm.processInput(ChangeZoneMapEvent.MapInitializedEvent())
    // This reads the state without waiting, so it relies on the event being reduced before
    // processInput returns.
    assertTrue((states.values().last().content as RenderModel.Content).mapInitialized)

    // copy keeps every other field of zone 7's selection and changes only the id, to 8.
    vm.processInput(ChangeZoneMapEvent.ZoneChangedEvent(content.selectedZoneData.copy(zoneId = 8L)))
    content = states.values().last().content as RenderModel.Content
    assertEquals(8L, content.selectedZoneData.zoneId)
    // With the check above, this shows the highlight follows the selection: zone 7's outline is
    // dropped once zone 8 is picked.
    assertTrue("Uptown has no outline to highlight", content.mapZoneData.zones.isEmpty())

    vm.processInput(ChangeZoneMapEvent.BackPressedEvent())
    effects.awaitCount(1)
    assertEquals(ChangeZoneMapEffect.BackPressedEffect(8L), effects.values().last())
  }
}
