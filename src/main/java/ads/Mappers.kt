package ads

/** Ad formats the ad provider can build. */
enum class Mappers {
    /**
     * AdProvider.create switches over these with no else branch, so every new format needs a
     * branch there.
     */
    BANNER
}
