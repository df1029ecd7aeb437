package app.ui.text

import androidx.compose.material3.Typography
import androidx.compose.ui.text.TextStyle

// material3 keeps its base text style and its type-scale tokens internal; its public Typography holds
// the fifteen styles built from them. Numbers 01 to 15 follow the tokens' order: body, display,
// headline, label, title, each large, medium, small.
private val typeScale = Typography()

internal object DefaultTextStyle {
    // Each of material3's styles is its base style with the five fields that every TextStyles entry
    // sets again, so any one of them serves as the base.
    fun baseStyle(): TextStyle = typeScale.bodyLarge
}

internal object TextDefaults {
    fun style01Font() = typeScale.bodyLarge.fontFamily
    fun style01Size() = typeScale.bodyLarge.fontSize
    fun style01Weight() = typeScale.bodyLarge.fontWeight
    fun style01LineHeight() = typeScale.bodyLarge.lineHeight
    fun style01LetterSpacing() = typeScale.bodyLarge.letterSpacing

    fun style02Font() = typeScale.bodyMedium.fontFamily
    fun style02Size() = typeScale.bodyMedium.fontSize
    fun style02Weight() = typeScale.bodyMedium.fontWeight
    fun style02LineHeight() = typeScale.bodyMedium.lineHeight
    fun style02LetterSpacing() = typeScale.bodyMedium.letterSpacing

    fun style03Font() = typeScale.bodySmall.fontFamily
    fun style03Size() = typeScale.bodySmall.fontSize
    fun style03Weight() = typeScale.bodySmall.fontWeight
    fun style03LineHeight() = typeScale.bodySmall.lineHeight
    fun style03LetterSpacing() = typeScale.bodySmall.letterSpacing

    fun style04Font() = typeScale.displayLarge.fontFamily
    fun style04Size() = typeScale.displayLarge.fontSize
    fun style04Weight() = typeScale.displayLarge.fontWeight
    fun style04LineHeight() = typeScale.displayLarge.lineHeight
    fun style04LetterSpacing() = typeScale.displayLarge.letterSpacing

    fun style05Font() = typeScale.displayMedium.fontFamily
    fun style05Size() = typeScale.displayMedium.fontSize
    fun style05Weight() = typeScale.displayMedium.fontWeight
    fun style05LineHeight() = typeScale.displayMedium.lineHeight
    fun style05LetterSpacing() = typeScale.displayMedium.letterSpacing

    fun style06Font() = typeScale.displaySmall.fontFamily
    fun style06Size() = typeScale.displaySmall.fontSize
    fun style06Weight() = typeScale.displaySmall.fontWeight
    fun style06LineHeight() = typeScale.displaySmall.lineHeight
    fun style06LetterSpacing() = typeScale.displaySmall.letterSpacing

    fun style07Font() = typeScale.headlineLarge.fontFamily
    fun style07Size() = typeScale.headlineLarge.fontSize
    fun style07Weight() = typeScale.headlineLarge.fontWeight
    fun style07LineHeight() = typeScale.headlineLarge.lineHeight
    fun style07LetterSpacing() = typeScale.headlineLarge.letterSpacing

    fun style08Font() = typeScale.headlineMedium.fontFamily
    fun style08Size() = typeScale.headlineMedium.fontSize
    fun style08Weight() = typeScale.headlineMedium.fontWeight
    fun style08LineHeight() = typeScale.headlineMedium.lineHeight
    fun style08LetterSpacing() = typeScale.headlineMedium.letterSpacing

    fun style09Font() = typeScale.headlineSmall.fontFamily
    fun style09Size() = typeScale.headlineSmall.fontSize
    fun style09Weight() = typeScale.headlineSmall.fontWeight
    fun style09LineHeight() = typeScale.headlineSmall.lineHeight
    fun style09LetterSpacing() = typeScale.headlineSmall.letterSpacing

    fun style10Font() = typeScale.labelLarge.fontFamily
    fun style10Size() = typeScale.labelLarge.fontSize
    fun style10Weight() = typeScale.labelLarge.fontWeight
    fun style10LineHeight() = typeScale.labelLarge.lineHeight
    fun style10LetterSpacing() = typeScale.labelLarge.letterSpacing

    fun style11Font() = typeScale.labelMedium.fontFamily
    fun style11Size() = typeScale.labelMedium.fontSize
    fun style11Weight() = typeScale.labelMedium.fontWeight
    fun style11LineHeight() = typeScale.labelMedium.lineHeight
    fun style11LetterSpacing() = typeScale.labelMedium.letterSpacing

    fun style12Font() = typeScale.labelSmall.fontFamily
    fun style12Size() = typeScale.labelSmall.fontSize
    fun style12Weight() = typeScale.labelSmall.fontWeight
    fun style12LineHeight() = typeScale.labelSmall.lineHeight
    fun style12LetterSpacing() = typeScale.labelSmall.letterSpacing

    fun style13Font() = typeScale.titleLarge.fontFamily
    fun style13Size() = typeScale.titleLarge.fontSize
    fun style13Weight() = typeScale.titleLarge.fontWeight
    fun style13LineHeight() = typeScale.titleLarge.lineHeight
    fun style13LetterSpacing() = typeScale.titleLarge.letterSpacing

    fun style14Font() = typeScale.titleMedium.fontFamily
    fun style14Size() = typeScale.titleMedium.fontSize
    fun style14Weight() = typeScale.titleMedium.fontWeight
    fun style14LineHeight() = typeScale.titleMedium.lineHeight
    fun style14LetterSpacing() = typeScale.titleMedium.letterSpacing

    fun style15Font() = typeScale.titleSmall.fontFamily
    fun style15Size() = typeScale.titleSmall.fontSize
    fun style15Weight() = typeScale.titleSmall.fontWeight
    fun style15LineHeight() = typeScale.titleSmall.lineHeight
    fun style15LetterSpacing() = typeScale.titleSmall.letterSpacing
}
