/*
 * Defines the stowage-session operations, each keyed by a session id. Reads return Maybe and may
 * finish without a value. Writes return Completable and cover item scans, stow details, location
 * scans and ending the stow. They signal only success or an error.
 */
package com.instacart.shopper.automate.stow.api

import com.instacart.shopper.automate.stow.api.models.StowReport
import com.instacart.shopper.data.wms.DamagedItem
import com.instacart.shopper.data.wms.DesiredLocation
import com.instacart.shopper.data.wms.ProductDetails
import com.instacart.shopper.data.wms.stowage.StowageSession

import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Maybe

import java.util.ArrayList
import java.util.Date

interface StowRepo {

    fun getLocations(sessionId: Long): Maybe<List<DesiredLocation>>
    fun getScannedLocationCode(sessionId: Long): Maybe<String>
    fun getStowReportDetails(sessionId: Long): Maybe<StowReport>
    fun getProductDetails(sessionId: Long): Maybe<ProductDetails>
    fun endStow(sessionId: Long, shopperId: Long): Completable
    fun processItemScan(sessionId: Long, scannedCode: String): Completable
    /**
     * expirationYmd may be null, and each damaged item carries its own quantity.
     */
    fun processItemStow(sessionId: Long, quantity: Double, expirationYmd: Date?, damagedItems: ArrayList<DamagedItem>): Completable
    fun processLocationScan(sessionId: Long, locationCode: String): Completable
}
