// Pass-through to androidx.recyclerview.widget.ListAdapter: f = onCreateViewHolder, e = onBindViewHolder, h = getItem.
package androidx.recyclerview.widget;

import android.view.ViewGroup;

public abstract class t_2<T, VH extends RecyclerView.ViewHolder> extends ListAdapter<T, VH> {
    protected t_2(DiffUtil.ItemCallback<T> diffCallback) {
        super(diffCallback);
    }

    public abstract VH f(ViewGroup parent);

    public abstract void e(VH holder, int position);

    public T h(int position) {
        return getItem(position);
    }

    @Override
    public final VH onCreateViewHolder(ViewGroup parent, int viewType) {
        return f(parent);
    }

    @Override
    public final void onBindViewHolder(VH holder, int position) {
        e(holder, position);
    }
}
