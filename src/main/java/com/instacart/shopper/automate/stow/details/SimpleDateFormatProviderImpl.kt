package com.instacart.shopper.automate.stow.details

import java.text.SimpleDateFormat

/**
 * Gives the short date format of the default locale's region, read each time it is asked for.
 */
class SimpleDateFormatProviderImpl {
    fun getShortDateFormat(): SimpleDateFormat = com.instacart.shopper.localization.getShortDateFormat()
}
