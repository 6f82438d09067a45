package com.instacart.shopper.omega

/**
 * Returns the first state with a matching id; none throws OmegaEngineException carrying the given
 * context, which may be null.
 */
fun findState(
    machine: OmegaMachine,
    stateId: String,
    context: OmegaEngineException.TransitionContext?
): OmegaState<*> {
    return machine.states.firstOrNull { stateId == it.id }
        ?: throw OmegaEngineException(
            "$stateId doesn't exist in OmegaMachine",
            context = context
        )
}
