/*
 * Keeps the generic List of Category type so Gson can deserialize it.
 */
package com.cyleto.zmtv.worker;

import java.util.List;

import model.Category;

import com.google.gson.reflect.TypeToken;

public final class CategoryListTypeToken extends TypeToken<List<? extends Category>> {
}
