package com.instacart.shopper.ids.proto

import com.instacart.shopper.omega.OmegaState
import com.instacart.shopper.rpc.RpcValidationException
import com.instacart.shopper.rpc.ValidationScope
import instacart.fulfillment.public_apis.omega.omega_machine.v1.OmegaEventAction
import instacart.fulfillment.public_apis.omega.omega_machine.v1.OmegaEventName
import instacart.fulfillment.public_apis.shared.design.v1.IDSButton

/**
 * Extracts an [OmegaState.MoveType] from a button whose custom action holds an [OmegaEventAction]
 * naming "next" or "prev".
 *
 * @param scope The [ValidationScope] used to check the button's action chain.
 * @param button The [IDSButton] to extract from.
 * @param buttonType A label for the button, used in scope keys and error messages.
 * @param scopeKey The scope key reported when the event name is invalid or missing.
 */
fun extractOmegaMoveType(
    scope: ValidationScope,
    button: IDSButton,
    buttonType: String,
    scopeKey: String,
): OmegaState.MoveType {
    // Checks run outermost first, and each key names the level checked. For example, with
    // buttonType "primary", a missing inner action reports "primary.action.action".
    val action = button.action
    scope.requireNotNull(action, "$buttonType.action")
    val onClick = action!!.action
    scope.requireNotNull(onClick, "$buttonType.action.action")
    val custom = onClick!!.custom
    scope.requireNotNull(custom, "$buttonType.action.action.custom")
    // Unpacks custom as an OmegaEventAction. Any event name other than NEXT or PREV falls to null
    // and throws RpcValidationException with scopeKey.
    return custom!!.unpack(OmegaEventAction.ADAPTER).event_name.let {
        when (it) {
            OmegaEventName.OMEGA_EVENT_NAME_NEXT -> OmegaState.MoveType.NEXT
            OmegaEventName.OMEGA_EVENT_NAME_PREV -> OmegaState.MoveType.PREV
            else -> null
        }
    } ?: throw RpcValidationException(
        "Invalid or missing omega event name for $buttonType action",
        scopeKey
    )
}
