/*
 * A singleton result case that carries no data, with one shared instance.
 */
package com.instacart.telvaren.v2.schedule

object ISSelectWaitlistHoursSaveResult : ISSelectWaitlistHoursResult()
