package app.reflect.util

import kotlin.reflect.KClass
import kotlin.reflect.KClassifier
import kotlin.reflect.KType
import kotlin.reflect.KTypeParameter
import kotlin.reflect.jvm.internal.KotlinReflectionInternalError

public fun KClassifier.erasureOf(): KClass<*> = when (this) {
    is KClass<*> -> this
    is KTypeParameter ->
        // Prefer a bound that is a class, not an interface or annotation
        upperBounds.firstOrNull {
            // kotlin-reflect's type and descriptor classes are internal to it, so the bound's class
            // is read through the public classifier; an annotation class is also a Java interface.
            val boundClass = it.classifier as? KClass<*>
            boundClass != null &&
                    !boundClass.java.isInterface &&
                    !boundClass.java.isAnnotation
        }?.erasureOfType()
            ?: upperBounds.firstOrNull()?.erasureOfType()
            ?: Any::class
    else -> throw KotlinReflectionInternalError("Cannot calculate JVM erasure for type: $this")
}

fun KType.erasureOfType(): KClass<*> =
    (classifier ?: throw KotlinReflectionInternalError("Cannot calculate JVM erasure for type: $this")).erasureOf()
