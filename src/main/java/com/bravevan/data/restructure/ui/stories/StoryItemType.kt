package com.bravevan.data.restructure.ui.stories

/**
 * The row kinds of a story list (MAJOR, SECONDARY, AD, NATIVO) and of a story body (HEADER and
 * the element kinds).
 */
enum class StoryItemType {
    /**
     * The mapper never sets HEADER, MAJOR, AD or NATIVO.
     */
    HEADER, MAJOR, SECONDARY, TEXT, RAW_HTML, IMAGE, GALLERY, LIST, EMBED, AD, NATIVO
}
