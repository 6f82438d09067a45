package com.instacart.shopper.shopping.list

internal class ItemChangeHeaderProviderImpl
