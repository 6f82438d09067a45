/*
 * Lists the three kinds of result that OrderItemsVM's event stream produces and its reducer
 * consumes. Error carries an optional throwable, where null means "clear the error", ScreenLoad
 * carries the items summary plus the optional staging receipt and quantity, and EffectResult wraps
 * a Done effect. Each class writes its own equals, hashCode and toString over its fields, giving
 * value semantics like a data class.
 */
package com.instacart.shopper.returns.orderItems

import com.instacart.shopper.mvi.MviResult

import instacart.fulfillment.public_apis.omega.screens.return_instructions_screen_details.v1.ReturnReceipt
import instacart.fulfillment.public_apis.shopper_order_items.v1.GetShopperOrderItemsSummaryResponse
import instacart.fulfillment.public_apis.work_details.composite_text_part.v1.CompositeText

sealed class Result : MviResult() {
    class Error(
        val throwable: Throwable?
    ) : Result() {

        override fun equals(other: Any?) = when {
            this === other -> true
            // Throwables are compared with ==; Throwable does not override equals, so this is
            // identity, and two Error(null) values are equal.
            other is Result.Error -> throwable == other.throwable
            else -> false
        }

        override fun hashCode(): Int {
            // A null throwable hashes to 0, which matches equals treating all null errors alike.
            return throwable?.hashCode() ?: 0
        }

        override fun toString(): String {
            return "Error(throwable=$throwable)"
        }
    }

    class ScreenLoad(
        val orderItemsSummaryResponse: GetShopperOrderItemsSummaryResponse,
        val returnReceipt: ReturnReceipt?,
        val formatedQuantity: CompositeText?,
    ) : Result() {
        override fun equals(other: Any?) = when {
            this === other -> true
            other is Result.ScreenLoad -> {
                val newOrderItemsSummaryResponse = other.orderItemsSummaryResponse
                orderItemsSummaryResponse == newOrderItemsSummaryResponse
                        && returnReceipt == other.returnReceipt
                        && formatedQuantity == other.formatedQuantity
            }
            else -> false
        }

        override fun hashCode(): Int {
            var result = orderItemsSummaryResponse.hashCode()
            // Fields are combined with the 31 multiplier, and a null field adds 0; with hashes 1
            // and 2 and a null quantity, 31*1+2=33, then 31*33+0=1023.
            result = 31 * result + (returnReceipt?.hashCode() ?: 0)
            result = 31 * result + (formatedQuantity?.hashCode() ?: 0)
            return result
        }

        override fun toString(): String {
            return "ScreenLoad(orderItemsSummaryResponse=$orderItemsSummaryResponse, returnReceipt=$returnReceipt, formatedQuantity=$formatedQuantity)"
        }
    }

    class EffectResult(
        val effect: Effect.Done
    ) : Result() {
        override fun equals(other: Any?) = when {
            this === other -> true
            // Equality relies entirely on Effect.Done's own equals.
            other is Result.EffectResult -> effect == other.effect
            else -> false
        }

        override fun hashCode(): Int {
            return effect.hashCode()
        }

        override fun toString(): String {
            return "EffectResult(effect=$effect)"
        }
    }
}
