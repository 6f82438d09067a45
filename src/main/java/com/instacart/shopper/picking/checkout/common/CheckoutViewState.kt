/*
 * Bundles the loading flag, error flag and optional checkout data for the checkout screen.
 */
package com.instacart.shopper.picking.checkout.common

import androidx.compose.runtime.Stable
import com.instacart.shopper.omega.state.meta.OmegaMeta

@Stable
data class CheckoutViewState<out T : OmegaMeta>(
    val isLoading: Boolean = false,
    val isError: Boolean = false,
    val data: CheckoutData<T>? = null
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CheckoutViewState<*>) {
            return false
        }

        return isLoading == other.isLoading
            && isError == other.isError
            && data == other.data
    }

    /**
     * Folds the same three fields that equals compares with factor 31, so equal states hash
     * equally; null data contributes 0.
     */
    override fun hashCode(): Int = (isLoading.hashCode() * 31 + isError.hashCode()) * 31 + (data?.hashCode() ?: 0)

    override fun toString(): String {
        // Only the class name is printed, so the checkout data never appears in the string.
        return CheckoutViewState::class.java.name
    }
}
