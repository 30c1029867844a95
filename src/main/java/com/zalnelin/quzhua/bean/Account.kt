package com.zalnelin.quzhua.bean

/**
 * The account of the H5 shell; userId stays null until a user signs in.
 */
class Account {
    var userId: String? = null
}
