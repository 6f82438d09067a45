/*
 * Emitter that only exposes the fixed map of extras given at construction.
 */
package com.instacart.shopper.scan

class SimpleScanSendParamsEmitter(override val extras: Map<String, Any>) : ISBarcodeScanSendParamsEmitter
