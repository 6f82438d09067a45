/*
 * Action list plus a factory that builds the overflow action from overflowed actions.
 */
package com.instacart.design.molecules

@Deprecated("")
data class QuickActions<Payload>(
    val actions: List<QuickAction<Payload>>,
    val produceOverflowAction: (List<QuickAction<Payload>>) -> QuickAction<Payload>
) {

}
