/*
 * Stand-in for the app's backend (see ../Backend.kt): the batch's workflow machine. The seed lists
 * each machine ("machines": id, schema_version, current_state_id and its states in order, each with
 * its screen key and meta, as the app's OmegaMachine reads them). A state without moves gets NEXT to
 * the state after it and PREV to the one before; a move sets the current state to the state that the
 * app names, else (NEXT, PREV) the one after or before.
 */
package backend.workflow

import backend.Area
import backend.Router
import backend.State
import backend.data
import backend.json

object WorkflowHandlers : Area {
    override fun install(router: Router, state: State) {
        router.get("/dispatch/machines/{id}.json") {
            val machine = state.find("machines", param("id")) ?: return@get backend.Reply.notFound()
            data(withMoves(machine))
        }
        router.put("/dispatch/machines/{id}.json") {
            val machine = state.find("machines", param("id")) ?: return@put backend.Reply.notFound()
            val move = bodyJson()
            val states = states(machine)
            val index = states.indexOfFirst { State.same(it["id"], machine["current_state_id"]) }
            val target = states.firstOrNull { State.same(it["id"], move["to_state_id"]) }
                ?: when (move["event_name"]) {
                    "NEXT" -> states.getOrNull(index + 1)
                    "PREV" -> states.getOrNull(index - 1)
                    else -> null
                }
                ?: return@put json(mapOf("meta" to mapOf("error_message" to "no state ${move["to_state_id"]}")), 422)
            machine["current_state_id"] = target["id"]
            data(withMoves(machine))
        }
    }

    @Suppress("UNCHECKED_CAST")
    fun states(machine: Map<String, Any?>): List<MutableMap<String, Any?>> =
        (machine["states"] as? List<*>).orEmpty().filterIsInstance<MutableMap<String, Any?>>()

    /** The machine's current state (its screen key, meta and the seed's details for it). */
    fun currentState(state: State, machineId: Any?): MutableMap<String, Any?>? {
        val machine = state.find("machines", machineId) ?: return null
        return states(machine).firstOrNull { State.same(it["id"], machine["current_state_id"]) }
    }

    /** The current state of any machine whose state has this screen key. */
    fun stateWithScreen(state: State, screen: String): MutableMap<String, Any?>? =
        state.objects("machines").firstNotNullOfOrNull { m -> states(m).firstOrNull { State.same(it["id"], m["current_state_id"]) && it["screen"] == screen } }

    /** The machine as the app reads it: the seed's states, each with its moves (NEXT and PREV by order where the seed names none). */
    private fun withMoves(machine: Map<String, Any?>): Map<String, Any?> {
        val states = states(machine)
        return machine + ("states" to states.mapIndexed { i, s ->
            val events = (s["events"] as? Map<*, *>) ?: buildMap {
                states.getOrNull(i + 1)?.let { put("NEXT", listOf(move(it["id"]))) }
                states.getOrNull(i - 1)?.let { put("PREV", listOf(move(it["id"]))) }
            }
            (s - "details") + mapOf("type" to (s["type"] ?: if (i == states.lastIndex) "final" else "atomic"), "events" to events)
        })
    }

    private fun move(target: Any?) = mapOf(
        "target" to target, "conditions" to emptyList<Any>(), "actions" to emptyList<Any>(),
        "requires_server_flush" to false, "commando_allowed" to true,
    )
}
