/*
 * Names two body encodings: protobuf binary and JSON.
 */
package com.instacart.shopper.rpc

enum class ContentType {
    BINARY,
    JSON
}
