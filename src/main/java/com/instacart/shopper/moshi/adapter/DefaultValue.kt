package com.instacart.shopper.moshi.adapter

import kotlin.annotation.AnnotationRetention.RUNTIME
import kotlin.annotation.AnnotationTarget.FIELD

/**
 * Use it to mark each Enum constant that should be used to fallback
 * whenever there is no equivalent value
 */
@MustBeDocumented
@Retention(RUNTIME)
@Target(FIELD)
annotation class DefaultValue(

    val reportType: DefaultValueReportType = DefaultValueReportType.ALL

)
