/*
 * States the flow screen can be in: loading, or error.
 */
package com.instacart.shopper.login.phone_change

sealed interface PhoneChangeFlowState {
    class Loading : PhoneChangeFlowState
    class Error : PhoneChangeFlowState
}
