/*
 * Groups the scheduler, search repository, selected-options repository and approved-replacement
 * checker that the scan path reaches through ProcessReplacementFunction, ScanSearchSupplier and
 * ReplacementSaver.
 */
package com.instacart.shopper.picking.flows.navigation.core

import com.instacart.shopper.picking.item.search.SearchItemRepoImpl
import io.reactivex.rxjava3.core.Scheduler

class ScanReplacementProcessor(
    val ioScheduler: Scheduler,
    val searchItemRepo: SearchItemRepoImpl,
    val selectedReplacementOptionsRepo: SelectedReplacementOptionsRepoImpl,
    val approvedReplacementChecker: ApprovedReplacementChecker,
)
