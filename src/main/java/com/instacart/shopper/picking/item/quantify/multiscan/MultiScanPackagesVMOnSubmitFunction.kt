package com.instacart.shopper.picking.item.quantify.multiscan

import com.instacart.shopper.data.quantify.multiscan.MultiScanPackage
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.functions.Function

// Clears the stored packages of the order item, then passes the given packages on.
class MultiScanPackagesVMOnSubmitFunction(
    val vm: MultiScanPackagesVM,
) : Function<List<MultiScanPackage>, Single<List<MultiScanPackage>>> {
    override fun apply(packages: List<MultiScanPackage>): Single<List<MultiScanPackage>> {
        // If clearing fails, the Single fails and the packages are not passed on.
        return vm.multiScanRepo.clear(vm.orderItemId).andThen(Single.just(packages))
    }
}
