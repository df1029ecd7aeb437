package builtins

import kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor
import kotlin.reflect.jvm.internal.impl.resolve.DescriptorUtils
import kotlin.reflect.jvm.internal.impl.resolve.descriptorUtil.DescriptorUtilsKt

fun CompanionObjectMapping.isMappedIntrinsicCompanionObject(classDescriptor: ClassDescriptor): Boolean {
    // A descriptor whose classId is null never matches, even if it is a companion object.
    return DescriptorUtils.isCompanionObject(classDescriptor) && allClassesWithIntrinsicCompanions().contains(DescriptorUtilsKt.getClassId(classDescriptor)?.outerClassId)
}
