/*
 * Lists the frame shapes a CameraViewEntity can use; parceling stores a shape by its constant name
 * and restores it with valueOf.
 */
package com.instacart.shopper.data.orderitem

enum class CameraViewFrameType {
    UNKNOWN, NONE, RECTANGLE, SQUARE, OVAL
}
