/*
 * Stand-in for the app's backend (see ../Backend.kt): the handlers of area 8: help center, chat, bug reporting, safety, order issues, training and compliance, orientations, calls, pushes, background work, answered from the shared state.
 */
package backend.support

import backend.Area
import backend.Router
import backend.State

object SupportHandlers : Area {
    override fun install(router: Router, state: State) {
    }
}
