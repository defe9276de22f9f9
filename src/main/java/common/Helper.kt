/*
 * Serializes any value to a JSON string with one Gson instance kept per Helper.
 */
package common

import com.google.gson.Gson

/** JSON for the values that deep links carry. */
class Helper {
    private val gson = Gson()

    fun toJson(value: Any): String = gson.toJson(value)
}
