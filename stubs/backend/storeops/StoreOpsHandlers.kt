/*
 * Stand-in for the app's backend (see ../Backend.kt): the handlers of area 7: store operations, partner pick, store status, scan bin, clock in, tasks, going online, answered from the shared state.
 */
package backend.storeops

import backend.Area
import backend.Router
import backend.State

object StoreOpsHandlers : Area {
    override fun install(router: Router, state: State) {
    }
}
