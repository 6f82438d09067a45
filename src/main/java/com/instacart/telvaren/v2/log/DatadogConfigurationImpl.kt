/*
 * Holds an ISConfiguration and defines no behaviour of its own.
 */
package com.instacart.telvaren.v2.log

import com.instacart.telvaren.v2.ISConfiguration

class DatadogConfigurationImpl constructor(val config: ISConfiguration) {

}
