/*
 * Declares a flat set of TextStyle constants, each pairing one of the two FontFamilies families
 * with a size, a weight and sometimes letter spacing or a color. Nothing is computed at call time:
 * every value is built once, in declaration order, when the object is first accessed, and the last
 * two entries are aliases of earlier ones. Letter spacing given in em scales with the font size,
 * so 0.016666668em is 0.5 sp at 30 sp but about 0.37 sp at 22 sp. Several public and private
 * entries have identical settings, so changing one does not change its look-alikes.
 */
package app.ui.style

import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.em
import androidx.compose.ui.unit.sp

object Typography {
    /**
     * Primary family at 18 sp; the private headingMedium has exactly the same settings.
     */
    val titleMedium = TextStyle(
        fontFamily = FontFamilies.primaryFontFamily,
        fontSize = 18.sp,
        fontWeight = FontWeight.Normal,
        fontStyle = FontStyle.Normal
    )

    /**
     * Uses the named weight constant FontWeight.Bold, as captionStrong and previewTitleBold do too.
     */
    val captionRegular = TextStyle(
        fontFamily = FontFamilies.secondaryFontFamily,
        fontSize = 16.sp,
        fontWeight = FontWeight.Bold
    )

    val captionStrong = TextStyle(
        fontFamily = FontFamilies.secondaryFontFamily,
        fontSize = 16.sp,
        fontWeight = FontWeight.Bold
    )

    val subtitleSmall = TextStyle(
        fontFamily = FontFamilies.secondaryFontFamily,
        fontSize = 18.sp,
        fontWeight = FontWeight.Normal
    )

    val subtitleRegular = TextStyle(
        fontFamily = FontFamilies.secondaryFontFamily,
        fontSize = 14.sp,
        fontWeight = FontWeight.Normal
    )

    val subtitleBold = TextStyle(
        fontFamily = FontFamilies.secondaryFontFamily,
        fontSize = 14.sp,
        fontWeight = FontWeight.Bold
    )

    // Built but not exposed
    private val sectionHeader = TextStyle(
        fontFamily = FontFamilies.secondaryFontFamily,
        fontSize = 14.sp,
        fontWeight = FontWeight.Normal,
        letterSpacing = 0.014285714f.em
    )

    /**
     * Normal weight at 14 sp in the secondary family, the same settings as subtitleRegular,
     * hintText and noteText.
     */
    val bodyBold = TextStyle(
        fontFamily = FontFamilies.secondaryFontFamily,
        fontSize = 14.sp,
        fontWeight = FontWeight.Normal
    )

    /**
     * 0.016666668em times 30 sp gives 0.5 sp of extra space between letters; headingXLarge has the
     * same settings.
     */
    val displaySlab = TextStyle(
        fontFamily = FontFamilies.primaryFontFamily,
        fontSize = 30.sp,
        fontWeight = FontWeight.Bold,
        letterSpacing = 0.016666668f.em
    )

    /**
     * Letter spacing is given in em here, while navLabel and buttonSpaced give it in sp.
     */
    val headingLarge = TextStyle(
        fontFamily = FontFamilies.secondaryFontFamily,
        fontSize = 22.sp,
        fontWeight = FontWeight.Bold,
        letterSpacing = 0.016666668f.em
    )

    /**
     * Private, so only code inside this object can read it; it has the same settings as
     * titleMedium.
     */
    private val headingMedium = TextStyle(
        fontFamily = FontFamilies.primaryFontFamily,
        fontSize = 18.sp,
        fontWeight = FontWeight.Normal,
        fontStyle = FontStyle.Normal
    )

    /**
     * Normal weight at 13 sp, like progressText; the public bold style at 13 sp is overlineText.
     */
    private val labelStrong = TextStyle(
        fontFamily = FontFamilies.secondaryFontFamily,
        fontSize = 13.sp,
        fontWeight = FontWeight.Normal
    )

    /**
     * Secondary family at 16 sp, Normal weight, the same settings as helperText, labelRegular,
     * matrixHint, matrixAlt and toggleLabel.
     */
    val labelCompact = TextStyle(
        fontFamily = FontFamilies.secondaryFontFamily,
        fontSize = 16.sp,
        fontWeight = FontWeight.Normal
    )

    val labelTiny = TextStyle(
        fontFamily = FontFamilies.secondaryFontFamily,
        fontSize = 12.sp,
        fontWeight = FontWeight.Normal
    )

    /**
     * Same settings as labelTiny; emphasisText differs from both only by its color.
     */
    val labelSmall = TextStyle(
        fontFamily = FontFamilies.secondaryFontFamily,
        fontSize = 12.sp,
        fontWeight = FontWeight.Normal
    )

