/*
 * Contract for an action handler. Given the current state, the target state and the action name,
 * it returns the updated machine or throws a check or move exception.
 */
package com.instacart.shopper.omega.action

import com.instacart.shopper.omega.OmegaCheckException
import com.instacart.shopper.omega.OmegaMachine
import com.instacart.shopper.omega.OmegaMoveException
import com.instacart.shopper.omega.OmegaState

interface OmegaActionExecutor {
  @Throws(OmegaCheckException::class, OmegaMoveException::class)
  fun execute(
    state: OmegaState<*>,
    targetState: OmegaState<*>,
    name: OmegaAction.Name,
    machine: OmegaMachine
  ): OmegaMachine
}
