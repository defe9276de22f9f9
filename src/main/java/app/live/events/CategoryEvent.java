/*
 * Defines the events a category screen sends, each a final class implementing CategoryEvent. Six
 * events carry no data and are used through a shared INSTANCE. The others carry the category,
 * channel, index, type, list or search text their handler needs. Only UpdateFullScreen and
 * ToggleFavorite define value equality. Two separately built events of any other data-carrying
 * kind are therefore never equal, even with the same fields, such as two CategoryClick events with
 * the same category and index 3.
 */
package app.live.events;

import screenstate.LiveEvent;

import java.util.List;

import kotlin.Pair;

import model.Category;
import model.Channel;
import model.SubCategory;

import kotlin.jvm.internal.Intrinsics;

public interface CategoryEvent {
    final class CategoryClick implements CategoryEvent {
        public final Category category;
        public final int index;

        public CategoryClick(Category category, int index) {
            this.category = category;
            this.index = index;
        }
    }

    final class SetChannelIndex implements CategoryEvent {
        public final int index;

        public SetChannelIndex(int index) {
            this.index = index;
        }
    }

    /**
     * The class defines no equals, so comparisons of this event work only when every sender uses
     * the shared INSTANCE.
     */
    final class ToggleStatistics implements CategoryEvent {
        public static final ToggleStatistics INSTANCE = new ToggleStatistics();
    }

    final class UpdateTypes implements CategoryEvent {
        public static final UpdateTypes INSTANCE = new UpdateTypes();
    }

    final class PreviousChannel implements CategoryEvent {
        public static final PreviousChannel INSTANCE = new PreviousChannel();
    }

    final class NextChannel implements CategoryEvent {
        public static final NextChannel INSTANCE = new NextChannel();
    }

    final class Reload implements CategoryEvent {
        public static final Reload INSTANCE = new Reload();
    }

    final class UpdateFullScreen implements CategoryEvent {
        public final LiveEvent state;

        public UpdateFullScreen(LiveEvent state) {
            this.state = state;
        }

        @Override
        public final String toString() {
            return "UpdateFullScreenState(state=" + this.state + ')';
        }

        @Override
        public final boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof UpdateFullScreen)) {
                return false;
            }
            UpdateFullScreen that = (UpdateFullScreen) other;
            // Intrinsics.areEqual treats two null states as equal and otherwise calls equals.
            if (!Intrinsics.areEqual(this.state, that.state)) {
                return false;
            }
            return true;
        }

        @Override
        public final int hashCode() {
            return this.state.hashCode();
        }
    }

    final class ToggleFavorite implements CategoryEvent {
        public final Channel channel;
        public final int index;

        public ToggleFavorite(Channel channel, int index) {
            this.channel = channel;
            this.index = index;
        }

        @Override
        public final String toString() {
            return "AddOrRemoveChannelFromFavorite(channel=" + this.channel + ", index="
                    + this.index + ')';
        }

        @Override
        public final boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof ToggleFavorite)) {
                return false;
            }
            ToggleFavorite that = (ToggleFavorite) other;
            // The channel must be equal and the index must match too, so the same channel at
            // positions 2 and 3 gives two unequal events.
            if (!Intrinsics.areEqual(this.channel, that.channel)) {
                return false;
            }
            return this.index == that.index;
        }

        @Override
        public final int hashCode() {
            // Both fields feed the hash. For example, a channel hashing to 10 at index 2 gives 10
            // * 31 + 2 = 312.
            return this.channel.hashCode() * 31 + this.index;
        }
    }

    final class ToggleFavoritesOnly implements CategoryEvent {
        public static final ToggleFavoritesOnly INSTANCE = new ToggleFavoritesOnly();
    }

    final class MoveChannel implements CategoryEvent {
        public final int index;

        public MoveChannel(int index) {
            this.index = index;
        }
    }

    final class SetType implements CategoryEvent {
        public final String type;

        public SetType(String type) {
            this.type = type;
        }
    }

    final class SetCategories implements CategoryEvent {
        /**
         * The list reference is stored, not copied, so later changes to that list show through the
         * event.
         */
        public final List<Category> categories;

        public SetCategories(List<Category> categories) {
            this.categories = categories;
        }
    }

    final class SelectSubCategory implements CategoryEvent {
        /**
         * Each Pair joins the selected object with an Integer, so one event carries both the
         * category and the subcategory selection.
         */
        public final Pair<Category, Integer> categoryIndexes;
        public final Pair<SubCategory, Integer> subCategoryIndexes;

        public SelectSubCategory(
                Pair<Category, Integer> categoryIndexes,
                Pair<SubCategory, Integer> subCategoryIndexes) {
            this.categoryIndexes = categoryIndexes;
            this.subCategoryIndexes = subCategoryIndexes;
        }
    }

    final class SelectCategory implements CategoryEvent {
        public final Category category;
        public final int index;

        public SelectCategory(Category category, int index) {
            this.category = category;
            this.index = index;
        }
    }

    final class SearchQuery implements CategoryEvent {
        public final String query;
        public final boolean enabled;

        public SearchQuery(String query, boolean enabled) {
            this.query = query;
            this.enabled = enabled;
        }
    }
}
