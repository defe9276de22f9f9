/*
 * Holds the language and genre filter lists together as one value that compares by the contents of
 * both lists. The fields are set once in a constructor. equals and hashCode both read them in the
 * same order, language and then genre.
 */
package keyboard;

import kotlin.collections.EmptyList;

import java.util.List;

import filters.KeyboardFilter;

import kotlin.jvm.internal.Intrinsics;

/**
 * Because the class is final and its fields are public final, two states with equal lists stay
 * interchangeable as keys.
 */
public final class KeyboardFiltersListState {

    public final List<KeyboardFilter> languageList;
    public final List<KeyboardFilter> genreList;

    /**
     * Lists are stored as given, not copied. They must be non-null, or hashCode throws.
     */
    public KeyboardFiltersListState(List<KeyboardFilter> languageList, List<KeyboardFilter> genreList) {
        this.languageList = languageList;
        this.genreList = genreList;
    }

    public KeyboardFiltersListState() {
        // Both lists start empty.
        this(EmptyList.INSTANCE, EmptyList.INSTANCE);
    }

    @Override
    public String toString() {
        return "KeyboardFiltersListState(languageList=" + languageList + ", genreList=" + genreList + ')';
    }

    @Override
    public int hashCode() {
        int hashCode;
        // Hash is language*31 + genre. For example, list hashes 1 and 1 give 32.
        int i = (languageList).hashCode() * 31;
        hashCode = (genreList).hashCode();
        return i + hashCode;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof KeyboardFiltersListState)) {
            return false;
        }
        KeyboardFiltersListState otherData = (KeyboardFiltersListState) other;
        // areEqual is null-safe and uses List.equals, so lists with the same elements in the same
        // order match even when they are different list types.
        if (!Intrinsics.areEqual(languageList, otherData.languageList)) {
            return false;
        }
        if (!Intrinsics.areEqual(genreList, otherData.genreList)) {
            return false;
        }
        return true;
    }

}
