package com.ixriro.iflydownandroid

import standin.StandInServer

/**
 * Starts the stand-in servers (stubs/standin: the video site and the vendor's server) on a free loopback
 * port and points the server setting (system property `iflydown.server`) at them. Once per JVM: later
 * calls, from any Robolectric sandbox, return the same base URL.
 */
object StandInServers {
    @JvmStatic
    fun start(): String = synchronized(System.getProperties()) {
        System.getProperty("iflydown.server") ?: StandInServer.start().also { System.setProperty("iflydown.server", it) }
    }
}
