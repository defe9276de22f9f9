package model

/** A live category of the login reply; `type` 1 (JSON `sub`) has sub-categories. */
data class Category(
    @JvmField val countStreamOn: Int,
    @JvmField val countTimeShiftOn: Int,
    @JvmField val download: String,
    @JvmField val iconUrl: String,
    @JvmField val icon2: String,
    @JvmField val id: Int,
    @JvmField val name: String,
    @JvmField val type: Int
)

/** The "nothing selected yet" category. */
@JvmField
val DefaultCategory = Category(0, 0, "", "", "", -1, "", 0)
