/*
 * Checks the Rx mapping from a list of server incidents to a safety alert state. An empty list
 * maps to the NoIncident singleton. A non-empty list maps to ActiveIncidents: the incidents keep
 * the input order, take their title from the pin text and their coordinates from the incident
 * location. The user location comes from the first incident.
 */
package com.instacart.shopper.safety.alert.location

import com.instacart.shopper.location.Location
import com.instacart.shopper.safety.alert.ActiveIncidents
import com.instacart.shopper.safety.alert.NoIncident
import com.instacart.shopper.safety.alert.data.IncidentData
import io.reactivex.rxjava3.core.Observable
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class IncidentDataMapperTest {

  /**
   * The data title "title <id>" differs from the pin text, so the title assertion shows which of
   * the two the mapped incident uses.
   */
  private fun incident(id: String, pin: String, at: Location, user: Location?) =
    IncidentData(id, "title $id", pin, "5 min", null, at, user)

  @Test
  fun noServerIncidentsMeansNoIncident() {
    val state = Observable.just(emptyList<IncidentData>())
      .incidentsToSafetyAlertState()
      .blockingFirst()

    assertSame(NoIncident, state)
  }

  @Test
  fun incidentsKeepTheirOrderAndTheFirstOneGivesTheUserLocation() {
    val firstUser = Location(1.0, 2.0)
    val state = Observable.just(
      listOf(
        incident("a", "Pin A", Location(10.0, 20.0), firstUser),
        incident("b", "Pin B", Location(30.0, 40.0), Location(9.0, 9.0)),
      )
    ).incidentsToSafetyAlertState().blockingFirst() as ActiveIncidents

    // The second incident's user location (9, 9) plays no part in the state.
    assertEquals(firstUser, state.userLocation)
    assertEquals(listOf("a", "b"), state.incidents.map { it.incidentTrackingId })
    assertEquals("Pin B", state.incidents[1].title)
    assertEquals(30.0, state.incidents[1].latitude, 0.0)
    assertEquals(40.0, state.incidents[1].longitude, 0.0)
  }
}
