package com.bravevan.domain.ads.nimbus

/** Where on the screen an ad sits. */
@Suppress("EnumEntryName")
enum class AdPosition {
    /**
     * The lowercase name is kept as is, hence the suppression; renaming it changes name().
     */
    toprail_below_320x50
}
