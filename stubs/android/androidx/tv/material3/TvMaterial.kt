// Stand-in for androidx.tv:tv-material (not served by the registry): hands on to Compose material3 and foundation,
// with only the members the app's TV screens use. Defaults take the dark scheme, like tv-material's theme.
package androidx.tv.material3

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.focusGroup
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsFocusedAsState
import androidx.compose.foundation.interaction.collectIsPressedAsState
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.RadioButtonColors
import androidx.compose.material3.darkColorScheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp

@RequiresOptIn(level = RequiresOptIn.Level.WARNING)
@Retention(AnnotationRetention.BINARY)
annotation class ExperimentalTvMaterial3Api

private val Dark = darkColorScheme()

val LocalContentColor = androidx.compose.material3.LocalContentColor

@Composable
fun ProvideTextStyle(value: TextStyle, content: @Composable () -> Unit) =
    androidx.compose.material3.ProvideTextStyle(value, content)

/**
 * Reads Compose material3's theme. tv-material's MaterialTheme has its own colour scheme type and
 * theme, which this stub does not provide.
 */
object MaterialTheme {
    val colorScheme @Composable @ReadOnlyComposable get() = androidx.compose.material3.MaterialTheme.colorScheme
    val typography @Composable @ReadOnlyComposable get() = androidx.compose.material3.MaterialTheme.typography
    val shapes @Composable @ReadOnlyComposable get() = androidx.compose.material3.MaterialTheme.shapes
}

@Composable
fun Text(
    text: String,
    modifier: Modifier = Modifier,
    color: Color = Color.Unspecified,
    textAlign: TextAlign? = null,
    overflow: TextOverflow = TextOverflow.Clip,
    maxLines: Int = Int.MAX_VALUE,
    style: TextStyle = androidx.compose.material3.LocalTextStyle.current,
) = androidx.compose.material3.Text(
    text, modifier, color, textAlign = textAlign, overflow = overflow, maxLines = maxLines, style = style
)

@Composable
fun Icon(painter: Painter, contentDescription: String?, modifier: Modifier = Modifier, tint: Color = LocalContentColor.current) =
    androidx.compose.material3.Icon(painter, contentDescription, modifier, tint)

@Composable
fun Icon(imageVector: ImageVector, contentDescription: String?, modifier: Modifier = Modifier, tint: Color = LocalContentColor.current) =
    androidx.compose.material3.Icon(imageVector, contentDescription, modifier, tint)

@Composable
fun IconButton(onClick: () -> Unit, modifier: Modifier = Modifier, content: @Composable () -> Unit) =
    androidx.compose.material3.IconButton(onClick, modifier, content = content)

@Composable
fun Checkbox(checked: Boolean, onCheckedChange: ((Boolean) -> Unit)?, modifier: Modifier = Modifier) =
    androidx.compose.material3.Checkbox(checked, onCheckedChange, modifier)

@Composable
fun RadioButton(
    selected: Boolean,
    onClick: (() -> Unit)?,
    modifier: Modifier = Modifier,
    colors: RadioButtonColors = RadioButtonDefaults.colors(),
) = androidx.compose.material3.RadioButton(selected, onClick, modifier, colors = colors)

object RadioButtonDefaults {
    @Composable
    fun colors(selectedColor: Color = Color.Unspecified, unselectedColor: Color = Color.Unspecified) =
        androidx.compose.material3.RadioButtonDefaults.colors(selectedColor = selectedColor, unselectedColor = unselectedColor)
}

class ButtonColors(
    val containerColor: Color, val contentColor: Color,
    val focusedContainerColor: Color, val focusedContentColor: Color,
    val pressedContainerColor: Color, val pressedContentColor: Color,
    val disabledContainerColor: Color, val disabledContentColor: Color,
)

object ButtonDefaults {
    /**
     * Not composable here: the defaults come from a fixed dark scheme, while tv-material's
     * colors() reads the current theme.
     */
    fun colors(
        containerColor: Color = Dark.onSurface.copy(alpha = 0.8f),
        contentColor: Color = Dark.surface,
        focusedContainerColor: Color = Dark.onSurface,
        focusedContentColor: Color = Dark.inverseOnSurface,
        pressedContainerColor: Color = focusedContainerColor,
        pressedContentColor: Color = focusedContentColor,
        disabledContainerColor: Color = Dark.surfaceVariant.copy(alpha = 0.4f),
        disabledContentColor: Color = contentColor,
    ) = ButtonColors(
        containerColor, contentColor, focusedContainerColor, focusedContentColor,
        pressedContainerColor, pressedContentColor, disabledContainerColor, disabledContentColor
    )
}

/** A material3 Button whose colours follow focus and press, as tv-material's does. */
@Composable
fun Button(
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    colors: ButtonColors = ButtonDefaults.colors(),
    content: @Composable RowScope.() -> Unit,
) {
    val interactionSource = remember { MutableInteractionSource() }
    val focused by interactionSource.collectIsFocusedAsState()
    val pressed by interactionSource.collectIsPressedAsState()
    // Only the colours follow focus and press. tv-material's Button also scales and can glow on
    // focus, which this one does not.
    androidx.compose.material3.Button(
        onClick = onClick,
        modifier = modifier,
        enabled = enabled,
        colors = androidx.compose.material3.ButtonDefaults.buttonColors(
            containerColor = when { pressed -> colors.pressedContainerColor; focused -> colors.focusedContainerColor; else -> colors.containerColor },
            contentColor = when { pressed -> colors.pressedContentColor; focused -> colors.focusedContentColor; else -> colors.contentColor },
            disabledContainerColor = colors.disabledContainerColor,
            disabledContentColor = colors.disabledContentColor,
        ),
        interactionSource = interactionSource,
        content = content,
    )
}

