package app.reflect.util

import app.reflect.internal.CallableImplLookup
import java.lang.reflect.AccessibleObject
import kotlin.reflect.KCallable
import kotlin.reflect.KFunction
import kotlin.reflect.KMutableProperty
import kotlin.reflect.KProperty

fun KCallable<*>.setAccessible(value: Boolean) {
    // Branch order matters: a mutable property is also a KProperty, and getters and setters are
    // also KFunctions, so narrower types come first.
    when (this) {
        is KMutableProperty<*> -> {
            // Each part may be absent, so each is optional; a mutable property also needs its
            // setter.
            backingField?.isAccessible = value
            javaGetter?.isAccessible = value
            javaSetter?.isAccessible = value
        }
        is KProperty<*> -> {
            backingField?.isAccessible = value
            javaGetter?.isAccessible = value
        }
        is KProperty.Getter<*> -> {
            property.backingField?.isAccessible = value
            javaMethod?.isAccessible = value
        }
        is KMutableProperty.Setter<*> -> {
            property.backingField?.isAccessible = value
            javaMethod?.isAccessible = value
        }
        is KFunction<*> -> {
            javaMethod?.isAccessible = value
            CallableImplLookup.asCallableImpl(this)?.h()?.member?.let {
                if (it is AccessibleObject)
                    it.isAccessible = true
            }
            javaConstructor?.isAccessible = value
        }
        else -> throw UnsupportedOperationException(
            "Unknown callable: $this (${this.javaClass})"
        )
    }
}
