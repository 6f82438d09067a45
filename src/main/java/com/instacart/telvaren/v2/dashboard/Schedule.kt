package com.instacart.telvaren.v2.dashboard

/*
 * Extension of BottomNavMenuItem that marks the Schedule menu item
 * apart from other menu items.
 */
class Schedule(id: Int, index: Int, titleRes: Int, icon: Int) : BottomNavMenuItem(id, index, titleRes, icon)
