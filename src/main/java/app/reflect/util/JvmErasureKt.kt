package app.reflect.util

import kotlin.reflect.KClass
import kotlin.reflect.KClassifier
import kotlin.reflect.KType
import kotlin.reflect.KTypeParameter
import kotlin.reflect.jvm.internal.KTypeImpl
import kotlin.reflect.jvm.internal.KotlinReflectionInternalError
import kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.ClassKind

public fun KClassifier.erasureOf(): KClass<*> = when (this) {
    is KClass<*> -> this
    is KTypeParameter ->
        // Prefer a bound that is a class, not an interface or annotation
        upperBounds.firstOrNull {
            // Assumes every bound is a KTypeImpl; any other KType implementation throws
            // ClassCastException.
            val classDescriptor = (it as KTypeImpl).c().c().declarationDescriptor as? ClassDescriptor
            classDescriptor != null &&
                    classDescriptor.kind != ClassKind.INTERFACE &&
                    classDescriptor.kind != ClassKind.ANNOTATION_CLASS
        }?.erasureOfType()
            ?: upperBounds.firstOrNull()?.erasureOfType()
            ?: Any::class
    else -> throw KotlinReflectionInternalError("Cannot calculate JVM erasure for type: $this")
}

fun KType.erasureOfType(): KClass<*> =
    (classifier ?: throw KotlinReflectionInternalError("Cannot calculate JVM erasure for type: $this")).erasureOf()
