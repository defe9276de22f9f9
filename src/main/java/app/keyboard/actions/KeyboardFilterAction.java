/*
 * Describes the actions that drive keyboard filtering and key input, each as a subclass of one
 * abstract type. Actions without data (clearing or resetting filters, no-op, sort, clear, delete)
 * each expose a shared instance and keep Object identity for equals, so match them by instanceof
 * or against that instance. The rest carry one key input, one selected filter, both filter lists,
 * or a reference to a shared KeyboardInputs list for arabic, caps, default or numeric keys, and
 * they compare and hash by those fields. Every payload constructor checks for null with
 * Intrinsics.checkNotNull, which throws NullPointerException naming the value, so equals and
 * hashCode read fields without null guards.
 */
package app.keyboard.actions;

import java.util.List;

import keyboard.KeyboardInputs;

import kotlin.jvm.internal.DefaultConstructorMarker;

import filters.KeyboardFilter;
import keyboard.model.KeyboardInput;

import kotlin.jvm.internal.Intrinsics;

public abstract class KeyboardFilterAction {
    public static final class ClearAllFilters extends KeyboardFilterAction {
        /**
         * A new ClearAllFilters() is never equal to this instance, because equals is not
         * overridden, so comparisons must use this field.
         */
        public static final ClearAllFilters instance = new ClearAllFilters();

        public ClearAllFilters() {
            super();
        }
    }

    public static final class NoOpAction extends KeyboardFilterAction {
        /**
         * Equality is by identity, as with ClearAllFilters, so a freshly constructed NoOpAction
         * won't match this shared one.
         */
        public static final NoOpAction instance = new NoOpAction();

        public NoOpAction() {
            super();
        }
    }

    public static final class OnInput extends KeyboardFilterAction {
        /**
         * Non-null after construction; equals and hashCode delegate to KeyboardInput, so two
         * OnInput actions are equal exactly when their inputs are.
         */
        public final KeyboardInput input;

        public OnInput(KeyboardInput keyboardInput) {
            super();
            Intrinsics.checkNotNull(keyboardInput, "input");
            this.input = keyboardInput;
        }

        @Override
        public String toString() {
            return "OnInput(input=" + this.input + ')';
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) return true;
            if (!(other instanceof OnInput)) return false;
            OnInput action = (OnInput) other;
            // areEqual tolerates null, though the constructor already guarantees that input is
            // set.
            if (!Intrinsics.areEqual(this.input, action.input)) return false;
            return true;
        }

