/*
 * Exposes material3's default type scale as separate getters, five per style, which
 * TypographyTokens combines into its text styles. A single default Typography is built when this
 * file is first loaded, and every getter reads from that one instance, so repeated calls return
 * equal values. DefaultTextStyle supplies the base style that the five attributes are copied onto.
 */
package app.ui.text

import androidx.compose.material3.Typography
import androidx.compose.ui.text.TextStyle

// material3 keeps its base text style and its type-scale tokens internal; its public Typography holds
// the fifteen styles built from them, named as the tokens are: body, display, headline, label,
// title, each large, medium, small.
private val typeScale = Typography()

/**
 * baseStyle returns the same bodyLarge instance on every call. TextStyle is immutable, so callers
 * change it only through copy, which builds a new style.
 */
internal object DefaultTextStyle {
    // Each of material3's styles is its base style with the five fields that every TypographyTokens
    // entry sets again, so any one of them serves as the base.
    fun baseStyle(): TextStyle = typeScale.bodyLarge
}

/**
 * Return types are inferred from the fields they read. Font and weight getters return FontFamily?
 * and FontWeight?, while size, line height and spacing getters return TextUnit. Changing which
 * field a getter reads therefore also changes its type, and with it the matching copy argument in
 * TypographyTokens.
 */
internal object TypeScaleTokens {
    /**
     * These read the same style that DefaultTextStyle returns whole. Copying bodyLarge's own five
     * fields onto bodyLarge therefore gives TypographyTokens.BodyLarge a style equal to its base.
     */
    fun bodyLargeFont() = typeScale.bodyLarge.fontFamily
    fun bodyLargeSize() = typeScale.bodyLarge.fontSize
    fun bodyLargeWeight() = typeScale.bodyLarge.fontWeight
    fun bodyLargeLineHeight() = typeScale.bodyLarge.lineHeight
    fun bodyLargeLetterSpacing() = typeScale.bodyLarge.letterSpacing

    /**
     * Like every group here, these are first called when TypographyTokens initializes. Later calls
     * read the same cached Typography instance.
     */
    fun bodyMediumFont() = typeScale.bodyMedium.fontFamily
    fun bodyMediumSize() = typeScale.bodyMedium.fontSize
    fun bodyMediumWeight() = typeScale.bodyMedium.fontWeight
    fun bodyMediumLineHeight() = typeScale.bodyMedium.lineHeight
    fun bodyMediumLetterSpacing() = typeScale.bodyMedium.letterSpacing

    fun bodySmallFont() = typeScale.bodySmall.fontFamily
    fun bodySmallSize() = typeScale.bodySmall.fontSize
    fun bodySmallWeight() = typeScale.bodySmall.fontWeight
    fun bodySmallLineHeight() = typeScale.bodySmall.lineHeight
    fun bodySmallLetterSpacing() = typeScale.bodySmall.letterSpacing

    /**
     * The display styles still start from the bodyLarge base. Only these five fields come from
     * displayLarge.
     */
    fun displayLargeFont() = typeScale.displayLarge.fontFamily
    fun displayLargeSize() = typeScale.displayLarge.fontSize
    fun displayLargeWeight() = typeScale.displayLarge.fontWeight
    fun displayLargeLineHeight() = typeScale.displayLarge.lineHeight
    fun displayLargeLetterSpacing() = typeScale.displayLarge.letterSpacing

    fun displayMediumFont() = typeScale.displayMedium.fontFamily
    fun displayMediumSize() = typeScale.displayMedium.fontSize
    fun displayMediumWeight() = typeScale.displayMedium.fontWeight
    fun displayMediumLineHeight() = typeScale.displayMedium.lineHeight
    fun displayMediumLetterSpacing() = typeScale.displayMedium.letterSpacing

    fun displaySmallFont() = typeScale.displaySmall.fontFamily
    fun displaySmallSize() = typeScale.displaySmall.fontSize
    fun displaySmallWeight() = typeScale.displaySmall.fontWeight
    fun displaySmallLineHeight() = typeScale.displaySmall.lineHeight
    fun displaySmallLetterSpacing() = typeScale.displaySmall.letterSpacing

