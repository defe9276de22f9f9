// Pass-through to androidx.recyclerview.widget.ListAdapter: f = onCreateViewHolder, e = onBindViewHolder, h = getItem.
package androidx.recyclerview.widget;

import android.view.ViewGroup;

public abstract class t_2 extends ListAdapter<Object, RecyclerView.ViewHolder> {
    protected t_2(DiffUtil.ItemCallback<Object> diffCallback) {
        super(diffCallback);
    }

    public abstract RecyclerView.ViewHolder f(ViewGroup parent);

    public abstract void e(RecyclerView.ViewHolder holder, int position);

    public Object h(int position) {
        return getItem(position);
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return f(parent);
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        e(holder, position);
    }
}
