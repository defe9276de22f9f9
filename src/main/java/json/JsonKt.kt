package json

import com.google.gson.Gson

/** The list as JSON text. */
fun List<*>.toJson(): String = Gson().toJson(this)
