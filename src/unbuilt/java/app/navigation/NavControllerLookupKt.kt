package app.navigation

import android.view.View

// Walks up the view hierarchy and returns the first NavController set on one of the views.
@Suppress("UNCHECKED_CAST")
fun findNavController(view: View): NavController =
    generateSequence(view, UiAndYoutubeFunction(0) as (View) -> View?)
        .map(NavTagEmbedFunction(0) as (View) -> NavController?)
        .filterNotNull()
        .firstOrNull()
        ?: throw IllegalStateException("View $view does not have a NavController set")
