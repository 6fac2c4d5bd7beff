package app.ui.style

import k1.J_2
import o1.C_2
import o1.x_2

/**
 * Shared text styles. Several entries carry identical settings, so each name can be restyled on
 * its own without affecting the others.
 */
object Typography {
    /**
     * This matches headingMedium field for field; changing one does not change the other.
     */
    val titleMedium = J_2(
        fontFamily = FontFamilies.primaryFontFamily,
        fontSize = E9.b.k(18),
        fontWeight = C_2.a_2.a(),
        fontStyle = x_2(0)
    )

    /**
     * Uses the named weight constant C_2.Y rather than a C_2.a_2 call, as captionStrong and
     * previewTitleBold do too.
     */
    val captionRegular = J_2(
        fontFamily = FontFamilies.secondaryFontFamily,
        fontSize = E9.b.k(16),
        fontWeight = C_2.Y
    )

    /**
     * Same settings as captionRegular, so the two names currently render alike.
     */
    val captionStrong = J_2(
        fontFamily = FontFamilies.secondaryFontFamily,
        fontSize = E9.b.k(16),
        fontWeight = C_2.Y
    )

    val subtitleSmall = J_2(
        fontFamily = FontFamilies.secondaryFontFamily,
        fontSize = E9.b.k(18),
        fontWeight = C_2.a_2.a()
    )

    val subtitleRegular = J_2(
        fontFamily = FontFamilies.secondaryFontFamily,
        fontSize = E9.b.k(14),
        fontWeight = C_2.a_2.a()
    )

    val subtitleBold = J_2(
        fontFamily = FontFamilies.secondaryFontFamily,
        fontSize = E9.b.k(14),
        fontWeight = C_2.a_2.b()
    )

    // Built but not exposed
    private val sectionHeader = J_2(
        fontFamily = FontFamilies.secondaryFontFamily,
        fontSize = E9.b.k(14),
        fontWeight = C_2.a_2.a(),
        letterSpacing = E9.b.h(0.014285714f)
    )

    /**
     * Same settings as subtitleRegular and hintText; keep them in step only if they should look
     * the same.
     */
    val bodyBold = J_2(
        fontFamily = FontFamilies.secondaryFontFamily,
        fontSize = E9.b.k(14),
        fontWeight = C_2.a_2.a()
    )

    /**
     * Same settings as headingXLarge.
     */
    val displaySlab = J_2(
        fontFamily = FontFamilies.primaryFontFamily,
        fontSize = E9.b.k(30),
        fontWeight = C_2.a_2.b(),
        letterSpacing = E9.b.h(0.016666668f)
    )

    /**
     * Letter spacing goes through E9.b.h here, while navLabel and buttonSpaced use E9.b.j with a
     * double; the two forms are not interchangeable by the shown code.
     */
    val headingLarge = J_2(
        fontFamily = FontFamilies.secondaryFontFamily,
        fontSize = E9.b.k(22),
        fontWeight = C_2.a_2.b(),
        letterSpacing = E9.b.h(0.016666668f)
    )

    /**
     * Private and not read anywhere in this object.
     */
    private val headingMedium = J_2(
        fontFamily = FontFamilies.primaryFontFamily,
        fontSize = E9.b.k(18),
        fontWeight = C_2.a_2.a(),
        fontStyle = x_2(0)
    )

    private val labelStrong = J_2(
        fontFamily = FontFamilies.secondaryFontFamily,
        fontSize = E9.b.k(13),
        fontWeight = C_2.a_2.a()
    )

    val labelCompact = J_2(
        fontFamily = FontFamilies.secondaryFontFamily,
        fontSize = E9.b.k(16),
        fontWeight = C_2.a_2.a()
    )

    /**
     * labelTiny and labelSmall are identical at size 12.
     */
    val labelTiny = J_2(
        fontFamily = FontFamilies.secondaryFontFamily,
        fontSize = E9.b.k(12),
        fontWeight = C_2.a_2.a()
    )

    val labelSmall = J_2(
        fontFamily = FontFamilies.secondaryFontFamily,
        fontSize = E9.b.k(12),
        fontWeight = C_2.a_2.a()
    )

