/*
 * Another singleton event case with no payload, and only one instance ever exists.
 */
package com.instacart.telvaren.v2.schedule

object ISSelectWaitlistHoursLoadEvent : ISSelectWaitlistHoursEvent()
