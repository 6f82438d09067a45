/*
 * The sealed root of the result cases, so a when over them needs no else branch.
 */
package com.instacart.telvaren.v2.schedule

sealed class ISSelectWaitlistHoursResult
