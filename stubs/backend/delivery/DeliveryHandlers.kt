/*
 * Stand-in for the app's backend (see ../Backend.kt): the handlers of area 5: delivery, handoff, last-mile pickup, runner, returns, vehicle, answered from the shared state.
 */
package backend.delivery

import backend.Area
import backend.Router
import backend.State

object DeliveryHandlers : Area {
    override fun install(router: Router, state: State) {
    }
}
