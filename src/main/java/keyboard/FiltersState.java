/*
 * Immutable value holding the keyboard search filters: a sort flag, a query, and the language and
 * genre filters. The no-argument constructor gives an unsorted state with an empty query and both
 * filters at KeyboardFilters.DEFAULT. copy builds a changed state from an existing one, choosing
 * each field by a bit mask. Equality and hash compare all four fields.
 */
package keyboard;

import java.util.Objects;

import filters.KeyboardFilter;
import filters.KeyboardFilters;

import kotlin.jvm.internal.Intrinsics;

public final class FiltersState {

    public final boolean isSorted;
    public final String query;
    public final KeyboardFilter selectedKeyboardFilterLanguage;
    public final KeyboardFilter selectedKeyboardFilterGenre;

    /**
     * Rejects a null query or either null filter; isSorted is a primitive and needs no check.
     */
    public FiltersState(boolean isSorted, String query, KeyboardFilter selectedKeyboardFilterLanguage, KeyboardFilter selectedKeyboardFilterGenre) {
        Intrinsics.checkNotNullParameter(query, "query");
        Intrinsics.checkNotNullParameter(selectedKeyboardFilterLanguage, "selectedKeyboardFilterLanguage");
        Intrinsics.checkNotNullParameter(selectedKeyboardFilterGenre, "selectedKeyboardFilterGenre");
        this.isSorted = isSorted;
        this.query = query;
        this.selectedKeyboardFilterLanguage = selectedKeyboardFilterLanguage;
        this.selectedKeyboardFilterGenre = selectedKeyboardFilterGenre;
    }

    public FiltersState() {
        this(false, "", KeyboardFilters.DEFAULT, KeyboardFilters.DEFAULT);
    }

    /**
     * Bits of mask: 1 is isSorted, 2 is query, 4 is the language filter and 8 is the genre filter.
     * For example, mask 6 keeps the old query and language filter and takes the new isSorted and
     * genre filter from the arguments, while mask 15 returns a state equal to filtersState.
     */
    public static FiltersState copy(FiltersState filtersState,
                                            boolean isSorted,
                                            String query,
                                            KeyboardFilter selectedKeyboardFilterLanguage,
                                            KeyboardFilter selectedKeyboardFilterGenre,
                                            int mask)
    {
        // each set bit of mask keeps the current value of the matching field
        if ((mask & 1) != 0) {
            isSorted = filtersState.isSorted;
        }
        if ((mask & 2) != 0) {
            query = filtersState.query;
        }
        if ((mask & 4) != 0) {
            selectedKeyboardFilterLanguage = filtersState.selectedKeyboardFilterLanguage;
        }
        if ((mask & 8) != 0) {
            selectedKeyboardFilterGenre = filtersState.selectedKeyboardFilterGenre;
        }
        // With mask 0 no field of filtersState is read above, so this check is what rejects a null
        // state in that case.
        Objects.requireNonNull(filtersState);
        // These checks run after the mask merge, so a null argument passes when its bit keeps the
        // old value instead.
        Intrinsics.checkNotNullParameter(query, "query");
        Intrinsics.checkNotNullParameter(selectedKeyboardFilterLanguage, "selectedKeyboardFilterLanguage");
        Intrinsics.checkNotNullParameter(selectedKeyboardFilterGenre, "selectedKeyboardFilterGenre");
        return new FiltersState(isSorted, query, selectedKeyboardFilterLanguage, selectedKeyboardFilterGenre);
    }

    @Override
    public String toString() {
        return "FiltersState(isSorted=" + isSorted + ", query=" + query + ", selectedKeyboardFilterLanguage=" + selectedKeyboardFilterLanguage + ", selectedKeyboardFilterGenre=" + selectedKeyboardFilterGenre + ')';
    }

    @Override
    public int hashCode() {
        // Folds the fields in order as ((s*31 + q)*31 + l)*31 + g, where s is 1 when sorted and 0
        // otherwise. For an unsorted state with an empty query, s and q are both 0, so the hash is
        // l*31 + g.
        int hashCode;
        hashCode = (isSorted ? 1 : 0);
        int i = hashCode * 31;
        hashCode = (query).hashCode();
        i = (i + hashCode) * 31;
        hashCode = (selectedKeyboardFilterLanguage).hashCode();
        i = (i + hashCode) * 31;
        hashCode = (selectedKeyboardFilterGenre).hashCode();
        return i + hashCode;
    }

    @Override
    public boolean equals(Object other) {
        // The same reference skips the field checks.
        if (this == other) {
            return true;
        }
        if (!(other instanceof FiltersState)) {
            return false;
        }
        FiltersState otherData = (FiltersState) other;
        if (isSorted != otherData.isSorted) {
            return false;
        }
        if (!Intrinsics.areEqual(query, otherData.query)) {
            return false;
        }
        if (!Intrinsics.areEqual(selectedKeyboardFilterLanguage, otherData.selectedKeyboardFilterLanguage)) {
            return false;
        }
        if (!Intrinsics.areEqual(selectedKeyboardFilterGenre, otherData.selectedKeyboardFilterGenre)) {
            return false;
        }
        return true;
    }

}