        @Override
        public int hashCode() {
            return this.input.hashCode();
        }
    }

    public static final class ResetFilters extends KeyboardFilterAction {
        /**
         * Identity equality again; ResetFilters and ClearAllFilters are distinct types, so neither
         * ever equals the other.
         */
        public static final ResetFilters instance = new ResetFilters();

        public ResetFilters() {
            super();
        }
    }

    public static final class SetFilters extends KeyboardFilterAction {
        /**
         * Both lists are kept by reference, not copied, so a caller that mutates them later
         * changes this action's equals and hashCode results.
         */
        public final List<KeyboardFilter> languageFilters;
        public final List<KeyboardFilter> genreFilters;

        public SetFilters(List<KeyboardFilter> languageKeyboardFilterList, List<KeyboardFilter> genreFiltersList) {
            super();
            // The language list is checked first, so when both are null the error names
            // languageKeyboardFilterList.
            Intrinsics.checkNotNull(languageKeyboardFilterList, "languageKeyboardFilterList");
            Intrinsics.checkNotNull(genreFiltersList, "genreFiltersList");
            this.languageFilters = languageKeyboardFilterList;
            this.genreFilters = genreFiltersList;
        }

        @Override
        public String toString() {
            return "SetFilters(languageKeyboardFilterList=" + this.languageFilters + ", genreFiltersList=" + this.genreFilters + ')';
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) return true;
            if (!(other instanceof SetFilters)) return false;
            SetFilters action = (SetFilters) other;
            // Both lists must match under List.equals, which compares order and content; the genre
            // comparison runs only if the languages match.
            if (!Intrinsics.areEqual(this.languageFilters, action.languageFilters)) return false;
            if (!Intrinsics.areEqual(this.genreFilters, action.genreFilters)) return false;
            return true;
        }

        @Override
        public int hashCode() {
            // Combines the two hashes as language * 31 + genre; for example, a language hash of 2
            // and a genre hash of 5 give 67, and overflow wraps silently.
            int result = this.languageFilters.hashCode();
            result = result * 31 + this.genreFilters.hashCode();
            return result;
        }
    }

    public static final class SetSelectedGenreFilter extends KeyboardFilterAction {
        /**
         * Holds one genre filter; null is rejected with a message naming genreKeyboardFilter, the
         * same label that toString prints.
         */
        public final KeyboardFilter genreFilter;

        public SetSelectedGenreFilter(KeyboardFilter genreFilter) {
            super();
            Intrinsics.checkNotNull(genreFilter, "genreKeyboardFilter");
            this.genreFilter = genreFilter;
        }

        @Override
        public String toString() {
            return "SetSelectedGenreFilter(genreKeyboardFilter=" + this.genreFilter + ')';
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) return true;
            if (!(other instanceof SetSelectedGenreFilter)) return false;
            SetSelectedGenreFilter action = (SetSelectedGenreFilter) other;
            if (!Intrinsics.areEqual(this.genreFilter, action.genreFilter)) return false;
            return true;
        }

        @Override
        public int hashCode() {
            return this.genreFilter.hashCode();
        }
    }

    public static final class SetSelectedLanguageFilter extends KeyboardFilterAction {
        /**
         * Language counterpart of SetSelectedGenreFilter, with the same null check and value
         * equality on its single filter.
         */
        public final KeyboardFilter languageFilter;

        public SetSelectedLanguageFilter(KeyboardFilter languageFilter) {
            super();
            Intrinsics.checkNotNull(languageFilter, "languageKeyboardFilter");
            this.languageFilter = languageFilter;
        }

        @Override
        public String toString() {
            return "SetSelectedLanguageFilter(languageKeyboardFilter=" + this.languageFilter + ')';
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) return true;
            if (!(other instanceof SetSelectedLanguageFilter)) return false;
            SetSelectedLanguageFilter action = (SetSelectedLanguageFilter) other;
            if (!Intrinsics.areEqual(this.languageFilter, action.languageFilter)) return false;
            return true;
        }

        @Override
        public int hashCode() {
            return this.languageFilter.hashCode();
        }
    }

    public static final class SetToArabic extends KeyboardFilterAction {
        /**
         * Refers to KeyboardInputs.arabicInputs as read at the moment the action is built; both
         * constructors read it and neither copies it.
         */
        public final List<KeyboardInput> arabicInputs;

        public SetToArabic() {
            super();
            List<KeyboardInput> arabic = KeyboardInputs.arabicInputs;
            // Fails with NullPointerException if the shared list is still null at construction
            // time.
            Intrinsics.checkNotNull(arabic, "arabicInputList");
            this.arabicInputs = arabic;
        }

        @Override
        public String toString() {
            return "SetToArabic(arabicInputList=" + this.arabicInputs + ')';
        }

        // Default-argument constructor: the passed list is ignored and the shared list is used.
        public SetToArabic(List list, int mask, DefaultConstructorMarker marker) {
            super();
            List<KeyboardInput> arabic = KeyboardInputs.arabicInputs;
            Intrinsics.checkNotNull(arabic, "arabicInputList");
            this.arabicInputs = arabic;
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) return true;
            if (!(other instanceof SetToArabic)) return false;
            SetToArabic action = (SetToArabic) other;
            // Two SetToArabic actions built while the shared field held the same list compare
            // equal and hash alike.
            if (!Intrinsics.areEqual(this.arabicInputs, action.arabicInputs)) return false;
            return true;
        }

        @Override
        public int hashCode() {
            return this.arabicInputs.hashCode();
        }
    }

    public static final class SetToCapsLock extends KeyboardFilterAction {
        /**
         * Caps counterpart of SetToArabic: both constructors take KeyboardInputs.capsInputs, so
         * equality follows whatever list that field held at build time.
         */
        public final List<KeyboardInput> capsInputs;

        public SetToCapsLock() {
            super();
            List<KeyboardInput> caps = KeyboardInputs.capsInputs;
            Intrinsics.checkNotNull(caps, "capsInputList");
            this.capsInputs = caps;
        }

        @Override
        public String toString() {
            return "SetToCapsLock(capsInputList=" + this.capsInputs + ')';
        }

        // Default-argument constructor: the passed list is ignored and the shared list is used.
        public SetToCapsLock(List list, int mask, DefaultConstructorMarker marker) {
            super();
            List<KeyboardInput> caps = KeyboardInputs.capsInputs;
            Intrinsics.checkNotNull(caps, "capsInputList");
            this.capsInputs = caps;
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) return true;
            if (!(other instanceof SetToCapsLock)) return false;
            SetToCapsLock action = (SetToCapsLock) other;
            if (!Intrinsics.areEqual(this.capsInputs, action.capsInputs)) return false;
            return true;
        }

        @Override
        public int hashCode() {
            return this.capsInputs.hashCode();
        }
    }

    public static final class SetToDefaultInputList extends KeyboardFilterAction {
        /**
         * Unlike the other layout actions, only the three-argument constructor reads the shared
         * list; the no-argument one delegates to it.
         */
        public final List<KeyboardInput> defaultInputs;

        // Default-argument constructor: the passed list is ignored and the shared list is used.
        public SetToDefaultInputList(List list, int mask, DefaultConstructorMarker marker) {
            super();
            List<KeyboardInput> inputs = KeyboardInputs.defaultInputs;
            Intrinsics.checkNotNull(inputs, "defaultInputList");
            this.defaultInputs = inputs;
        }

        @Override
        public String toString() {
            return "SetToDefaultInputList(defaultInputList=" + this.defaultInputs + ')';
        }

        public SetToDefaultInputList() {
            // Passing null, 1 and null fills the default-argument signature; the result is the
            // same as building directly from KeyboardInputs.defaultInputs.
            this(null, 1, null);
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) return true;
            if (!(other instanceof SetToDefaultInputList)) return false;
            SetToDefaultInputList action = (SetToDefaultInputList) other;
            if (!Intrinsics.areEqual(this.defaultInputs, action.defaultInputs)) return false;
            return true;
        }

        @Override
        public int hashCode() {
            return this.defaultInputs.hashCode();
        }
    }

    public static final class SetToNumerics extends KeyboardFilterAction {
        /**
         * Numeric layout action that holds KeyboardInputs.numerics by reference, with the same
         * null check and list-based equality as the other layout actions.
         */
        public final List<KeyboardInput> numerics;

        public SetToNumerics() {
            super();
            List<KeyboardInput> nums = KeyboardInputs.numerics;
            Intrinsics.checkNotNull(nums, "numericsList");
            this.numerics = nums;
        }

        @Override
        public String toString() {
            return "SetToNumerics(numericsList=" + this.numerics + ')';
        }

        // Default-argument constructor: the passed list is ignored and the shared list is used.
        public SetToNumerics(List list, int mask, DefaultConstructorMarker marker) {
            super();
            List<KeyboardInput> nums = KeyboardInputs.numerics;
            Intrinsics.checkNotNull(nums, "numericsList");
            this.numerics = nums;
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) return true;
            if (!(other instanceof SetToNumerics)) return false;
            SetToNumerics action = (SetToNumerics) other;
            if (!Intrinsics.areEqual(this.numerics, action.numerics)) return false;
            return true;
        }

        @Override
        public int hashCode() {
            return this.numerics.hashCode();
        }
    }

    /** The keyboard's sort button: turns the sorted flag of the filter state over. */
    public static final class Sort extends KeyboardFilterAction {
        /**
         * Has only the implicit public constructor and no equals override, so compare against this
         * instance.
         */
        public static final Sort instance = new Sort();
    }

    /** The keyboard's clear button: empties the typed query. */
    public static final class Clear extends KeyboardFilterAction {
        /**
         * Identity-equal like Sort, so match against this shared object.
         */
        public static final Clear instance = new Clear();
    }

    /** The keyboard's delete button: removes the query's last character. */
    public static final class Delete extends KeyboardFilterAction {
        /**
         * Identity-equal like Sort and Clear; match against this instance.
         */
        public static final Delete instance = new Delete();
    }
}
