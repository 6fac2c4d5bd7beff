package app.ui.style

import I.s_2

import j0.u1_2

import k1.J_2

import o1.C_2
import o1.t_2
import o1.u_2

/**
 * Two font families, each mapping three weights to a font resource; text at any other weight falls
 * back to whatever these three provide.
 */
object FontFamilies {
    val primaryFontFamily = u_2(
        s_2.c(
            t_2.a(2131296266, C_2.V),
            t_2.a(2131296267, C_2.X),
            t_2.a(2131296265, C_2.Y)
        )
    )

    val secondaryFontFamily = u_2(
        s_2.c(
            t_2.a(2131296263, C_2.V),
            t_2.a(2131296264, C_2.X),
            t_2.a(2131296261, C_2.Y)
        )
    )

    /**
     * This argument order is what u1_2 reads positionally, so reordering the entries reassigns
     * sizes to different slots.
     */
    val typeScale = u1_2(
        J_2(
            fontFamily = primaryFontFamily,
            fontSize = E9.b.k(22),
            fontWeight = C_2.X,
            letterSpacing = E9.b.k(0)
        ),
        J_2(
            fontFamily = primaryFontFamily,
            fontSize = E9.b.k(28),
            fontWeight = C_2.X,
            letterSpacing = E9.b.k(0)
        ),
        J_2(
            fontFamily = primaryFontFamily,
            fontSize = E9.b.k(20),
            fontWeight = C_2.X,
            letterSpacing = E9.b.k(0)
        ),
        J_2(
            fontFamily = primaryFontFamily,
            fontSize = E9.b.k(16),
            fontWeight = C_2.X,
            letterSpacing = E9.b.k(0)
        ),
        J_2(
            fontFamily = secondaryFontFamily,
            fontSize = E9.b.k(26),
            fontWeight = C_2.X,
            letterSpacing = E9.b.k(0)
        ),
        J_2(
            fontFamily = secondaryFontFamily,
            fontSize = E9.b.k(24),
            fontWeight = C_2.X,
            letterSpacing = E9.b.k(0)
        ),
        J_2(
            fontFamily = secondaryFontFamily,
            fontSize = E9.b.k(22),
            fontWeight = C_2.X,
            letterSpacing = E9.b.k(0)
        ),
        J_2(
            fontFamily = secondaryFontFamily,
            fontSize = E9.b.k(15),
            fontWeight = C_2.V
        ),
        J_2(
            fontFamily = secondaryFontFamily,
            fontSize = E9.b.k(17),
            fontWeight = C_2.X
        ),
        J_2(
            fontFamily = secondaryFontFamily,
            fontSize = E9.b.k(14),
            fontWeight = C_2.V,
            letterSpacing = E9.b.k(0)
        ),
        J_2(
            fontFamily = secondaryFontFamily,
            fontSize = E9.b.k(15),
            fontWeight = C_2.X
        ),
        J_2(
            fontFamily = secondaryFontFamily,
            fontSize = E9.b.k(12),
            fontWeight = C_2.V
        ),
        J_2(
            fontFamily = secondaryFontFamily,
            fontSize = E9.b.k(10),
            fontWeight = C_2.V
        )
    )
}
