/*
 * Turns JVM reflective access on or off for each Java member behind a Kotlin callable, picking the
 * members by the callable's kind. Members that don't exist are skipped through safe calls. Any
 * other kind throws UnsupportedOperationException.
 */
package app.reflect.util

import kotlin.reflect.KCallable
import kotlin.reflect.KFunction
import kotlin.reflect.KMutableProperty
import kotlin.reflect.KProperty
import kotlin.reflect.jvm.isAccessible
import kotlin.reflect.jvm.javaConstructor
import kotlin.reflect.jvm.javaField
import kotlin.reflect.jvm.javaGetter
import kotlin.reflect.jvm.javaMethod
import kotlin.reflect.jvm.javaSetter

fun KCallable<*>.setAccessible(value: Boolean) {
    // Branch order matters: a mutable property is also a KProperty and accessors are also
    // KFunctions, so the narrower cases must be tested first.
    when (this) {
        is KMutableProperty<*> -> {
            javaField?.isAccessible = value
            javaGetter?.isAccessible = value
            javaSetter?.isAccessible = value
        }
        is KProperty<*> -> {
            javaField?.isAccessible = value
            javaGetter?.isAccessible = value
        }
        is KProperty.Getter<*> -> {
            // An accessor opens its property's backing field as well as its own method.
            property.javaField?.isAccessible = value
            javaMethod?.isAccessible = value
        }
        is KMutableProperty.Setter<*> -> {
            property.javaField?.isAccessible = value
            javaMethod?.isAccessible = value
        }
        is KFunction<*> -> {
            javaMethod?.isAccessible = value
            // The member kotlin-reflect calls through is internal to it; its public isAccessible
            // setter opens that member too.
            isAccessible = value
            // A constructor has no Java method, so this call covers that case.
            javaConstructor?.isAccessible = value
        }
        else -> throw UnsupportedOperationException(
            "Unknown callable: $this (${this.javaClass})"
        )
    }
}
