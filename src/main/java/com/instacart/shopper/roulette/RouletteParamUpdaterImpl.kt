package com.instacart.shopper.roulette

import com.instacart.shopper.api.driver.ISDriverRepoApi
import com.instacart.shopper.core.utils.android.DeviceIdHolderImpl
import com.instacart.shopper.data.driver.rouletteParams
import io.reactivex.rxjava3.core.Completable
import javax.inject.Inject
import javax.inject.Provider

/**
 * Updates Roulette with the on-batch targeting parameters whenever they change.
 */
class RouletteParamUpdaterImpl @Inject constructor(
    /** @see [RouletteApiImpl] */
    private val rouletteApi: RouletteApi,
    private val deviceIdHolder: DeviceIdHolderImpl,
    /**
     * [driverRepoApiProvider] is only resolved on first use, through [driverRepoApi].
     */
    private val driverRepoApiProvider: Provider<ISDriverRepoApi>
) : RouletteParamUpdater {

    companion object {
        private const val ONLINE_BATCH_ID_KEY = "batch_id"
        private const val ONLINE_WAREHOUSE_ID_KEY = "warehouse_id"
        private const val ONLINE_WAREHOUSE_LOCATION_ID_KEY = "warehouse_location_id"
    }

    /**
     * Resolved only once a change is actually sent, then reused.
     */
    private val driverRepoApi by lazy {
        driverRepoApiProvider.get()
    }
    /**
     * Holds the last requested on-batch values, blank ones from a clear included, so repeat calls
     * can be detected.
     */
    private val currentOnBatchParams = mutableMapOf<String, String>()

    override fun setOnBatchParams(
        batchId: Long?,
        warehouseId: Long?,
        warehouseLocationId: Long?,
    ): Completable {
        // batchId must not be null; the !! throws otherwise. A null warehouse id leaves its stored
        // value as it was.
        return setOnBatchParamsInternal(
            batchId = batchId!!.toString(),
            warehouseId = warehouseId?.toString(),
            warehouseLocationId = warehouseLocationId?.toString()
        )
    }

    override fun clearOnBatchParams(): Completable {
        return setOnBatchParamsInternal(
            batchId = "",
            warehouseId = "",
            warehouseLocationId = ""
        )
    }

    /**
     * Update Roulette on-batch attributes.
     *
     * Only updates values that have actually changed, ignoring duplicate calls.
     *
     * Makes follow-up calls to [RouletteApi.updateParams] only if existing values were not already
     * up to date.
     */
    private fun setOnBatchParamsInternal(
        batchId: String? = null,
        warehouseId: String? = null,
        warehouseLocationId: String? = null
    ): Completable {
        val latestParamsExcludingDefaults = currentOnBatchParams
        // Map.plus returns a new map in which entries on the right win. For example, {batch_id=1}
        // plus {batch_id=2} gives {batch_id=2}.
        val modifiedParamsIncludingDefaults = latestParamsExcludingDefaults + mutableMapOf<String, String>().apply {
            if (batchId != null) {
                this[ONLINE_BATCH_ID_KEY] = batchId
            }
            if (warehouseId != null) {
                this[ONLINE_WAREHOUSE_ID_KEY] = warehouseId
            }
            if (warehouseLocationId != null) {
                this[ONLINE_WAREHOUSE_LOCATION_ID_KEY] = warehouseLocationId
            }
        }

        // Nothing changed, so this completes without fetching the driver or updating Roulette.
        if (modifiedParamsIncludingDefaults == latestParamsExcludingDefaults) {
            return Completable.complete()
        }

        // Blank values stay in the cache but are not sent, so after a clear those keys are missing
        // from the params Roulette gets.
        val modifiedParamsOnlyDiff = modifiedParamsIncludingDefaults.filter { (key, value) ->
            value.isNotEmpty()
        }

        // Pull latest driver info before updating params
        return driverRepoApi.singleDriver()
            .flatMapCompletable { latestDriver ->
                val rouletteDriverParams = latestDriver.rouletteParams(deviceIdHolder)
                // On-batch values override driver params with the same key. The cache is updated
                // only once the update completes.
                rouletteApi.updateParams(LinkedHashMap<String, Any>(rouletteDriverParams + modifiedParamsOnlyDiff))
            }
            .doOnComplete {
                // latestParamsExcludingDefaults is this same map and is cleared too; the merged map is
                // separate and survives.
                currentOnBatchParams.clear()
                currentOnBatchParams.putAll(modifiedParamsIncludingDefaults)
            }
    }
}