    val buttonText = J_2(
        fontFamily = FontFamilies.primaryFontFamily,
        fontSize = E9.b.k(17),
        fontWeight = C_2.a_2.b()
    )

    val overlineText = J_2(
        fontFamily = FontFamilies.secondaryFontFamily,
        fontSize = E9.b.k(13),
        fontWeight = C_2.a_2.b()
    )

    val headingXLarge = J_2(
        fontFamily = FontFamilies.primaryFontFamily,
        fontSize = E9.b.k(30),
        fontWeight = C_2.a_2.b(),
        letterSpacing = E9.b.h(0.016666668f)
    )

    val bodyWide = J_2(
        fontFamily = FontFamilies.primaryFontFamily,
        fontSize = E9.b.k(24),
        fontWeight = C_2.a_2.b()
    )

    val bodyNarrow = J_2(
        fontFamily = FontFamilies.primaryFontFamily,
        fontSize = E9.b.k(22),
        fontWeight = C_2.a_2.b()
    )

    val bodyTall = J_2(
        fontFamily = FontFamilies.primaryFontFamily,
        fontSize = E9.b.k(20),
        fontWeight = C_2.a_2.b()
    )

    val bodyAlt = J_2(
        fontFamily = FontFamilies.primaryFontFamily,
        fontSize = E9.b.k(18),
        fontWeight = C_2.a_2.b()
    )

    val footnote = J_2(
        fontFamily = FontFamilies.primaryFontFamily,
        fontSize = E9.b.k(16),
        fontWeight = C_2.a_2.b()
    )

    private val displayLabel = J_2(
        fontFamily = FontFamilies.primaryFontFamily,
        fontSize = E9.b.k(22),
        fontWeight = C_2.a_2.b(),
        letterSpacing = E9.b.h(0.013636365f)
    )

    private val hintText = J_2(
        fontFamily = FontFamilies.secondaryFontFamily,
        fontSize = E9.b.k(14),
        fontWeight = C_2.a_2.a()
    )

    /**
     * tagText and chipText share size, weight and spacing.
     */
    private val tagText = J_2(
        fontFamily = FontFamilies.secondaryFontFamily,
        fontSize = E9.b.k(12),
        fontWeight = C_2.a_2.a(),
        letterSpacing = E9.b.h(0.041666668f)
    )

    private val chipText = J_2(
        fontFamily = FontFamilies.secondaryFontFamily,
        fontSize = E9.b.k(12),
        fontWeight = C_2.a_2.a(),
        letterSpacing = E9.b.h(0.041666668f)
    )

    private val brandLabel = J_2(
        fontFamily = FontFamilies.primaryFontFamily,
        fontSize = E9.b.k(20),
        fontWeight = C_2.a_2.b(),
        letterSpacing = E9.b.h(0.015000001f)
    )

    private val noteText = J_2(
        fontFamily = FontFamilies.secondaryFontFamily,
        fontSize = E9.b.k(14),
        fontWeight = C_2.a_2.a()
    )

    private val captionSmall = J_2(
        fontFamily = FontFamilies.secondaryFontFamily,
        fontSize = E9.b.k(12),
        fontWeight = C_2.a_2.a(),
        letterSpacing = E9.b.h(0.020833334f)
    )

    val menuText = J_2(
        fontFamily = FontFamilies.primaryFontFamily,
        fontSize = E9.b.k(20),
        fontWeight = C_2.a_2.b()
    )

    private val dialogBodyAlt = J_2(
        fontFamily = FontFamilies.secondaryFontFamily,
        fontSize = E9.b.k(17),
        fontWeight = C_2.a_2.a()
    )

    private val dialogBodyWide = J_2(
        fontFamily = FontFamilies.secondaryFontFamily,
        fontSize = E9.b.k(15),
        fontWeight = C_2.a_2.a()
    )

    /**
     * The only secondary-family style at size 12 that uses the b() weight together with letter
     * spacing.
     */
    val dialogText = J_2(
        fontFamily = FontFamilies.secondaryFontFamily,
        fontSize = E9.b.k(12),
        fontWeight = C_2.a_2.b(),
        letterSpacing = E9.b.h(0.016666668f)
    )

    private val matrixHint = J_2(
        fontFamily = FontFamilies.secondaryFontFamily,
        fontSize = E9.b.k(16),
        fontWeight = C_2.a_2.a()
    )

