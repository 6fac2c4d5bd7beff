package app.ui.style

/**
 * Color constants. The Kotlin property names do not describe their values: colorWhite holds a dark
 * value and colorBlack holds 0xFFFFFFFF.
 */
object Colors {
    val colorSlate = Cl.b.j(0xFF3B65A5)
    val colorIndigo = Cl.b.j(0xFF9E9E9E)
    val colorTeal = Cl.b.j(0xFF757575)
    val colorPurple = Cl.b.j(0xFF6200EE)
    /**
     * Each Cl.b.j call takes a 0xAARRGGBB literal; the leading FF here is full alpha.
     */
    val colorPink = Cl.b.j(0xFFBACE32)

    // Palette entries that are created but not kept
    init {
        // These results are discarded. The calls still run once, when the object is first
        // accessed.
        Cl.b.j(0xFFBB86FC)
        Cl.b.j(0xFF3700B3)
        Cl.b.j(0xFF03DAC5)
        Cl.b.j(0xFF018786)
    }

    val colorSilver = Cl.b.j(0xFF000000)
    val colorCoral = Cl.b.j(0xFFFFFFFF)

    init {
        Cl.b.j(0xFFE1F5FE)
        Cl.b.j(0xFF81D4FA)
        Cl.b.j(0xFF039BE5)
        Cl.b.j(0xFF01579B)
        Cl.b.j(0xFFFED248)
        Cl.b.j(0xFF000000)
        Cl.b.j(0xFFC1D82F)
        // This entry goes through Cl.b.e instead of Cl.b.j; its alpha byte is 0x45 rather than FF.
        Cl.b.e(0x45000000)
        Cl.b.j(0x99000000)
        Cl.b.j(0xFF0B4C5F)
        Cl.b.j(0xFFF1F1F1)
        Cl.b.j(0xFFC2C2C2)
        Cl.b.j(0xFF666666)
        Cl.b.j(0xFF6E6E6E)
        Cl.b.j(0xFF666666)
        Cl.b.j(0xFF333D4A)
        Cl.b.j(0xFFA4A4A4)
        Cl.b.j(0xFFED1C24)
        Cl.b.j(0xFFD00000)
        Cl.b.j(0xFFDEDEDE)
        Cl.b.j(0xFF333333)
        Cl.b.j(0xFFAB0000)
        Cl.b.j(0xFFFAFAFA)
        Cl.b.j(0xFFF5F5F5)
    }

    val colorOlive = Cl.b.j(0xFFEEEEEE)

    init {
        Cl.b.j(0xFFE0E0E0)
    }

    /**
     * emphasisText and emphasisAlt in Typography read this value.
     */
    val colorAmber = Cl.b.j(0xFFBDBDBD)

    init {
        Cl.b.j(0xFF9E9E9E)
        Cl.b.j(0xFF757575)
        Cl.b.j(0xFF616161)
        Cl.b.j(0xFF424242)
        Cl.b.j(0xFF212121)
        Cl.b.j(0xFF212121)
        Cl.b.j(0xFF9E9E9E)
        Cl.b.j(0xFF3F51B5)
        Cl.b.j(0xFF3F51B5)
        Cl.b.j(0xFFEFFFFF)
        Cl.b.j(0xFF2A2A2A)
        Cl.b.j(0xFFF2F2F2)
        Cl.b.j(0xFF000000)
        Cl.b.j(0xFFBBBBBB)
        Cl.b.j(0xFF0055AF)
        Cl.b.j(0xFF000000)
        Cl.b.j(0xFF3B65A5)
    }

    /**
     * Same value as colorOlive.
     */
    val colorNavy = Cl.b.j(0xFFEEEEEE)

    init {
        Cl.b.j(0xFF37609C)
        Cl.b.j(0xFFC8C8C8)
        Cl.b.j(0xFFD3D3D3)
        Cl.b.j(0xFFEEEEEE)
        Cl.b.j(0xFFFFFFFF)
    }

    val colorCharcoal = Cl.b.j(0xFF000000)

    init {
        Cl.b.j(0xFF000000)
        Cl.b.j(0xFFFFFFFF)
        Cl.b.j(0xFF000000)
        Cl.b.j(0xFF4D4E4E)
        Cl.b.j(0xFFFFFFFF)
        Cl.b.j(0xFFFFFFFF)
        Cl.b.j(0xFF002542)
        Cl.b.j(0xFF444444)
    }

    val colorIvory = Cl.b.j(0xFFCC0000)

    init {
        Cl.b.j(0xFF009900)
        Cl.b.j(0xFFD1D5DB)
        Cl.b.j(0xFFB3B3B3)
    }

    val colorSky = Cl.b.j(0xFFECEBF0)

    val colorWhite = Cl.b.j(0xFF242426)
    val colorBlack = Cl.b.j(0xFFFFFFFF)
    val colorGray = Cl.b.j(0xFF363638)
    /**
     * A plain Int, not a color value.
     */
    val noneValue: Int  = 0
}
