/*
 * Finds the move to take from the machine's current state for one move type, and each point where
 * none can be found throws its own exception. It first checks the screen, then reads the move list
 * for the type from the current state's moves map. It picks the first move whose conditions all
 * pass the engine's condition checker. Failing conditions are gathered along the way so the final
 * error can name them.
 */
package com.instacart.shopper.omega

import com.instacart.shopper.omega.condition.OmegaCondition
import com.instacart.shopper.omega.condition.OmegaConditionChecker
import io.reactivex.rxjava3.functions.Supplier
import kotlin.Pair
import kotlin.collections.asSequence
import kotlin.collections.joinToString

class OmegaEngineImplMoveLookupSupplier(
    private val state: OmegaState<*>,
    private val screen: OmegaState.Screen?,
    private val e: Throwable?,
    private val impl: OmegaEngineImpl,
    private val machine: OmegaMachine,
    private val type: OmegaState.MoveType,
    private val arguments: OmegaConditionChecker.MoveArguments?
): Supplier<Pair<OmegaState.Move, OmegaState<*>>> {

    override fun get(): Pair<OmegaState.Move, OmegaState<*>> {
        // A state bound to a screen must be reached from that same screen, and a null screen
        // against a bound state also fails; a state with no screen skips the check.
        if (state.screen != null && screen != state.screen) {
            throw OmegaScreenMissMatchException(screen, state.screen, e)
        }
        // Collects failing conditions across all tried moves; it is only read to build the message
        // when no move qualifies.
        val blockedMoves = mutableSetOf<OmegaCondition>()
        val result = machine.run {
            // Shadows the constructor's state: the lookup uses the machine's current state, while
            // the passed-in state only serves the screen check above.
            val state = findState()!!
            val movesMap = state.movesMap
            // A null or empty map and a missing key raise different exceptions, so callers can
            // tell the cases apart.
            if (movesMap.isNullOrEmpty()) {
                throw OmegaEventsMissingException("Missing key $type in events map")
            }
            val moves = movesMap.get(type) ?: throw OmegaEventTypeMissingException("$type event not present in event map $movesMap")
            if (moves.isEmpty()) {
                throw OmegaNoMovesAvailableException("No moves available for event type $type from screen ${state.screen}")
            }
            // The sequence is lazy, so moves are mapped through MoveToState into (move, target
            // state) pairs and tried in list order, stopping at the first match. Example: with
            // moves [A, B] where A has no conditions, A wins and the checker is never called for
            // B.
            val move = moves.asSequence()
                .map(MoveToState(machine))
                .firstOrNull { (move, targetState) ->
                    val conditions = move.conditions.orEmpty()
                    if (conditions.isEmpty()) {
                        return@firstOrNull true
                    }
                    // all stops at the first false, so later conditions of the same move are
                    // neither checked nor recorded. Example: for conditions [c1, c2] with c1
                    // failing, only c1 is added to blockedMoves.
                    val allSatisfied = conditions.all { condition ->
                        val isSatisfied = impl.conditionChecker.check(
                            findState()!!,
                            targetState,
                            condition.name,
                            arguments
                        )
                        if (!isSatisfied) {
                            blockedMoves.add(condition)
                        }
                        OmegaEngineImpl.logger.d("move [${move.target}] of type [${type.name}] with [${condition.name}] is satisfied? [$isSatisfied]")
                        if (!isSatisfied) {
                            OmegaEngineImpl.logger.d("move [${move.target}] of type [${type.name}] NOT satisfied")
                            return@all false
                        }
                        return@all true
                    }
                    if (allSatisfied) {
                        OmegaEngineImpl.logger.d("move [${move.target}] satisfied")
                    }
                    allSatisfied
                } ?: throw OmegaMoveException(
                    message = "Can't proceed. All conditions failed. conditions=[${blockedMoves.joinToString(separator = ",") { (name) -> name.name }}], moves=[$moves]",
                    cause = e
                )
            // This is the chosen move paired with its target state; when no move passes, an
            // OmegaMoveException lists the blocked condition names and carries the passed-in error
            // as its cause.
            move
        }
        return result
    }
}
