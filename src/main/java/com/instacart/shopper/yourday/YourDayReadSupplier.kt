package com.instacart.shopper.yourday

import com.instacart.shopper.dao.setting.YourDaySettingsDao
import com.instacart.shopper.network.ISResult
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.functions.Supplier

class YourDayReadSupplier(
    private val shiftType: String,
    private val shiftId: Int?,
    private val onDemandId: String?,
    private val impl: YourDayApiImpl
) : Supplier<Single<ISResult<YourDayResponse>>> {

    override fun get(): Single<ISResult<YourDayResponse>> {
        // shiftType picks which id is sent. The matching id must be non-null, and any other type
        // throws.
        val request = when {
            shiftType == "shift" -> {
                YourDayReadRequest(shiftId = requireNotNull(shiftId))
            }

            shiftType == "on_demand" -> {
                YourDayReadRequest(onDemandId = requireNotNull(onDemandId))
            }

            else -> {
                throw IllegalArgumentException("Invalid Your Day Shift Type [$shiftType]")
            }
        }

        // The seen flag is stored locally first. The read post starts only after that write
        // completes.
        val settings = impl.yourDaySettingsDao.forId(shiftId, onDemandId)
        return settings.set(YourDaySettingsDao.MARK_SEEN, true)
            .andThen(impl.endpoints.postYourDayRead(request))
    }
}
