/*
 * Holds the driver repository reference and declares no behaviour of its own.
 */
package com.instacart.shopper.profile

import com.instacart.shopper.api.driver.ISDriverRepoApi

class ISProfileApiImpl(val driverRepo: ISDriverRepoApi) {

}
