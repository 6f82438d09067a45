/*
 * Serves the stow operations by delegating to StowageSessionRepoImpl. Each read fetches the
 * session through getStowageSession and projects out one part of it. Writes pass straight through
 * as the session repo's Completables.
 */
package com.instacart.shopper.automate.stow.api

import com.instacart.shopper.automate.stow.api.models.StowReport
import com.instacart.shopper.data.wms.DamagedItem
import com.instacart.shopper.data.wms.DesiredLocation
import com.instacart.shopper.data.wms.ProductDetails
import com.instacart.shopper.data.wms.stowage.StowageSession

import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Maybe
import io.reactivex.rxjava3.core.MaybeSource
import io.reactivex.rxjava3.functions.Function

import java.util.ArrayList
import java.util.Date

class StowRepoImpl(
    val stowageSessionRepo: StowageSessionRepoImpl
) : StowRepo {

    override fun getLocations(sessionId: Long): Maybe<List<DesiredLocation>> {
        return stowageSessionRepo.getStowageSession(sessionId).flatMapMaybe(
            Function<StowageSession, MaybeSource<List<DesiredLocation>>> { Maybe.just(it.desiredLocations) }
        )
    }

    override fun getScannedLocationCode(sessionId: Long): Maybe<String> {
        return stowageSessionRepo.getStowageSession(sessionId).flatMapMaybe(
            Function<StowageSession, MaybeSource<String>> {
                // If there is no scanned location, or it has no code, the result is an empty
                // Maybe, so subscribers complete without a value.
                it.scannedLocation?.code?.let {
                    Maybe.just(it)
                } ?: Maybe.empty()
            }
        )
    }

    override fun getStowReportDetails(sessionId: Long): Maybe<StowReport> {
        return stowageSessionRepo.getStowageSession(sessionId)
            .map { stowageSession ->
                val scannedLocation = stowageSession.scannedLocation
                // The color comes from the desired location whose code matches the scanned one. If
                // nothing matches, the color falls back to -1.
                val desiredLocation = stowageSession.desiredLocations.firstOrNull { it.location.code == scannedLocation?.code }
                val locationCode = scannedLocation?.code ?: ""
                val locationColor = desiredLocation?.location?.color ?: -1
                // A null session quantity becomes 0.0, and the damaged quantities are summed. For
                // example, damaged quantities of 1.0 and 2.5 give 3.5.
                StowReport(
                    locationCode,
                    locationColor,
                    stowageSession.quantity?.toDouble() ?: 0.0,
                    stowageSession.damagedItems.fold(0.0) { acc, item -> acc + item.quantity }
                )
            }.toMaybe()
    }

    override fun getProductDetails(sessionId: Long): Maybe<ProductDetails> =
        stowageSessionRepo.getStowageSession(sessionId).flatMapMaybe(
            Function<StowageSession, MaybeSource<ProductDetails>> {
                it.productDetails?.let { Maybe.just(it) } ?: Maybe.empty()
            }
        )

    override fun endStow(sessionId: Long, shopperId: Long): Completable {
        // The shopperId is passed through as the batch id.
        return stowageSessionRepo.endStowageSession(batchId = shopperId, stowageSessionId = sessionId)
    }

    override fun processItemScan(sessionId: Long, scannedCode: String): Completable {
        return stowageSessionRepo.updateStowageSessionWithItemScan(sessionId, scannedCode)
    }

    override fun processItemStow(sessionId: Long, quantity: Double, expirationYmd: Date?, damagedItems: ArrayList<DamagedItem>): Completable {
        return stowageSessionRepo.updateStowageSessionWithStowDetails(sessionId, quantity, expirationYmd, damagedItems)
    }

    override fun processLocationScan(sessionId: Long, locationCode: String): Completable {
        return stowageSessionRepo.updateStowageSessionWithLocationScan(sessionId, locationCode)
    }
}
