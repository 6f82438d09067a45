/*
 * Builds, on each subscription, a Completable that first stores the mark-seen setting and then
 * posts the read request.
 */
package com.instacart.shopper.yourday

import com.instacart.shopper.dao.setting.YourDaySettingsDao
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.functions.Supplier

class YourDayReadSupplier(
    private val shiftType: String,
    private val shiftId: Int?,
    private val date: String?,
    private val impl: YourDayApiImpl
) : Supplier<Completable> {

    override fun get(): Completable {
        // "shift" requires shiftId and "on_demand" requires date. A missing value or any other
        // type throws, so the deferred Completable fails before anything is written.
        val request = when {
            shiftType == "shift" -> {
                YourDayReadRequest(shiftId = requireNotNull(shiftId))
            }

            shiftType == "on_demand" -> {
                YourDayReadRequest(date = requireNotNull(date))
            }

            else -> {
                throw IllegalArgumentException("Invalid Your Day Shift Type [$shiftType]")
            }
        }

        // Both ids are passed as given, so whichever one is null still reaches forId.
        val settings = impl.yourDaySettingsDao.forId(shiftId, date)
        // andThen starts the post only after the setting write completes, so a failed write skips
        // the post.
        return settings.set(YourDaySettingsDao.MARK_SEEN, true)
            .andThen(impl.endpoints.postYourDayRead(request))
    }
}
