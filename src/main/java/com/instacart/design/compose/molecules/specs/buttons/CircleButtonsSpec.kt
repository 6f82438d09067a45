/*
 * Describes a row of circle buttons with a key and an overflow callback that receives a list of
 * strings. Each CircleButtonSpec passed in is wrapped in an Action, in order, and only that
 * wrapped list is kept. hashCode also adds a constant for an overflow flag that is fixed at false.
 */
package com.instacart.design.compose.molecules.specs.buttons

class CircleButtonsSpec(
    val key: String,
    circleButtons: List<CircleButtonSpec>,
    val onOverFlowClick: ((List<String>) -> Unit)
) {

    val actions = circleButtons.map {
        Action(button = it)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CircleButtonsSpec) return false

        if (actions != other.actions) return false
        // Callbacks are compared with ==, so a lambda that is recreated for each spec is a new
        // instance and makes otherwise identical specs unequal.
        if (onOverFlowClick != other.onOverFlowClick) return false
        return key == other.key
    }

    override fun hashCode(): Int {
        var result = actions.hashCode()
        result = 31 * result + onOverFlowClick.hashCode()
        // alwaysShowOverflow is always false
        result = 31 * result + false.hashCode()
        result = 31 * result + key.hashCode()
        return result
    }

    override fun toString(): String {
        return "CircleButtonsSpec(actions=$actions, onOverFlowClick=$onOverFlowClick, alwaysShowOverflow=false, key=$key)"
    }

    class Action(
        val button: CircleButtonSpec
    ) {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Action) return false
            return button == other.button
        }

        // coachmark is always null and adds nothing
        override fun hashCode(): Int {
            // This matches equals, which looks only at button, so equal buttons give equal hashes.
            return button.hashCode() * 31
        }

        override fun toString(): String {
            return "Action(button=$button, coachmark=null)"
        }
    }
}
