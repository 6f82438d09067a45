// Stand-in for the scanning SDK's conversion of a native date into the public DateResult.
package com.belritra.datacapture.id.internal.module

import com.belritra.datacapture.core.internal.module.common.date.NativeDate
import com.belritra.datacapture.id.data.DateResult

internal fun NativeDate.toDateResult(): DateResult = DateResult(day, month, year)
