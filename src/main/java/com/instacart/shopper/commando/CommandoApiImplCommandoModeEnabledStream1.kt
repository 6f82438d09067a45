package com.instacart.shopper.commando