/**
 * Carries only the stroke. tv-material's Border also has an inset and a shape.
 */
class Border(val border: BorderStroke)

class CardBorder(val border: Border?, val focusedBorder: Border)

class CardColors(val containerColor: Color, val contentColor: Color, val focusedContainerColor: Color, val focusedContentColor: Color)

object CardDefaults {
    /**
     * As with ButtonDefaults, these defaults use the fixed dark scheme rather than the current
     * theme.
     */
    fun colors(
        containerColor: Color = Dark.surfaceVariant,
        contentColor: Color = Dark.onSurfaceVariant,
        focusedContainerColor: Color = containerColor,
        focusedContentColor: Color = contentColor,
    ) = CardColors(containerColor, contentColor, focusedContainerColor, focusedContentColor)

    fun border(border: Border? = null, focusedBorder: Border = Border(BorderStroke(3.dp, Dark.outline))) =
        CardBorder(border, focusedBorder)
}

/** A clickable, focusable material3 Card that takes its focused colours and border while it has focus. */
@Composable
fun Card(
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    colors: CardColors = CardDefaults.colors(),
    border: CardBorder = CardDefaults.border(),
    content: @Composable ColumnScope.() -> Unit,
) {
    val interactionSource = remember { MutableInteractionSource() }
    val focused by interactionSource.collectIsFocusedAsState()
    // The shape is fixed at 8 dp corners, and focus changes only the colours and border.
    // tv-material's Card takes a shape parameter and scales on focus.
    androidx.compose.material3.Card(
        onClick = onClick,
        modifier = modifier,
        shape = RoundedCornerShape(8.dp),
        colors = androidx.compose.material3.CardDefaults.cardColors(
            containerColor = if (focused) colors.focusedContainerColor else colors.containerColor,
            contentColor = if (focused) colors.focusedContentColor else colors.contentColor,
        ),
        border = if (focused) border.focusedBorder.border else border.border?.border,
        interactionSource = interactionSource,
        content = content,
    )
}

enum class DrawerValue { Closed, Open }

interface NavigationDrawerScope {
    /** True while focus is inside the drawer, that is while it is open. */
    val hasFocus: Boolean
}

/**
 * The drawer content (open while it holds focus, closed otherwise) in a Row before the content; the drawer is as wide
 * as its widest child, as tv-material's sheet follows its items' widths.
 */
@Composable
fun NavigationDrawer(
    drawerContent: @Composable NavigationDrawerScope.(DrawerValue) -> Unit,
    modifier: Modifier = Modifier,
    content: @Composable () -> Unit,
) {
    // The open state lives only here and follows focus. tv-material's NavigationDrawer also takes
    // a drawerState that callers can read or set.
    var open by remember { mutableStateOf(false) }
    Row(modifier) {
        Box(Modifier.fillMaxHeight().width(IntrinsicSize.Max).onFocusChanged { open = it.hasFocus }.focusGroup()) {
            val scope = object : NavigationDrawerScope {
                override val hasFocus = open
            }
            scope.drawerContent(if (open) DrawerValue.Open else DrawerValue.Closed)
        }
        Box(Modifier.weight(1f)) { content() }
    }
}

class NavigationDrawerItemShape(val shape: Shape)

object NavigationDrawerItemDefaults {
    fun shape(shape: Shape = CircleShape) = NavigationDrawerItemShape(shape)
}

/**
 * A focusable, clickable row: the leading content, then the content while the drawer is open; 56 dp wide closed and
 * 256 dp open, as tv-material's items.
 */
@Composable
fun NavigationDrawerScope.NavigationDrawerItem(
    selected: Boolean,
    onClick: () -> Unit,
    leadingContent: @Composable () -> Unit,
    modifier: Modifier = Modifier,
    shape: NavigationDrawerItemShape = NavigationDrawerItemDefaults.shape(),
    content: @Composable () -> Unit,
) {
    val interactionSource = remember { MutableInteractionSource() }
    val focused by interactionSource.collectIsFocusedAsState()
    // The colours come from the fixed dark scheme. tv-material's item takes a colors parameter
    // instead.
    val background = when {
        focused -> Dark.primaryContainer
        selected -> Dark.secondaryContainer
        else -> Color.Transparent
    }
    Row(
        modifier
            .width(if (hasFocus) 256.dp else 56.dp)
            .background(background, shape.shape)
            .clickable(interactionSource = interactionSource, indication = null, onClick = onClick)
            .padding(8.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Box(Modifier.size(40.dp), contentAlignment = Alignment.Center) { leadingContent() }
        if (hasFocus) Box(Modifier.padding(start = 8.dp)) { content() }
    }
}
