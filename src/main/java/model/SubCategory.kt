package model

/** A sub-category (language) of a type-1 category; its channels have `language == languageId`. */
data class SubCategory(
    @JvmField val id: Int,
    @JvmField val name: String,
    @JvmField val flagUrl: String,
    @JvmField val languageId: Int
)
