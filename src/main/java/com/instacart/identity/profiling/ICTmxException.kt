package com.instacart.identity.profiling

/**
 * A failed ThreatMetrix profiling run.
 */
open class ICTmxException(message: String?, cause: Throwable?) : Exception(message, cause)

/** The profiling run reported OK but carried no session id. */
class ICInvalidSessionID : ICTmxException("TMX session id missing", null)

/** The profiling run completed with no result or no status. */
class ICInvalidSessionResult : ICTmxException("TMX profiling result missing", null)
