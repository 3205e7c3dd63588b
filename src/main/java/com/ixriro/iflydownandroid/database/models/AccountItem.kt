/*
 * Defines the Room entity for the account table, with one row per stored account holding login
 * credentials, device details, session token and subscription status as columns.
 */
package com.ixriro.iflydownandroid.database.models

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "account")
data class AccountItem(
    @PrimaryKey(autoGenerate = true)
    var id: Int = 0,
    val username: String,
    val password: String,
    val deviceName: String,
    val deviceType: String,
    val deviceIdentifier: String,
    val lang: String,
    val token: String,
    val paySuccess: Boolean,
    val subscriptionLevel: Int,
    val nextBillingDate: String,
    val userCenter: String,
    val planName: String,
    val pro: Boolean,
    val subscription: Boolean,
    val updateTime: String,
    val loginState: Boolean
)
