/*
 * A RecyclerView list adapter that shows KeyboardInput keys. onCreateViewHolder inflates
 * keyboard_item and binds its two required views. onBindViewHolder writes the key's label and
 * wires a click on its container to onItemClick through a ClickAction. DIFF_CALLBACK lets a newly
 * submitted list update only the rows that changed.
 */
package keyboard;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;

import app.functional.Function1;

import kotlin.Unit;

import kotlin.jvm.internal.Intrinsics;

import com.tv.zizo.R;

import keyboard.model.KeyboardInput;

import ui.binding.item.ItemBinding;

import androidx.viewbinding.ViewBindings;

public final class KeyboardAdapter extends ListAdapter {
    /**
     * Receives the KeyboardInput of the row that was clicked.
     */
    public final Function1<KeyboardInput, Unit> onItemClick;

    public KeyboardAdapter(Function1<? super KeyboardInput, Unit> onItemClick) {
        super(DIFF_CALLBACK);
        this.onItemClick = (Function1<KeyboardInput, Unit>) onItemClick;
    }

    public final class KeyboardViewHolder extends RecyclerView.ViewHolder {
        public final ItemBinding binding;

        public KeyboardViewHolder(ItemBinding itemBinding) {
            super(itemBinding.getRoot());
            this.binding = itemBinding;
        }
    }

    /**
     * Two inputs are the same row when their keys are equal, and unchanged when the whole inputs
     * are equal. An input with the same key but unequal contents is therefore rebound in place
     * rather than removed and added back.
     */
    public static final DiffUtil.ItemCallback DIFF_CALLBACK = new DiffUtil.ItemCallback() {
        @Override
        public boolean areContentsTheSame(Object oldItem, Object newItem) {
            return Intrinsics.areEqual((KeyboardInput) oldItem, (KeyboardInput) newItem);
        }

        @Override
        public boolean areItemsTheSame(Object oldItem, Object newItem) {
            return Intrinsics.areEqual(((KeyboardInput) oldItem).key, ((KeyboardInput) newItem).key);
        }
    };

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder viewHolder, final int position) {
        final ItemBinding binding = ((KeyboardViewHolder)viewHolder).binding;
        final KeyboardInput currentInput = (KeyboardInput)getItem(position);
        Intrinsics.checkNotNullExpressionValue(currentInput, "currentInput");
        ((TextView)binding.title).setText(currentInput.label);
        ((FrameLayout)binding.container).setOnClickListener(new ClickAction(this, currentInput, 0));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        final View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.keyboard_item, parent, false);
        // missingId advances with each lookup, so the exception names the first view that is
        // absent.
        int missingId = R.id.focus_holder;
        final FrameLayout frameLayout = (FrameLayout)ViewBindings.findChildViewById(inflate, R.id.focus_holder);
        if (frameLayout != null) {
            missingId = R.id.keyboardItem;
            final TextView textView = (TextView)ViewBindings.findChildViewById(inflate, R.id.keyboardItem);
            if (textView != null) {
                return new KeyboardViewHolder(new ItemBinding((ConstraintLayout)inflate, frameLayout, textView, 2));
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(missingId)));
    }
}
