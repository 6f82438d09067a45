/*
 * Defines the effects the batch list sheet can emit as a sealed hierarchy, so a `when` over it can
 * be exhaustive. Equality differs by kind. Payload-free classes and plain classes inherit
 * class-only equality from the base. Data classes without explicit overrides compare all their
 * properties. The remaining data classes compare only their single payload.
 */
package com.instacart.shopper.batch.evaluation.batch_list_map.batch_list_sheet

import com.instacart.design.organisms.Toast
import com.instacart.design.sheet.information.InformationSheet
import com.instacart.shopper.batch.evaluation.batch_acceptance.event_handlers.BatchAcceptanceData.BatchListBatchAcceptanceData
import com.instacart.shopper.empty_state_recommendations.epoxy.EmptyStateViewStoresState
import com.instacart.shopper.lfw.info.sheet.InfoSheetType
import com.instacart.shopper.location.Location
import com.instacart.shopper.navigation.Route
import com.instacart.shopper.navigation.helper.ISHelpCenterScreen
import java.util.UUID

sealed class BatchListSheetEffect {
    /**
     * Payload-free effects: each instance equals any other instance of the same class through the
     * base `equals`, and all share one hash per class.
     */
    class EnableLocationsEffect : BatchListSheetEffect()
    class GoOfflineEffect : BatchListSheetEffect()
    class ExpandSheetEffect : BatchListSheetEffect()
    class CollapseSheetEffect : BatchListSheetEffect()
    class ExpandHalfSheetEffect : BatchListSheetEffect()
    class EnableSwipeRefreshEffect : BatchListSheetEffect()
    class DisableSwipeRefreshEffect : BatchListSheetEffect()
    class ReduceSheetHeightToGuaranteeOfferIfNotExpandedEffect : BatchListSheetEffect()
    class PushedBatchMissingEffect : BatchListSheetEffect()
    class OnCtaButtonClickedEffect : BatchListSheetEffect()
    class OnEmptyStateSessionEndsEffect : BatchListSheetEffect()
    class OpenNotificationsSettingsEffect : BatchListSheetEffect()

    data class RouteViewEffect(
        val route: Route
    ) : BatchListSheetEffect() {
        override fun equals(other: Any?): Boolean {
            // The `as?` cast yields null for any other type, and a non-null route never equals
            // null, so the result is false.
            val otherRoute = (other as? RouteViewEffect)?.route
            return route == otherRoute
        }

        // shouldCloseScreen is always false for this effect
        override fun hashCode(): Int {
            // Both equality and hash depend only on route, so they stay consistent; for example, a
            // route hash of 10 gives 10 * 31 + 1237 = 1547.
            return route.hashCode() * 31 + false.hashCode()
        }

        override fun toString(): String {
            // The text names a flag that is not a property here; it matches the constant folded
            // into `hashCode`.
            return "RouteViewEffect(route=$route, shouldCloseScreen=false)"
        }
    }

    data class SheetTitleIconClickEffect(
        val infoSheetType: InfoSheetType
    ) : BatchListSheetEffect() {
        /**
         * Compares only `infoSheetType`, the same rule a generated data class equals would apply
         * to this single property.
         */
        override fun equals(other: Any?): Boolean {
            val otherInfoSheetType = (other as? SheetTitleIconClickEffect)?.infoSheetType
            return infoSheetType == otherInfoSheetType
        }

        override fun hashCode(): Int {
            return infoSheetType.hashCode()
        }
    }

    /**
     * As a plain class it inherits class-only equality, so two instances with different screens
     * compare equal.
     */
    class UpdateHelpCenterEffect(
        val helpCenterScreen: ISHelpCenterScreen.OnDemand
    ) : BatchListSheetEffect()

    data class ShowInformationSheetEffect(
        val sheet: InformationSheet
    ) : BatchListSheetEffect() {
        override fun equals(other: Any?): Boolean {
            val otherSheet = (other as? ShowInformationSheetEffect)?.sheet
            return sheet == otherSheet
        }

        override fun hashCode(): Int {
            return sheet.hashCode()
        }
    }

    data class ShowToastEffect(
        val toast: Toast
    ) : BatchListSheetEffect() {
        override fun equals(other: Any?): Boolean {
            val otherToast = (other as? ShowToastEffect)?.toast
            return toast == otherToast
        }

        override fun hashCode(): Int {
            return toast.hashCode()
        }
    }

    /**
     * Also a plain class: equality ignores the callback, which may be null.
     */
    class ReduceSheetHeightToTopViewEffect(
        val onSheetReduced: (() -> Unit)?
    ) : BatchListSheetEffect()

    /**
     * Data classes without explicit overrides get generated `equals` and `hashCode` over all
     * constructor properties, because the base `equals` is open rather than final.
     */
    data class OnStoreFocusRequestedEffect (
        val warehouseLocationId: Long,
        val warehouseLocation: Location
    ) : BatchListSheetEffect()

    data class OnEmptyStateStoresFocusRequestedEffect(
        val sessionId: UUID,
        val warehouses: List<Location>,
    ) : BatchListSheetEffect()

    /**
     * Unlike the focus request above, `sessionId` may be null here.
     */
    data class OnEmptyStateStoresLocationsUpdatedEffect (
        val sessionId: UUID?,
        val warehouses: List<Location>,
    ) : BatchListSheetEffect()

    data class OnStoreRefreshRequestedEffect (
        val state: EmptyStateViewStoresState,
    ) : BatchListSheetEffect()

    data class OpenMapAppEffect(
        val location: Location
    ) : BatchListSheetEffect()

    data class BatchClickEffect(
        val batchData: BatchListBatchAcceptanceData
    ) : BatchListSheetEffect()

    /**
     * A null other maps to null and never matches this class, so comparison with null is false;
     * subclasses are told apart by their runtime `KClass`.
     */
    override fun equals(other: Any?): Boolean {
        return this::class == other?.let{ it::class }
    }

    /**
     * Hashes the JVM class name, which keeps the hash consistent with class-only equality.
     */
    override fun hashCode(): Int {
        return this::class.java.name.hashCode()
    }
}
