package com.instacart.shopper.picking.utils

class SchedulerProviderImpl
