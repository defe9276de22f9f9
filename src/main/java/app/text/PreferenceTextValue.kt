package app.text

import android.content.Context

/** A TextValue kept in the app's shared preferences under [key]; unset reads as "". */
class PreferenceTextValue(context: Context, private val key: String) : TextValue() {
    private val preferences = context.getSharedPreferences("text_values", Context.MODE_PRIVATE)

    override fun setText(text: String) {
        preferences.edit().putString(key, text).apply()
    }

    override fun getText(): String = preferences.getString(key, "") ?: ""
}
