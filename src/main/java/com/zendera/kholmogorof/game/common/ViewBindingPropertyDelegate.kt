/*
 * Read-only delegate that inflates a view binding the first time it is read and caches it in
 * _value. It inflates with the layout inflater of its owner, which must be an Activity or a
 * Fragment. The viewBinding helper builds the delegate from a binding's inflate function, such as
 * ActivityMenuBinding::inflate.
 */
package com.zendera.kholmogorof.game.common

import android.app.Activity
import android.os.Looper
import android.view.LayoutInflater
import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleObserver
import androidx.viewbinding.ViewBinding
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

class ViewBindingPropertyDelegate<T : ViewBinding>(
    private val initializer: (LayoutInflater) -> T
) : ReadOnlyProperty<Any, T>, LifecycleObserver {

    private var _value: T? = null


    override fun getValue(thisRef: Any, property: KProperty<*>): T {
        // thisRef is an Activity or a Fragment
        if (_value == null) {

            // Only the first read, the one that inflates, is checked; later reads return the
            // cached binding without checking the thread.
            if (Looper.myLooper() != Looper.getMainLooper()) {
                throw IllegalThreadStateException(
                    "This cannot be called from other threads. " +
                            "It should be on the main thread only."
                )
            }

            // Any owner that is not an Activity is cast to Fragment, so any other owner type
            // throws ClassCastException.
            val layoutInflater: LayoutInflater = if (thisRef is Activity) {
                thisRef.layoutInflater
            } else {
                (thisRef as Fragment).layoutInflater
            }

            _value = initializer(layoutInflater)
        }

        return _value!!

    }
}

inline fun <T : ViewBinding> viewBinding(noinline initializer: (LayoutInflater) -> T):
        ViewBindingPropertyDelegate<T> =
    ViewBindingPropertyDelegate(initializer)
