/*
 * Names each cache and the data store file that backs it.
 */
package com.instacart.shopper.bytestring.cache

enum class ByteStringCacheName(val fileName: String) {
    STATE_RPC_RESPONSE("state_rpc_response_byte_string_cache"),
    BATCH_DETAILS_TRIFLE_RESPONSE("batch_details_trifle_response_cache"),
}