    val buttonText = TextStyle(
        fontFamily = FontFamilies.primaryFontFamily,
        fontSize = 17.sp,
        fontWeight = FontWeight.Bold
    )

    val overlineText = TextStyle(
        fontFamily = FontFamilies.secondaryFontFamily,
        fontSize = 13.sp,
        fontWeight = FontWeight.Bold
    )

    val headingXLarge = TextStyle(
        fontFamily = FontFamilies.primaryFontFamily,
        fontSize = 30.sp,
        fontWeight = FontWeight.Bold,
        letterSpacing = 0.016666668f.em
    )

    /**
     * With bodyNarrow, bodyTall, bodyAlt and footnote, this forms a run of bold primary-family
     * styles at 24, 22, 20, 18 and 16 sp.
     */
    val bodyWide = TextStyle(
        fontFamily = FontFamilies.primaryFontFamily,
        fontSize = 24.sp,
        fontWeight = FontWeight.Bold
    )

    val bodyNarrow = TextStyle(
        fontFamily = FontFamilies.primaryFontFamily,
        fontSize = 22.sp,
        fontWeight = FontWeight.Bold
    )

    val bodyTall = TextStyle(
        fontFamily = FontFamilies.primaryFontFamily,
        fontSize = 20.sp,
        fontWeight = FontWeight.Bold
    )

    val bodyAlt = TextStyle(
        fontFamily = FontFamilies.primaryFontFamily,
        fontSize = 18.sp,
        fontWeight = FontWeight.Bold
    )

    val footnote = TextStyle(
        fontFamily = FontFamilies.primaryFontFamily,
        fontSize = 16.sp,
        fontWeight = FontWeight.Bold
    )

    /**
     * 0.013636365em at 22 sp comes to 0.3 sp.
     */
    private val displayLabel = TextStyle(
        fontFamily = FontFamilies.primaryFontFamily,
        fontSize = 22.sp,
        fontWeight = FontWeight.Bold,
        letterSpacing = 0.013636365f.em
    )

    private val hintText = TextStyle(
        fontFamily = FontFamilies.secondaryFontFamily,
        fontSize = 14.sp,
        fontWeight = FontWeight.Normal
    )

    /**
     * 0.041666668em at 12 sp gives 0.5 sp; chipText carries the same values.
     */
    private val tagText = TextStyle(
        fontFamily = FontFamilies.secondaryFontFamily,
        fontSize = 12.sp,
        fontWeight = FontWeight.Normal,
        letterSpacing = 0.041666668f.em
    )

    private val chipText = TextStyle(
        fontFamily = FontFamilies.secondaryFontFamily,
        fontSize = 12.sp,
        fontWeight = FontWeight.Normal,
        letterSpacing = 0.041666668f.em
    )

    /**
     * 0.015000001em times 20 sp is about 0.3 sp, the same absolute spacing as displayLabel.
     */
    private val brandLabel = TextStyle(
        fontFamily = FontFamilies.primaryFontFamily,
        fontSize = 20.sp,
        fontWeight = FontWeight.Bold,
        letterSpacing = 0.015000001f.em
    )

    private val noteText = TextStyle(
        fontFamily = FontFamilies.secondaryFontFamily,
        fontSize = 14.sp,
        fontWeight = FontWeight.Normal
    )

    /**
     * 0.020833334em at 12 sp is 0.25 sp.
     */
    private val captionSmall = TextStyle(
        fontFamily = FontFamilies.secondaryFontFamily,
        fontSize = 12.sp,
        fontWeight = FontWeight.Normal,
        letterSpacing = 0.020833334f.em
    )

    /**
     * Same settings as bodyTall.
     */
    val menuText = TextStyle(
        fontFamily = FontFamilies.primaryFontFamily,
        fontSize = 20.sp,
        fontWeight = FontWeight.Bold
    )

    private val dialogBodyAlt = TextStyle(
        fontFamily = FontFamilies.secondaryFontFamily,
        fontSize = 17.sp,
        fontWeight = FontWeight.Normal
    )

    private val dialogBodyWide = TextStyle(
        fontFamily = FontFamilies.secondaryFontFamily,
        fontSize = 15.sp,
        fontWeight = FontWeight.Normal
    )

    /**
     * Bold at 12 sp with 0.016666668em, which works out to 0.2 sp.
     */
    val dialogText = TextStyle(
        fontFamily = FontFamilies.secondaryFontFamily,
        fontSize = 12.sp,
        fontWeight = FontWeight.Bold,
        letterSpacing = 0.016666668f.em
    )

    private val matrixHint = TextStyle(
        fontFamily = FontFamilies.secondaryFontFamily,
        fontSize = 16.sp,
        fontWeight = FontWeight.Normal
    )

