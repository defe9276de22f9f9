package com.cyleto.zmtv.worker;

import java.util.List;

import model.Category;

import o7.a_2;

/**
 * This empty subclass fixes List of Category as its type argument, which CategorySynchronizer uses
 * when parsing.
 */
public final class CategoryListTypeToken extends a_2<List<? extends Category>> {
}
