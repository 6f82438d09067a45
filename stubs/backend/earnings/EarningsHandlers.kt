/*
 * Stand-in for the app's backend (see ../Backend.kt): the handlers of area 6: earnings, cashout, payment methods, reimbursements, referrals, promotions, achievements, metrics, answered from the shared state.
 */
package backend.earnings

import backend.Area
import backend.Router
import backend.State

object EarningsHandlers : Area {
    override fun install(router: Router, state: State) {
    }
}