    private val matrixAlt = TextStyle(
        fontFamily = FontFamilies.secondaryFontFamily,
        fontSize = 16.sp,
        fontWeight = FontWeight.Normal
    )

    private val progressText = TextStyle(
        fontFamily = FontFamilies.secondaryFontFamily,
        fontSize = 13.sp,
        fontWeight = FontWeight.Normal
    )

    private val toggleLabel = TextStyle(
        fontFamily = FontFamilies.secondaryFontFamily,
        fontSize = 16.sp,
        fontWeight = FontWeight.Normal
    )

    /**
     * 0.05em at 10 sp is 0.5 sp; 10 sp is the smallest size in this object.
     */
    private val footer = TextStyle(
        fontFamily = FontFamilies.secondaryFontFamily,
        fontSize = 10.sp,
        fontWeight = FontWeight.Normal,
        letterSpacing = 0.05f.em
    )

    /**
     * 0.025em at 16 sp gives 0.4 sp.
     */
    private val appBarText = TextStyle(
        fontFamily = FontFamilies.secondaryFontFamily,
        fontSize = 16.sp,
        fontWeight = FontWeight.Normal,
        letterSpacing = 0.025f.em
    )

    /**
     * Spacing is given in sp, unlike the em values elsewhere.
     */
    private val navLabel = TextStyle(
        fontFamily = FontFamilies.secondaryFontFamily,
        fontSize = 12.sp,
        fontWeight = FontWeight.Bold,
        letterSpacing = 0.5.sp
    )

    /**
     * Also exposed as headline at the end of the object, so an edit here changes both.
     */
    val highlightText = TextStyle(
        fontFamily = FontFamilies.primaryFontFamily,
        fontSize = 22.sp,
        fontWeight = FontWeight.Bold
    )

    /**
     * Carries Colors.colorAmber inside the style, and reading it here initializes Colors first;
     * when another style with a specified color is merged onto this one, that color replaces
     * amber.
     */
    val emphasisText = TextStyle(
        color = Colors.colorAmber,
        fontFamily = FontFamilies.secondaryFontFamily,
        fontSize = 12.sp,
        fontWeight = FontWeight.Normal
    )

    private val labelRegular = TextStyle(
        fontFamily = FontFamilies.secondaryFontFamily,
        fontSize = 16.sp,
        fontWeight = FontWeight.Normal
    )

    /**
     * Uses the same color as emphasisText, one size up at 13 sp.
     */
    val emphasisAlt = TextStyle(
        color = Colors.colorAmber,
        fontFamily = FontFamilies.secondaryFontFamily,
        fontSize = 13.sp,
        fontWeight = FontWeight.Normal
    )

    /**
     * Read again by body at the end of the object.
     */
    val helperText = TextStyle(
        fontFamily = FontFamilies.secondaryFontFamily,
        fontSize = 16.sp,
        fontWeight = FontWeight.Normal
    )

    val labelBold = TextStyle(
        fontFamily = FontFamilies.secondaryFontFamily,
        fontSize = 16.sp,
        fontWeight = FontWeight.Bold
    )

    val previewTitle = TextStyle(
        fontFamily = FontFamilies.primaryFontFamily,
        fontSize = 26.sp,
        fontWeight = FontWeight.Bold
    )

    /**
     * Same size and weight as previewTitle.
     */
    val previewTitleBold = TextStyle(
        fontFamily = FontFamilies.primaryFontFamily,
        fontSize = 26.sp,
        fontWeight = FontWeight.Bold
    )

    val previewArrow = TextStyle(
        fontFamily = FontFamilies.secondaryFontFamily,
        fontSize = 14.sp,
        fontWeight = FontWeight.Bold
    )

    val emojiLarge = TextStyle(
        fontFamily = FontFamilies.primaryFontFamily,
        fontSize = 28.sp,
        fontWeight = FontWeight.Bold
    )

    /**
     * Sets fontStyle and spacing together; titleMedium and headingMedium set only the
     * style.
     */
    val buttonSpaced = TextStyle(
        fontFamily = FontFamilies.secondaryFontFamily,
        fontSize = 12.sp,
        fontWeight = FontWeight.Normal,
        fontStyle = FontStyle.Normal,
        letterSpacing = 0.2.sp
    )

    /**
     * Normal weight at 15 sp, the same settings as the private dialogBodyWide.
     */
    val menuList = TextStyle(
        fontFamily = FontFamilies.secondaryFontFamily,
        fontSize = 15.sp,
        fontWeight = FontWeight.Normal
    )

    /** The paywall card's title and text. */
    val headline = highlightText
    /**
     * Points at the same TextStyle instance as helperText rather than a copy, and relies on
     * helperText being declared earlier: object properties initialize top to bottom, so moving
     * this line above helperText would leave body null at run time.
     */
    val body = helperText
}
