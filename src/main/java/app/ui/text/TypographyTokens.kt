/*
 * Builds the material3 type scale as fifteen ready TextStyle values, one per role and size, for
 * callers to read as plain properties. Each property pulls its five attributes from
 * TypeScaleTokens and lays them over DefaultTextStyle's base. Both of those read the same cached
 * default Typography, so each property here equals material3's default style in those five fields.
 */
package app.ui.text

/**
 * Each style starts from DefaultTextStyle.baseStyle() and overrides only font family, size,
 * weight, line height and letter spacing, so every other attribute comes from the base style. All
 * fifteen values are built once, when TypographyTokens is first accessed. Later changes in what
 * TypeScaleTokens returns do not reach these properties.
 */
object TypographyTokens {
    /**
     * The styles differ only in which TypeScaleTokens getters they read. A new style needs the
     * same five getters, all named after it. Mixing names gives a style with, for example, one
     * style's size and another's line height.
     */
    val BodyLarge = DefaultTextStyle.baseStyle().copy(fontFamily = TypeScaleTokens.bodyLargeFont(), fontSize = TypeScaleTokens.bodyLargeSize(), fontWeight = TypeScaleTokens.bodyLargeWeight(), lineHeight =  TypeScaleTokens.bodyLargeLineHeight(), letterSpacing = TypeScaleTokens.bodyLargeLetterSpacing())
    /**
     * Shares BodyLarge's base, so it differs from BodyLarge only where bodyMedium's five
     * attributes differ from bodyLarge's.
     */
    val BodyMedium = DefaultTextStyle.baseStyle().copy(fontFamily = TypeScaleTokens.bodyMediumFont(), fontSize = TypeScaleTokens.bodyMediumSize(), fontWeight = TypeScaleTokens.bodyMediumWeight(), lineHeight =  TypeScaleTokens.bodyMediumLineHeight(), letterSpacing = TypeScaleTokens.bodyMediumLetterSpacing())
    val BodySmall = DefaultTextStyle.baseStyle().copy(fontFamily = TypeScaleTokens.bodySmallFont(), fontSize = TypeScaleTokens.bodySmallSize(), fontWeight = TypeScaleTokens.bodySmallWeight(), lineHeight =  TypeScaleTokens.bodySmallLineHeight(), letterSpacing = TypeScaleTokens.bodySmallLetterSpacing())
    /**
     * Attributes other than the five, such as color or alignment, come from the bodyLarge base and
     * not from displayLarge.
     */
    val DisplayLarge = DefaultTextStyle.baseStyle().copy(fontFamily = TypeScaleTokens.displayLargeFont(), fontSize = TypeScaleTokens.displayLargeSize(), fontWeight = TypeScaleTokens.displayLargeWeight(), lineHeight =  TypeScaleTokens.displayLargeLineHeight(), letterSpacing = TypeScaleTokens.displayLargeLetterSpacing())
    val DisplayMedium = DefaultTextStyle.baseStyle().copy(fontFamily = TypeScaleTokens.displayMediumFont(), fontSize = TypeScaleTokens.displayMediumSize(), fontWeight = TypeScaleTokens.displayMediumWeight(), lineHeight =  TypeScaleTokens.displayMediumLineHeight(), letterSpacing = TypeScaleTokens.displayMediumLetterSpacing())
    val DisplaySmall = DefaultTextStyle.baseStyle().copy(fontFamily = TypeScaleTokens.displaySmallFont(), fontSize = TypeScaleTokens.displaySmallSize(), fontWeight = TypeScaleTokens.displaySmallWeight(), lineHeight =  TypeScaleTokens.displaySmallLineHeight(), letterSpacing = TypeScaleTokens.displaySmallLetterSpacing())
    /**
     * baseStyle is called again for each property but returns the same instance, so every style
     * starts from an identical base.
     */
    val HeadlineLarge = DefaultTextStyle.baseStyle().copy(fontFamily = TypeScaleTokens.headlineLargeFont(), fontSize = TypeScaleTokens.headlineLargeSize(), fontWeight = TypeScaleTokens.headlineLargeWeight(), lineHeight =  TypeScaleTokens.headlineLargeLineHeight(), letterSpacing = TypeScaleTokens.headlineLargeLetterSpacing())
    val HeadlineMedium = DefaultTextStyle.baseStyle().copy(fontFamily = TypeScaleTokens.headlineMediumFont(), fontSize = TypeScaleTokens.headlineMediumSize(), fontWeight = TypeScaleTokens.headlineMediumWeight(), lineHeight =  TypeScaleTokens.headlineMediumLineHeight(), letterSpacing = TypeScaleTokens.headlineMediumLetterSpacing())
    val HeadlineSmall = DefaultTextStyle.baseStyle().copy(fontFamily = TypeScaleTokens.headlineSmallFont(), fontSize = TypeScaleTokens.headlineSmallSize(), fontWeight = TypeScaleTokens.headlineSmallWeight(), lineHeight =  TypeScaleTokens.headlineSmallLineHeight(), letterSpacing = TypeScaleTokens.headlineSmallLetterSpacing())
    /**
     * Its five calls return the values of material3's default labelLarge, so this style equals
     * that one in font, size, weight, line height and spacing.
     */
    val LabelLarge = DefaultTextStyle.baseStyle().copy(fontFamily = TypeScaleTokens.labelLargeFont(), fontSize = TypeScaleTokens.labelLargeSize(), fontWeight = TypeScaleTokens.labelLargeWeight(), lineHeight =  TypeScaleTokens.labelLargeLineHeight(), letterSpacing = TypeScaleTokens.labelLargeLetterSpacing())
    val LabelMedium = DefaultTextStyle.baseStyle().copy(fontFamily = TypeScaleTokens.labelMediumFont(), fontSize = TypeScaleTokens.labelMediumSize(), fontWeight = TypeScaleTokens.labelMediumWeight(), lineHeight =  TypeScaleTokens.labelMediumLineHeight(), letterSpacing = TypeScaleTokens.labelMediumLetterSpacing())
    val LabelSmall = DefaultTextStyle.baseStyle().copy(fontFamily = TypeScaleTokens.labelSmallFont(), fontSize = TypeScaleTokens.labelSmallSize(), fontWeight = TypeScaleTokens.labelSmallWeight(), lineHeight =  TypeScaleTokens.labelSmallLineHeight(), letterSpacing = TypeScaleTokens.labelSmallLetterSpacing())
    /**
     * The title styles use the same base. TitleLarge differs from BodyLarge only in the five
     * copied fields.
     */
    val TitleLarge = DefaultTextStyle.baseStyle().copy(fontFamily = TypeScaleTokens.titleLargeFont(), fontSize = TypeScaleTokens.titleLargeSize(), fontWeight = TypeScaleTokens.titleLargeWeight(), lineHeight =  TypeScaleTokens.titleLargeLineHeight(), letterSpacing = TypeScaleTokens.titleLargeLetterSpacing())
    val TitleMedium = DefaultTextStyle.baseStyle().copy(fontFamily = TypeScaleTokens.titleMediumFont(), fontSize = TypeScaleTokens.titleMediumSize(), fontWeight = TypeScaleTokens.titleMediumWeight(), lineHeight =  TypeScaleTokens.titleMediumLineHeight(), letterSpacing = TypeScaleTokens.titleMediumLetterSpacing())
    /**
     * Object properties initialize in declaration order on first access. A property added after
     * this one can read any style above it, but one placed earlier cannot read a later style,
     * which would still be null then.
     */
    val TitleSmall = DefaultTextStyle.baseStyle().copy(fontFamily = TypeScaleTokens.titleSmallFont(), fontSize = TypeScaleTokens.titleSmallSize(), fontWeight = TypeScaleTokens.titleSmallWeight(), lineHeight =  TypeScaleTokens.titleSmallLineHeight(), letterSpacing = TypeScaleTokens.titleSmallLetterSpacing())
}
