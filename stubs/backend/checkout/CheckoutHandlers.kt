/*
 * Stand-in for the app's backend (see ../Backend.kt): the handlers of area 4: bagging and staging, checkout, receipts, payment cards, answered from the shared state.
 */
package backend.checkout

import backend.Area
import backend.Router
import backend.State

object CheckoutHandlers : Area {
    override fun install(router: Router, state: State) {
    }
}
