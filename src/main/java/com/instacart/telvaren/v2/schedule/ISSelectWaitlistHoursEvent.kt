/*
 * The sealed root of the events, so a when over its cases can be exhaustive.
 */
package com.instacart.telvaren.v2.schedule

sealed class ISSelectWaitlistHoursEvent
