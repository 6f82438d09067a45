/*
 * Carries a profiling error message as an ICTmxException with no cause.
 */
package com.instacart.identity.profiling

data class ICErrorStatus(val tmxMessage: String) : ICTmxException(tmxMessage, null)
