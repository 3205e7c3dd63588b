/* Stand-in for the OAID library (not served in our registries): receives an asynchronous id. */
package com.github.gzuliyujiang.oaid

interface IGetter {
    fun onOAIDGetComplete(result: String)
    fun onOAIDGetError(error: Exception)
}
