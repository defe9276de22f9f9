/*
 * Holds the search keyboard's views as the caller passes them, with a MotionLayout root. These are
 * the key grid, the caps-lock, clear, delete, language, numbers-and-symbols and sort containers,
 * the language and numbers-and-symbols texts, the search box, the genre and language spinners, the
 * result list and a Group. The class looks nothing up itself, so the caller must find every view
 * in the inflated layout and pass them in constructor order.
 */
package databinding;

import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/** View binding of the search keyboard (zina_keyboard): its buttons, keys, filter spinners and result list. */
public final class ZinaKeyboardBinding implements ViewBinding {
    /**
     * A MotionLayout, returned as such by getRoot, so the root's transitions can be driven without
     * a cast.
     */
    public final MotionLayout rootView;
    public final FrameLayout capsLockContainer;
    public final FrameLayout clearContainer;
    public final FrameLayout deleteContainer;
    public final RecyclerView filterableList;
    public final Spinner genreSpinner;
    public final RecyclerView keysRecyclerView;
    public final Spinner languageSpinner;
    public final TextView languageSwitch;
    public final FrameLayout languageSwitchContainer;
    public final TextView numberAndSymbols;
    public final FrameLayout numberAndSymbolsContainer;
    public final EditText searchBox;
    public final FrameLayout sortContainer;
    /**
     * A ConstraintLayout Group: one visibility change on it applies to every view it references.
     */
    public final Group spinnersGroup;

    /**
     * Several parameters share a type (FrameLayout, TextView, RecyclerView, Spinner). Swapping two
     * of the same type still compiles but binds the wrong views, so callers must keep the exact
     * order.
     */
    public ZinaKeyboardBinding(MotionLayout rootView, FrameLayout capsLockContainer, FrameLayout clearContainer,
            FrameLayout deleteContainer, RecyclerView filterableList, Spinner genreSpinner, RecyclerView keysRecyclerView,
            Spinner languageSpinner, TextView languageSwitch, FrameLayout languageSwitchContainer,
            TextView numberAndSymbols, FrameLayout numberAndSymbolsContainer, EditText searchBox,
            FrameLayout sortContainer, Group spinnersGroup) {
        this.rootView = rootView;
        this.capsLockContainer = capsLockContainer;
        this.clearContainer = clearContainer;
        this.deleteContainer = deleteContainer;
        this.filterableList = filterableList;
        this.genreSpinner = genreSpinner;
        this.keysRecyclerView = keysRecyclerView;
        this.languageSpinner = languageSpinner;
        this.languageSwitch = languageSwitch;
        this.languageSwitchContainer = languageSwitchContainer;
        this.numberAndSymbols = numberAndSymbols;
        this.numberAndSymbolsContainer = numberAndSymbolsContainer;
        this.searchBox = searchBox;
        this.sortContainer = sortContainer;
        this.spinnersGroup = spinnersGroup;
    }

    /**
     * Narrows the interface's View return type to MotionLayout.
     */
    @Override
    public MotionLayout getRoot() {
        return rootView;
    }
}
