/*
 * Stand-in for the app's backend (see ../Backend.kt): the handlers of area 3: the shopping list and picking items, answered from the shared state.
 */
package backend.picking

import backend.Area
import backend.Router
import backend.State

object PickingHandlers : Area {
    override fun install(router: Router, state: State) {
    }
}