    fun headlineLargeFont() = typeScale.headlineLarge.fontFamily
    fun headlineLargeSize() = typeScale.headlineLarge.fontSize
    fun headlineLargeWeight() = typeScale.headlineLarge.fontWeight
    fun headlineLargeLineHeight() = typeScale.headlineLarge.lineHeight
    fun headlineLargeLetterSpacing() = typeScale.headlineLarge.letterSpacing

    fun headlineMediumFont() = typeScale.headlineMedium.fontFamily
    fun headlineMediumSize() = typeScale.headlineMedium.fontSize
    fun headlineMediumWeight() = typeScale.headlineMedium.fontWeight
    fun headlineMediumLineHeight() = typeScale.headlineMedium.lineHeight
    fun headlineMediumLetterSpacing() = typeScale.headlineMedium.letterSpacing

    fun headlineSmallFont() = typeScale.headlineSmall.fontFamily
    fun headlineSmallSize() = typeScale.headlineSmall.fontSize
    fun headlineSmallWeight() = typeScale.headlineSmall.fontWeight
    fun headlineSmallLineHeight() = typeScale.headlineSmall.lineHeight
    fun headlineSmallLetterSpacing() = typeScale.headlineSmall.letterSpacing

    /**
     * The label getters follow the same pattern. A misspelt style here is caught only as a compile
     * error in TypographyTokens, because each name must match a Typography property.
     */
    fun labelLargeFont() = typeScale.labelLarge.fontFamily
    fun labelLargeSize() = typeScale.labelLarge.fontSize
    fun labelLargeWeight() = typeScale.labelLarge.fontWeight
    fun labelLargeLineHeight() = typeScale.labelLarge.lineHeight
    fun labelLargeLetterSpacing() = typeScale.labelLarge.letterSpacing

    fun labelMediumFont() = typeScale.labelMedium.fontFamily
    fun labelMediumSize() = typeScale.labelMedium.fontSize
    fun labelMediumWeight() = typeScale.labelMedium.fontWeight
    fun labelMediumLineHeight() = typeScale.labelMedium.lineHeight
    fun labelMediumLetterSpacing() = typeScale.labelMedium.letterSpacing

    fun labelSmallFont() = typeScale.labelSmall.fontFamily
    fun labelSmallSize() = typeScale.labelSmall.fontSize
    fun labelSmallWeight() = typeScale.labelSmall.fontWeight
    fun labelSmallLineHeight() = typeScale.labelSmall.lineHeight
    fun labelSmallLetterSpacing() = typeScale.labelSmall.letterSpacing

    fun titleLargeFont() = typeScale.titleLarge.fontFamily
    fun titleLargeSize() = typeScale.titleLarge.fontSize
    fun titleLargeWeight() = typeScale.titleLarge.fontWeight
    fun titleLargeLineHeight() = typeScale.titleLarge.lineHeight
    fun titleLargeLetterSpacing() = typeScale.titleLarge.letterSpacing

    fun titleMediumFont() = typeScale.titleMedium.fontFamily
    fun titleMediumSize() = typeScale.titleMedium.fontSize
    fun titleMediumWeight() = typeScale.titleMedium.fontWeight
    fun titleMediumLineHeight() = typeScale.titleMedium.lineHeight
    fun titleMediumLetterSpacing() = typeScale.titleMedium.letterSpacing

    fun titleSmallFont() = typeScale.titleSmall.fontFamily
    fun titleSmallSize() = typeScale.titleSmall.fontSize
    fun titleSmallWeight() = typeScale.titleSmall.fontWeight
    fun titleSmallLineHeight() = typeScale.titleSmall.lineHeight
    /**
     * The last getter of the titleSmall group. A new style needs its own group of five here and a
     * matching property in TypographyTokens.
     */
    fun titleSmallLetterSpacing() = typeScale.titleSmall.letterSpacing
}
