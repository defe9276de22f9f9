/*
 * Converts string lists to and from JSON using one shared Gson instance, and URIs to and from
 * strings. Every method passes null through unchanged, except parseList.
 */
package app.converters;

import android.net.Uri;

import com.google.gson.Gson;

import java.util.List;

import kotlin.collections.EmptyList;

public final class Converters {
    public final Gson gson = new Gson();

    public final List<String> parseList(String json) {
        List list;
        if (json != null) {
            list = (List) gson.fromJson(json, new StringListToken().getType());
        } else {
            list = null;
        }
        // A null input, or JSON that Gson reads as null, becomes an empty list, so callers of
        // parseList never receive null.
        return list == null ? EmptyList.INSTANCE : list;
    }

    public final String toJson(List<String> iterable) {
        return iterable != null ? gson.toJson(iterable) : null;
    }

    public final Uri stringToUri(String value) {
        return value != null ? Uri.parse(value) : null;
    }

    public final String uriToString(Uri uri) {
        if(uri!=null)
            return uri.toString();
        else
            return null;
    }
}
