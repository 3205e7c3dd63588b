/* Stand-in for the OAID library's DeviceID: the unique id is the Android ID. */
package com.github.gzuliyujiang.oaid

import android.app.Application
import android.content.Context

/**
 * Stores the ids it receives; getOAID here reports an error on every device, unlike the library,
 * which first asks the vendor's OAID provider.
 */
class DeviceID : IGetter {
    var application: Application? = null
    var clientId: String? = null

    override fun onOAIDGetComplete(result: String) {
        clientId = result
    }

    override fun onOAIDGetError(error: Exception) {
        clientId = ""
    }

    companion object {
        @JvmField
        val INSTANCE = DeviceID()

        @JvmStatic
        fun getUniqueID(context: Context): String = DeviceIdentifier.getAndroidID(context)

        @JvmStatic
        fun getOAID(context: Context, getter: IGetter) {
            getter.onOAIDGetError(UnsupportedOperationException("no OAID provider on this device"))
        }
    }
}
