/*
 * Messages a home screen sends to its view model, one subclass per event. The class is sealed, so
 * a when over CategoryAction can cover every case. Payload classes compare by identity, while
 * Reset and LoadCategories are single shared objects.
 */
package actions

import app.content.ContentItem
import app.content.MovieHomeItem
import vodstate.FocusPosition

/** What the home screens tell their CategoryViewModel. */
sealed class CategoryAction {
    class ItemsLoaded(@JvmField val items: List<MovieHomeItem>) : CategoryAction()
    class ItemSelected(@JvmField val item: ContentItem) : CategoryAction()
    class ItemFocused(@JvmField val item: ContentItem) : CategoryAction()
    class PageChanged(@JvmField val page: Int) : CategoryAction()
    class FocusPositionChanged(@JvmField val focusPosition: FocusPosition) : CategoryAction()
    object Reset : CategoryAction()
    /** The home screen asks for its rows; the rows come in through ItemsLoaded. */
    object LoadCategories : CategoryAction()
}
