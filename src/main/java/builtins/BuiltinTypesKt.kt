package builtins

import dd.c_2
import kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor
import kotlin.reflect.jvm.internal.impl.name.ClassId
import kotlin.reflect.jvm.internal.impl.resolve.descriptorUtil.classId

fun BuiltinClassIds.isMappedBuiltin(classDescriptor: ClassDescriptor): Boolean {
    // A descriptor whose classId is null never matches, even if c_2.x accepts it.
    return c_2.x(classDescriptor) && (getClassIdSet() as Iterable<ClassId?>).contains(classDescriptor.classId?.g())
}
