package com.ixriro.iflydownandroid

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

class RealMainActivitySamObserver(val function: (Any?) -> Unit) : Observer<Any?>,
    FunctionAdapter {
    override fun onChanged(value: Any?) {
        function.invoke(value)
    }

    override val functionDelegate: Function<*>
        get() = function

    /**
     * Equality follows the wrapped function, so two wrappers around the same lambda count as one
     * observer. hashCode uses the same function to stay consistent.
     */
    override fun equals(other: Any?): Boolean {
        val thisObj = functionDelegate
        return other is Observer<*> &&
                other is FunctionAdapter &&
                thisObj == other.functionDelegate
    }

    override fun hashCode(): Int {
        return function.hashCode()
    }
}
