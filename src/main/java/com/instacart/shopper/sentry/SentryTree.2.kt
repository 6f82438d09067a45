package com.instacart.shopper.sentry

import retrofit2.HttpException

/*
 * Predicates matching exceptions that Sentry should not capture
 */
val IGNORED_EXCEPTION_PREDICATES = arrayOf<(Throwable) -> Boolean>(
    { e -> e is HttpException && e.code() == 401 },
)
