/*
 * Stand-in for the app's backend (see ../Backend.kt): the handlers of area 2: home, finding and
 * accepting batches, schedule and shifts, answered from the shared state. The seed's "dashboard"
 * is the shopper's card feed (its sections and cards, in the app's model form); a card's endpoint
 * takes the card's answer, keeps it under "card_answers" and takes the card off the feed.
 */
package backend.home

import backend.Area
import backend.Call
import backend.Reply
import backend.Router
import backend.State
import backend.data

object HomeHandlers : Area {
    override fun install(router: Router, state: State) {
        router.get("/driver/dashboard.json") { data(state.obj("dashboard")) }
        router.get("/dashboard_message_icons") { data(mapOf("icons" to state.list("dashboard_message_icons"))) }
        router.post("/dashboard/cards/{id}.json") { answerCard(state) }
        router.put("/dashboard/cards/{id}.json") { answerCard(state) }
    }

    /** A card's answer: kept with its params, and the card leaves the feed. */
    private fun Call.answerCard(state: State): Reply {
        val sections = state.obj("dashboard")["sections"] as? List<*> ?: return Reply.notFound()
        val cards = sections.filterIsInstance<MutableMap<String, Any?>>().mapNotNull { it["cards"] as? MutableList<*> }
        val card = cards.flatten().filterIsInstance<Map<String, Any?>>().firstOrNull { State.same(it["identifier"], param("id")) }
            ?: return Reply.notFound()
        cards.forEach { it.remove(card) }
        state.list("card_answers") += State.mutable(mapOf("card" to param("id"), "method" to method, "params" to bodyJson()))
        return Reply.empty(200)
    }
}
