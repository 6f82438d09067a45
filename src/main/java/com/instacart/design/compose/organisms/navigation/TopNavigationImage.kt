package com.instacart.design.compose.organisms.navigation
