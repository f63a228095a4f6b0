package com.lordefen.imsdk.model.bean

/** Two values shown together in one list row (a product and its chosen flag, a friend and its state). */
data class Pair<A, B>(var first: A, var second: B)
