/*
 * Each division object carries the id of an array resource that lists one country's provinces or
 * states.
 */
package com.instacart.shopper.localization

import androidx.annotation.ArrayRes

sealed class AdministrativeDivision(@ArrayRes val codes: Int) {
    object Province : AdministrativeDivision(R.array.provinces_canada)
    object State : AdministrativeDivision(R.array.states_usa)
    object StateAustralia : AdministrativeDivision(R.array.states_australia)
}
