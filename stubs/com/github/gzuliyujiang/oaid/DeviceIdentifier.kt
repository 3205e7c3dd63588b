/* Stand-in for the OAID library's DeviceIdentifier: the device's ids as this device has them. */
package com.github.gzuliyujiang.oaid

import android.content.Context
import android.provider.Settings

object DeviceIdentifier {
    @JvmField
    var registered = false

    /** No OAID provider exists outside the vendors' phones: the id the library registered, if any. */
    @JvmStatic
    fun getOAID(context: Context): String = DeviceID.INSTANCE.clientId ?: ""

    /** Reading the IMEI needs a privileged permission that apps don't get. */
    @JvmStatic
    fun getIMEI(context: Context): String = ""

    @JvmStatic
    fun getAndroidID(context: Context): String =
        Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID) ?: ""
}
