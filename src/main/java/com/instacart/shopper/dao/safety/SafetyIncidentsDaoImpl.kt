package com.instacart.shopper.dao.safety

import com.instacart.shopper.dao.ISSqlDelightDb
import io.reactivex.rxjava3.core.Scheduler

/**
 * Unlike the other DAOs here, it does not implement DbPurgeable.
 */
class SafetyIncidentsDaoImpl constructor(
    val db: ISSqlDelightDb,
    val scheduler: Scheduler,
)
