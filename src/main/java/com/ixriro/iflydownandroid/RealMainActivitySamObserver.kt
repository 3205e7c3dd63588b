/*
 * Wraps a Kotlin function as a LiveData Observer that passes each value to it, with equality and
 * hash code taken from the wrapped function.
 */
package com.ixriro.iflydownandroid

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

class RealMainActivitySamObserver(val function: (Any?) -> Unit) : Observer<Any?>,
    FunctionAdapter {
    override fun onChanged(value: Any?) {
        function.invoke(value)
    }

    override fun getFunctionDelegate(): Function<*> = function

    /**
     * Compares the wrapped functions rather than the wrappers, so a new wrapper around the same
     * function counts as the same observer.
     */
    override fun equals(other: Any?): Boolean {
        val thisObj = getFunctionDelegate()
        return other is Observer<*> &&
                other is FunctionAdapter &&
                thisObj == other.getFunctionDelegate()
    }

    override fun hashCode(): Int {
        return function.hashCode()
    }
}
