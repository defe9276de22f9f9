package auth.response

import model.Category

/** The reply's live categories, or null without a reply. */
val LoginResponse?.categories: List<Category>?
    get() = this?.category
