package com.instacart.shopper.find.area

class FindAreaTransformer
