/*
 * Events raised by shift metrics cards. The only subtype is the stateless ISSeeMoreTipsEvent
 * object.
 */
package com.instacart.shopper.shift_metrics

sealed class ISShiftMetricsBaseEvent {

    object ISSeeMoreTipsEvent
        : ISShiftMetricsBaseEvent()

}
