/*
 * Defines the one-off effects the instant cashout screen emits: back press, finishing, launching a
 * route, reloading the landing screen, detailed or generic error views, and adding a debit card.
 * Launch and DetailedErrorViewEffect compare by value, while the other subclasses declare no
 * equality of their own.
 */
package com.instacart.shopper.earnings.cashout

import com.instacart.shopper.core.utils.android.ext.Direction
import com.instacart.shopper.mvi.MviEffect
import com.instacart.shopper.navigation.Route

sealed class InstantCashoutEffect : MviEffect() {

	class OnBackPressedEffect : InstantCashoutEffect()

	class FinishCashoutUiEffect : InstantCashoutEffect()

	class Launch(
		val route: Route,
		val direction: Direction?
	) : InstantCashoutEffect() {

		/**
		 * Two Launch effects are equal when both route and direction match, and two null
		 * directions count as matching.
		 */
		override fun equals(other: Any?): Boolean {
			if (this === other) return true
			if (other !is Launch) return false

			if (route != other.route) return false
			if (direction != other.direction) return false

			return true
		}

		/**
		 * Combines route with direction, using 0 when direction is null, via factor 31, consistent
		 * with equals.
		 */
		override fun hashCode(): Int {
			var result = route.hashCode()
			result = 31 * result + (direction?.hashCode() ?: 0)
			return result
		}

		override fun toString(): String {
			return "Launch(route=$route, direction=$direction)"
		}
	}

	class DismissAndReloadLandingScreen : InstantCashoutEffect()

	data class DetailedErrorViewEffect(
        val error: Throwable,
    ) : InstantCashoutEffect()

	class GenericErrorViewEffect : InstantCashoutEffect()

	class AddDebitCard: InstantCashoutEffect()
}
