/*
 * Stand-in for the app's backend (see ../Backend.kt): the handlers of area 2: home, finding and accepting batches, schedule and shifts, answered from the shared state.
 */
package backend.home

import backend.Area
import backend.Router
import backend.State

object HomeHandlers : Area {
    override fun install(router: Router, state: State) {
    }
}
