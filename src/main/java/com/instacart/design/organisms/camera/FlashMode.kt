package com.instacart.design.organisms.camera

enum class FlashMode { AUTO, ON, OFF }
