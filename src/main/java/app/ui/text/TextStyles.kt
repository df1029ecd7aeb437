package app.ui.text

/**
 * Each style starts from DefaultTextStyle.baseStyle() and overrides only font family, size,
 * weight, line height and letter spacing, so every other attribute comes from the base style. All
 * fifteen values are built once, when TextStyles is first accessed. Later changes in what
 * TextDefaults returns do not reach these properties.
 */
object TextStyles {
    /**
     * Styles 01 to 15 differ only in which numbered TextDefaults getters they read. A new style
     * needs the same five getters, all with the number in its property name. Mixing numbers gives
     * a style with, for example, one style's size and another's line height.
     */
    val textStyle01 = DefaultTextStyle.baseStyle().copy(fontFamily = TextDefaults.style01Font(), fontSize = TextDefaults.style01Size(), fontWeight = TextDefaults.style01Weight(), lineHeight =  TextDefaults.style01LineHeight(), letterSpacing = TextDefaults.style01LetterSpacing())
    val textStyle02 = DefaultTextStyle.baseStyle().copy(fontFamily = TextDefaults.style02Font(), fontSize = TextDefaults.style02Size(), fontWeight = TextDefaults.style02Weight(), lineHeight =  TextDefaults.style02LineHeight(), letterSpacing = TextDefaults.style02LetterSpacing())
    val textStyle03 = DefaultTextStyle.baseStyle().copy(fontFamily = TextDefaults.style03Font(), fontSize = TextDefaults.style03Size(), fontWeight = TextDefaults.style03Weight(), lineHeight =  TextDefaults.style03LineHeight(), letterSpacing = TextDefaults.style03LetterSpacing())
    val textStyle04 = DefaultTextStyle.baseStyle().copy(fontFamily = TextDefaults.style04Font(), fontSize = TextDefaults.style04Size(), fontWeight = TextDefaults.style04Weight(), lineHeight =  TextDefaults.style04LineHeight(), letterSpacing = TextDefaults.style04LetterSpacing())
    val textStyle05 = DefaultTextStyle.baseStyle().copy(fontFamily = TextDefaults.style05Font(), fontSize = TextDefaults.style05Size(), fontWeight = TextDefaults.style05Weight(), lineHeight =  TextDefaults.style05LineHeight(), letterSpacing = TextDefaults.style05LetterSpacing())
    val textStyle06 = DefaultTextStyle.baseStyle().copy(fontFamily = TextDefaults.style06Font(), fontSize = TextDefaults.style06Size(), fontWeight = TextDefaults.style06Weight(), lineHeight =  TextDefaults.style06LineHeight(), letterSpacing = TextDefaults.style06LetterSpacing())
    val textStyle07 = DefaultTextStyle.baseStyle().copy(fontFamily = TextDefaults.style07Font(), fontSize = TextDefaults.style07Size(), fontWeight = TextDefaults.style07Weight(), lineHeight =  TextDefaults.style07LineHeight(), letterSpacing = TextDefaults.style07LetterSpacing())
    val textStyle08 = DefaultTextStyle.baseStyle().copy(fontFamily = TextDefaults.style08Font(), fontSize = TextDefaults.style08Size(), fontWeight = TextDefaults.style08Weight(), lineHeight =  TextDefaults.style08LineHeight(), letterSpacing = TextDefaults.style08LetterSpacing())
    val textStyle09 = DefaultTextStyle.baseStyle().copy(fontFamily = TextDefaults.style09Font(), fontSize = TextDefaults.style09Size(), fontWeight = TextDefaults.style09Weight(), lineHeight =  TextDefaults.style09LineHeight(), letterSpacing = TextDefaults.style09LetterSpacing())
    val textStyle10 = DefaultTextStyle.baseStyle().copy(fontFamily = TextDefaults.style10Font(), fontSize = TextDefaults.style10Size(), fontWeight = TextDefaults.style10Weight(), lineHeight =  TextDefaults.style10LineHeight(), letterSpacing = TextDefaults.style10LetterSpacing())
    val textStyle11 = DefaultTextStyle.baseStyle().copy(fontFamily = TextDefaults.style11Font(), fontSize = TextDefaults.style11Size(), fontWeight = TextDefaults.style11Weight(), lineHeight =  TextDefaults.style11LineHeight(), letterSpacing = TextDefaults.style11LetterSpacing())
    val textStyle12 = DefaultTextStyle.baseStyle().copy(fontFamily = TextDefaults.style12Font(), fontSize = TextDefaults.style12Size(), fontWeight = TextDefaults.style12Weight(), lineHeight =  TextDefaults.style12LineHeight(), letterSpacing = TextDefaults.style12LetterSpacing())
    val textStyle13 = DefaultTextStyle.baseStyle().copy(fontFamily = TextDefaults.style13Font(), fontSize = TextDefaults.style13Size(), fontWeight = TextDefaults.style13Weight(), lineHeight =  TextDefaults.style13LineHeight(), letterSpacing = TextDefaults.style13LetterSpacing())
    val textStyle14 = DefaultTextStyle.baseStyle().copy(fontFamily = TextDefaults.style14Font(), fontSize = TextDefaults.style14Size(), fontWeight = TextDefaults.style14Weight(), lineHeight =  TextDefaults.style14LineHeight(), letterSpacing = TextDefaults.style14LetterSpacing())
    val textStyle15 = DefaultTextStyle.baseStyle().copy(fontFamily = TextDefaults.style15Font(), fontSize = TextDefaults.style15Size(), fontWeight = TextDefaults.style15Weight(), lineHeight =  TextDefaults.style15LineHeight(), letterSpacing = TextDefaults.style15LetterSpacing())
}
