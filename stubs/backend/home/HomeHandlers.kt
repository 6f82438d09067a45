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
        inbox(router, state)

        // Your day: the day's summary of a shift (or, on demand, of a date); a read is kept and the shopper's /me.json stops offering it.
        router.get("/your_day_metrics") {
            val day = state.objects("your_days").firstOrNull { d ->
                query["shift_id"]?.let { State.same(d["shift_id"], it.toLong()) } ?: State.same(d["date"], query["date"])
            } ?: return@get Reply.notFound()
            data(day)
        }
        router.post("/your_day_metrics/read") {
            val read = bodyJson()
            state.list("your_day_reads") += State.mutable(read)
            val offered = state.obj("driver")["your_day_metrics"] as? Map<*, *>
            if (offered != null && (State.same(offered["shift_id"], read["shift_id"]) || State.same(offered["date"], read["date"]))) {
                state.obj("driver").remove("your_day_metrics")
            }
            Reply.empty(200)
        }
    }

    /** The inbox: the seed's "messages" (the app's Message form, with "unread"), newest first, a page at a time; a read marks it. */
    private fun inbox(router: Router, state: State) {
        router.get("/messages") {
            val perPage = query["per_page"]?.toIntOrNull()?.coerceAtLeast(1) ?: 20
            val page = query["page"]?.toIntOrNull() ?: 0
            val all = state.objects("messages").sortedByDescending { it["sent_at"].toString() }
            data(mapOf(
                "messages" to all.drop(page * perPage).take(perPage).map { it.filterKeys { k -> k in SUMMARY } },
                "current_page" to page, "total_pages" to (all.size + perPage - 1) / perPage, "total_count" to all.size,
            ))
        }
        router.get("/messages/{id}") { state.find("messages", param("id"))?.let { data(it) } ?: Reply.notFound() }
        val markRead: Call.() -> Reply = {
            state.find("messages", param("id"))?.let { it["unread"] = false; Reply.empty(200) } ?: Reply.notFound()
        }
        router.put("/messages/{id}.json", markRead)
        router.put("/messages/{id}", markRead)
    }

    private val SUMMARY = setOf("id", "unread", "sent_at", "subject", "importance")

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
