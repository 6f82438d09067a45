package com.instacart.shopper.dao.quantify.multiscan

import com.instacart.shopper.dao.ISSqlDelightDb
import com.instacart.shopper.dao.utils.DbPurgeable
import com.instacart.shopper.data.MultiScanPackageDbo
import com.instacart.shopper.data.quantify.multiscan.MultiScanPackage
import com.instacart.shopper.ext.toEpochTime
import com.squareup.sqldelight.runtime.rx3.asObservable
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.schedulers.Schedulers
import java.util.Date

class MultiScanPackageDaoImpl constructor(
    val db: ISSqlDelightDb,
) : DbPurgeable {

    /** Stores one scanned package of the order item [orderItemId]. */
    fun addPackage(
        orderItemId: Long,
        barcode: String?,
        barcodeFormat: String?,
        weight: Double?,
        quantity: Int?
    ): Completable = Completable.fromAction(AddPackageAction(this, orderItemId, barcode, barcodeFormat, weight, quantity))

    /** Removes every package stored for the order item [orderItemId]. */
    fun resetState(orderItemId: Long): Completable = Completable.fromAction(ClearPackageAction(this, orderItemId))

    /** The order item's packages as stored when subscribed. */
    fun getPackagesOnce(orderItemId: Long): Single<List<MultiScanPackage>> =
        Single.fromCallable { db.multiScanPackageDboQueries.packages(orderItemId) }
            .map(PackagesOnceMapper(this))

    /** The order item's packages, emitted again after every write to the package table. */
    fun observePackages(orderItemId: Long): Observable<List<MultiScanPackage>> =
        db.multiScanPackageDboQueries.packages(orderItemId)
            .asObservable(Schedulers.io())
            .map(ObservePackagesMapper(this))

    /** Removes the one package with id [packageId]. */
    fun removePackage(packageId: Long): Completable = Completable.fromAction(RemovePackageAction(this, packageId))

    // A stored value of -1 marks a missing weight or quantity.
    internal fun toMultiScanPackage(dbo: MultiScanPackageDbo): MultiScanPackage {
        // Narrowed to Int before the -1 check, so a stored -1L maps to a null quantity.
        val quantity = dbo.quantity.toInt()
        return MultiScanPackage(
            dbo.id,
            dbo.barcode,
            dbo.barcode_format,
            if (dbo.weight == -1.0) null else dbo.weight,
            if (quantity == -1) null else quantity,
        )
    }

    /**
     * This table's purge query takes retentionDate as epoch time, unlike the timer DAO, which
     * passes the Date itself.
     */
    override fun purge(retentionDate: Date) {
        db.multiScanPackageDboQueries.purge(
            retentionDate.toEpochTime(),
        )
    }

}
