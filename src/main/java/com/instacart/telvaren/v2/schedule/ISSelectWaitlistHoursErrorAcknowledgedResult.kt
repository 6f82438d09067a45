/*
 * A singleton result case with no payload, so all references share one instance.
 */
package com.instacart.telvaren.v2.schedule

object ISSelectWaitlistHoursErrorAcknowledgedResult : ISSelectWaitlistHoursResult()
