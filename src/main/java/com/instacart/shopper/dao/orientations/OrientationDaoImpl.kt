package com.instacart.shopper.dao.orientations

import com.instacart.shopper.data.OrientationDboQueries
import io.reactivex.rxjava3.core.Scheduler

/**
 * Holds the orientation queries and the scheduler passed in for I/O work.
 */
class OrientationDaoImpl(
        val dbo: OrientationDboQueries,
        val ioScheduler: Scheduler
) {

}
