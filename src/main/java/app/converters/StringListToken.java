/*
 * Carries the generic list-of-String type so Gson can deserialize JSON arrays into it.
 */
package app.converters;

import java.util.List;

import com.google.gson.reflect.TypeToken;

public final class StringListToken extends TypeToken<List<? extends String>> {}
