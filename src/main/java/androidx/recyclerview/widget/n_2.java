// Pass-through to androidx.recyclerview.widget.DiffUtil: e_2 = DiffUtil.ItemCallback, a = areContentsTheSame, b = areItemsTheSame.
package androidx.recyclerview.widget;

public final class n_2 {
    private n_2() {
    }

    public abstract static class e_2 extends DiffUtil.ItemCallback<Object> {
        public abstract boolean a(Object oldItem, Object newItem);

        public abstract boolean b(Object oldItem, Object newItem);

        @Override
        public final boolean areContentsTheSame(Object oldItem, Object newItem) {
            return a(oldItem, newItem);
        }

        @Override
        public final boolean areItemsTheSame(Object oldItem, Object newItem) {
            return b(oldItem, newItem);
        }
    }
}
