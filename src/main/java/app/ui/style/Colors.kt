package app.ui.style

import androidx.compose.ui.graphics.Color

/**
 * Color constants. The Kotlin property names do not describe their values: colorWhite holds a dark
 * value and colorBlack holds 0xFFFFFFFF.
 */
object Colors {
    val colorSlate = Color(0xFF3B65A5)
    val colorIndigo = Color(0xFF9E9E9E)
    val colorTeal = Color(0xFF757575)
    val colorPurple = Color(0xFF6200EE)
    /**
     * Each Color call takes a 0xAARRGGBB literal; the leading FF here is full alpha.
     */
    val colorPink = Color(0xFFBACE32)

    // Palette entries that are created but not kept
    init {
        // These results are discarded. The calls still run once, when the object is first
        // accessed.
        Color(0xFFBB86FC)
        Color(0xFF3700B3)
        Color(0xFF03DAC5)
        Color(0xFF018786)
    }

    val colorSilver = Color(0xFF000000)
    val colorCoral = Color(0xFFFFFFFF)

    init {
        Color(0xFFE1F5FE)
        Color(0xFF81D4FA)
        Color(0xFF039BE5)
        Color(0xFF01579B)
        Color(0xFFFED248)
        Color(0xFF000000)
        Color(0xFFC1D82F)
        // This entry is an Int, not a Long; alpha byte is 0x45 rather than FF.
        Color(0x45000000)
        Color(0x99000000)
        Color(0xFF0B4C5F)
        Color(0xFFF1F1F1)
        Color(0xFFC2C2C2)
        Color(0xFF666666)
        Color(0xFF6E6E6E)
        Color(0xFF666666)
        Color(0xFF333D4A)
        Color(0xFFA4A4A4)
        Color(0xFFED1C24)
        Color(0xFFD00000)
        Color(0xFFDEDEDE)
        Color(0xFF333333)
        Color(0xFFAB0000)
        Color(0xFFFAFAFA)
        Color(0xFFF5F5F5)
    }

    val colorOlive = Color(0xFFEEEEEE)

    init {
        Color(0xFFE0E0E0)
    }

    /**
     * emphasisText and emphasisAlt in Typography read this value.
     */
    val colorAmber = Color(0xFFBDBDBD)

    init {
        Color(0xFF9E9E9E)
        Color(0xFF757575)
        Color(0xFF616161)
        Color(0xFF424242)
        Color(0xFF212121)
        Color(0xFF212121)
        Color(0xFF9E9E9E)
        Color(0xFF3F51B5)
        Color(0xFF3F51B5)
        Color(0xFFEFFFFF)
        Color(0xFF2A2A2A)
        Color(0xFFF2F2F2)
        Color(0xFF000000)
        Color(0xFFBBBBBB)
        Color(0xFF0055AF)
        Color(0xFF000000)
        Color(0xFF3B65A5)
    }

    /**
     * Same value as colorOlive.
     */
    val colorNavy = Color(0xFFEEEEEE)

    init {
        Color(0xFF37609C)
        Color(0xFFC8C8C8)
        Color(0xFFD3D3D3)
        Color(0xFFEEEEEE)
        Color(0xFFFFFFFF)
    }

    val colorCharcoal = Color(0xFF000000)

    init {
        Color(0xFF000000)
        Color(0xFFFFFFFF)
        Color(0xFF000000)
        Color(0xFF4D4E4E)
        Color(0xFFFFFFFF)
        Color(0xFFFFFFFF)
        Color(0xFF002542)
        Color(0xFF444444)
    }

    val colorIvory = Color(0xFFCC0000)

    init {
        Color(0xFF009900)
        Color(0xFFD1D5DB)
        Color(0xFFB3B3B3)
    }

    val colorSky = Color(0xFFECEBF0)

    val colorWhite = Color(0xFF242426)
    val colorBlack = Color(0xFFFFFFFF)
    val colorGray = Color(0xFF363638)
    /**
     * A plain Int, not a color value.
     */
    val noneValue: Int  = 0

    /** The in-story paywall card: its border, the sign-in row's background and the card's texts, and the sign-in row's text. */
    val border = Color(0xFFC2C2C2)
    val primary = Color(0xFFFFFFFF)
    val onPrimary = Color(0xFF002542)
}
