/*
 * Serves vehicle selection by combining a fetch from the data source, run on its `ioDispatcher`,
 * with a relay holding the locally chosen id. Until the relay holds an id, `observe` takes it from
 * the first row marked selected and feeds it back into the relay. `save` pushes the new id into
 * the relay before asking the data source to store it, so observers see the change at once. Each
 * save outcome is logged.
 */
package com.instacart.shopper.delivery.vehicle.preferences

import com.instacart.shopper.log.Codeowner_sharedshopper_delivery_vehicle_preferencesimpl
import com.instacart.shopper.log.LogAttribute
import com.instacart.shopper.log.LogValue
import com.instacart.shopper.log.Logger
import com.instacart.shopper.log.Team
import com.instacart.shopper.log.TimberLogger
import com.instacart.shopper.log.teamTimberLoggers
import com.jakewharton.rxrelay3.BehaviorRelay
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Observable
import kotlinx.coroutines.rx3.rxSingle
import java.util.Optional

internal class VehicleSelectionRepoImpl(
    private val vehicleSelectionInternal: VehicleSelectionDataSource
) : VehicleSelectionRepo {

    /***
     * empty -> unselected
     * unempty -> selected
     */
    private val selectionEvents: BehaviorRelay<Optional<String>> = BehaviorRelay.createDefault(
        Optional.empty()
    )

    override fun observe(): Observable<VehicleSelectionRepoModel> {
        // `rxSingle` starts a new fetch for each subscriber. The relay's default empty value lets
        // the first model emit as soon as that fetch returns.
        return Observable.combineLatest(
            rxSingle(vehicleSelectionInternal.ioDispatcher) { vehicleSelectionInternal.getVehicleSelection() }.toObservable(),
            selectionEvents,
        ) { t1, t2 ->
            t1 to t2
        }
            .map { (response, selectedVehicleOptional) ->
                if (!selectedVehicleOptional.isPresent) {
                    // With rows X(false) and Y(true) this yields Y. If no row is selected the id
                    // stays null, the relay is left empty, and the model carries null.
                    val selectedVehicleId = response.vehicleRows.firstOrNull { row ->
                        row.isSelected
                    }?.vehicleId

                    selectedVehicleId?.apply {
                        // Accepting Y re-fires `combineLatest` into the else branch, which builds
                        // an equal model (same response, Y). `distinctUntilChanged` then drops it.
                        selectionEvents.accept(Optional.ofNullable(selectedVehicleId))
                    }

                    VehicleSelectionRepoModel(response, selectedVehicleId)
                } else {
                    VehicleSelectionRepoModel(
                        response = response,
                        selectedVehicleId = selectedVehicleOptional.get()
                    )
                }
            }
            .distinctUntilChanged()
    }

    override fun save(
        selectedVehicleId: String
    ): Completable {
        // `fromAction` defers the relay write until subscription. `doOnError` only logs, so the
        // relay keeps the new id even when the update fails.
        return Completable.fromAction {
            selectionEvents.accept(
                Optional.ofNullable(selectedVehicleId)
            )
        }.andThen(vehicleSelectionInternal.updateVehicleSelection(selectedVehicleId))
            .doOnComplete {
                log(
                    "save succeeded",
                    LogValue(
                        "selectedVehicleId",
                        selectedVehicleId
                    )
                )
            }
            .doOnError {
                log(
                    message = "save failed",
                    LogValue(
                        "selectedVehicleId",
                        selectedVehicleId
                    )
                )
            }
    }

    companion object {
        /**
         * Picks the code owner's logger if one is set, otherwise the default, then logs at debug
         * under the class tag.
         */
        private fun log(message: String, vararg attributes: LogAttribute) {
            val team: Team? = Codeowner_sharedshopper_delivery_vehicle_preferencesimpl.CODEOWNER
            val logger: Logger = if (team != null) teamTimberLoggers[team]!! else TimberLogger.Companion
            logger.tag("VehicleSelectionRepoImpl").d(message, *attributes)
        }
    }
}
