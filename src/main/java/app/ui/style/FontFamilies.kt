/*
 * Builds two font families from bundled font resources, then a Material 3 type scale of 13 styles
 * on top of them. Each family maps three resource files to Normal, Medium and Bold. The scale uses
 * the primary family for its first four styles and the secondary family for the other nine. The
 * Typography object reads both families for its own styles, and ToggleStyles passes typeScale to
 * Z_2.a together with a color scheme. Because the styles are passed by position, only the first 13
 * parameter slots of Typography are filled, and any later slots keep their defaults.
 */
package app.ui.style

import androidx.compose.material3.Typography
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import com.bravevan.myapplication.R

/**
 * Properties initialize in declaration order when the object is first accessed, so both families
 * exist before typeScale, which reads them, is built.
 */
object FontFamilies {
    /**
     * Styles asking for Normal, Medium or Bold load the matching file; any other requested weight
     * is matched by Compose to the closest of these three faces.
     */
    val primaryFontFamily = FontFamily(
        listOf(
            Font(R.font.primary_regular, FontWeight.Normal),
            Font(R.font.primary_medium, FontWeight.Medium),
            Font(R.font.primary_bold, FontWeight.Bold)
        )
    )

    /**
     * Has the same three-weight layout as primaryFontFamily but uses the secondary resources; nine
     * of the thirteen scale styles and most styles in Typography use it.
     */
    val secondaryFontFamily = FontFamily(
        listOf(
            Font(R.font.secondary_regular, FontWeight.Normal),
            Font(R.font.secondary_medium, FontWeight.Medium),
            Font(R.font.secondary_bold, FontWeight.Bold)
        )
    )

    /**
     * This argument order is what Typography reads positionally, so reordering the entries reassigns
     * sizes to different slots.
     */
    val typeScale = Typography(
        TextStyle(
            fontFamily = primaryFontFamily,
            fontSize = 22.sp,
            fontWeight = FontWeight.Medium,
            letterSpacing = 0.sp
        ),
        TextStyle(
            fontFamily = primaryFontFamily,
            fontSize = 28.sp,
            fontWeight = FontWeight.Medium,
            letterSpacing = 0.sp
        ),
        TextStyle(
            fontFamily = primaryFontFamily,
            fontSize = 20.sp,
            fontWeight = FontWeight.Medium,
            letterSpacing = 0.sp
        ),
        TextStyle(
            fontFamily = primaryFontFamily,
            fontSize = 16.sp,
            fontWeight = FontWeight.Medium,
            letterSpacing = 0.sp
        ),
        TextStyle(
            fontFamily = secondaryFontFamily,
            fontSize = 26.sp,
            fontWeight = FontWeight.Medium,
            letterSpacing = 0.sp
        ),
        TextStyle(
            fontFamily = secondaryFontFamily,
            fontSize = 24.sp,
            fontWeight = FontWeight.Medium,
            letterSpacing = 0.sp
        ),
        TextStyle(
            fontFamily = secondaryFontFamily,
            fontSize = 22.sp,
            fontWeight = FontWeight.Medium,
            letterSpacing = 0.sp
        ),
        TextStyle(
            fontFamily = secondaryFontFamily,
            fontSize = 15.sp,
            fontWeight = FontWeight.Normal
        ),
        TextStyle(
            fontFamily = secondaryFontFamily,
            fontSize = 17.sp,
            fontWeight = FontWeight.Medium
        ),
        TextStyle(
            fontFamily = secondaryFontFamily,
            fontSize = 14.sp,
            fontWeight = FontWeight.Normal,
            letterSpacing = 0.sp
        ),
        TextStyle(
            fontFamily = secondaryFontFamily,
            fontSize = 15.sp,
            fontWeight = FontWeight.Medium
        ),
        TextStyle(
            fontFamily = secondaryFontFamily,
            fontSize = 12.sp,
            fontWeight = FontWeight.Normal
        ),
        TextStyle(
            fontFamily = secondaryFontFamily,
            fontSize = 10.sp,
            fontWeight = FontWeight.Normal
        )
    )
}
