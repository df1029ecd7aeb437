/*
 * Builds the set of top-level class ids for the numeric primitive types plus String, Boolean and
 * Enum, and exposes it as the classes with intrinsic companion objects.
 */
package builtins

import kotlin.reflect.jvm.internal.impl.builtins.PrimitiveType
import kotlin.reflect.jvm.internal.impl.builtins.StandardNames
import kotlin.reflect.jvm.internal.impl.name.ClassId

object CompanionObjectMapping {

    /**
     * LinkedHashSet keeps insertion order: number types first, then String, Boolean, Enum.
     */
    val classIds: Set<ClassId> =
        (PrimitiveType.NUMBER_TYPES.map(StandardNames::getPrimitiveFqName) + StandardNames.FqNames.string.toSafe() + StandardNames.FqNames._boolean.toSafe() + StandardNames.FqNames._enum.toSafe())
            .mapTo(LinkedHashSet()) { ClassId.topLevel(it) }

    fun allClassesWithIntrinsicCompanions(): Set<ClassId> {
        return classIds
    }
}
