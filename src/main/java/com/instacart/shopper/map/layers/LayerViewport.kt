package com.instacart.shopper.map.layers

internal class LayerViewport