    private val matrixAlt = J_2(
        fontFamily = FontFamilies.secondaryFontFamily,
        fontSize = E9.b.k(16),
        fontWeight = C_2.a_2.a()
    )

    private val progressText = J_2(
        fontFamily = FontFamilies.secondaryFontFamily,
        fontSize = E9.b.k(13),
        fontWeight = C_2.a_2.a()
    )

    private val toggleLabel = J_2(
        fontFamily = FontFamilies.secondaryFontFamily,
        fontSize = E9.b.k(16),
        fontWeight = C_2.a_2.a()
    )

    private val footer = J_2(
        fontFamily = FontFamilies.secondaryFontFamily,
        fontSize = E9.b.k(10),
        fontWeight = C_2.a_2.a(),
        letterSpacing = E9.b.h(0.05f)
    )

    private val appBarText = J_2(
        fontFamily = FontFamilies.secondaryFontFamily,
        fontSize = E9.b.k(16),
        fontWeight = C_2.a_2.a(),
        letterSpacing = E9.b.h(0.025f)
    )

    /**
     * Spacing is given as a double through E9.b.j, unlike the float values passed to E9.b.h
     * elsewhere.
     */
    private val navLabel = J_2(
        fontFamily = FontFamilies.secondaryFontFamily,
        fontSize = E9.b.k(12),
        fontWeight = C_2.a_2.b(),
        letterSpacing = E9.b.j(0.5)
    )

    val highlightText = J_2(
        fontFamily = FontFamilies.primaryFontFamily,
        fontSize = E9.b.k(22),
        fontWeight = C_2.a_2.b()
    )

    /**
     * Fixes the text color to Colors.colorAmber, so it overrides any color supplied by the
     * surrounding theme.
     */
    val emphasisText = J_2(
        color = Colors.colorAmber,
        fontFamily = FontFamilies.secondaryFontFamily,
        fontSize = E9.b.k(12),
        fontWeight = C_2.a_2.a()
    )

    private val labelRegular = J_2(
        fontFamily = FontFamilies.secondaryFontFamily,
        fontSize = E9.b.k(16),
        fontWeight = C_2.a_2.a()
    )

    val emphasisAlt = J_2(
        color = Colors.colorAmber,
        fontFamily = FontFamilies.secondaryFontFamily,
        fontSize = E9.b.k(13),
        fontWeight = C_2.a_2.a()
    )

    val helperText = J_2(
        fontFamily = FontFamilies.secondaryFontFamily,
        fontSize = E9.b.k(16),
        fontWeight = C_2.a_2.a()
    )

    val labelBold = J_2(
        fontFamily = FontFamilies.secondaryFontFamily,
        fontSize = E9.b.k(16),
        fontWeight = C_2.a_2.b()
    )

    val previewTitle = J_2(
        fontFamily = FontFamilies.primaryFontFamily,
        fontSize = E9.b.k(26),
        fontWeight = C_2.a_2.b()
    )

    /**
     * Same size as previewTitle but with the C_2.Y weight constant.
     */
    val previewTitleBold = J_2(
        fontFamily = FontFamilies.primaryFontFamily,
        fontSize = E9.b.k(26),
        fontWeight = C_2.Y
    )

    val previewArrow = J_2(
        fontFamily = FontFamilies.secondaryFontFamily,
        fontSize = E9.b.k(14),
        fontWeight = C_2.a_2.b()
    )

    val emojiLarge = J_2(
        fontFamily = FontFamilies.primaryFontFamily,
        fontSize = E9.b.k(28),
        fontWeight = C_2.a_2.b()
    )

    /**
     * Sets fontStyle x_2(0) and spacing together; titleMedium and headingMedium set only the
     * style.
     */
    val buttonSpaced = J_2(
        fontFamily = FontFamilies.secondaryFontFamily,
        fontSize = E9.b.k(12),
        fontWeight = C_2.a_2.a(),
        fontStyle = x_2(0),
        letterSpacing = E9.b.j(0.2)
    )

    val menuList = J_2(
        fontFamily = FontFamilies.secondaryFontFamily,
        fontSize = E9.b.k(15),
        fontWeight = C_2.a_2.a()
    )
}
