/*
 * Resolves the KeyboardViewModel for a keyboard view. invoke finds the nearest ViewModelStoreOwner
 * tagged on the view or on one of its ancestors. It then picks that owner's default factory, or a
 * shared NewInstanceFactory, and asks a ViewModelProvider for the model. Because ViewModelProvider
 * returns the model already in the store when there is one, calls made against the same owner get
 * the same instance.
 */
package keyboard;

import android.view.View;

import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Intrinsics;

import com.cyleto.zina.keyboard.ui.ZinaKeyboard;
import com.tv.zizo.R;

import kotlin.jvm.internal.Lambda;


public final class KeyboardViewModelLazy extends Lambda implements Function0 {
    public final ZinaKeyboard keyboard;

    /** The factory for owners without a default one, made on first use. */
    private static ViewModelProvider.NewInstanceFactory sharedFactory;

    public KeyboardViewModelLazy(ZinaKeyboard zinaKeyboard) {
        super(0);
        this.keyboard = zinaKeyboard;
    }

    @Override // app.functional.Function0
    public Object invoke() {
        Intrinsics.checkNotNullParameter(this.keyboard, "<this>");
        View view = this.keyboard;
        // The view's own tag is checked first; the walk below runs only when that tag holds no
        // owner.
        ViewModelStoreOwner owner = (ViewModelStoreOwner) view.getTag(R.id.view_tree_view_model_store_owner);
        // Walk up the parents until one carries a view model store owner.
        if (owner == null) {
            Object parent = view.getParent();
            do {
                // A parent that is not a View ends the walk with owner still null.
                View parentView = (View) (!(parent instanceof View) ? null : parent);
                if (parentView == null) {
                    break;
                }
                parent = parentView.getParent();
                owner = (ViewModelStoreOwner) parentView.getTag(R.id.view_tree_view_model_store_owner);
            } while (owner == null);
        }
        // Fails with an exception when no view up to the top of the tree carries an owner, for
        // example when the keyboard has no parent yet.
        Intrinsics.checkNotNull(owner);
        ViewModelStore store = owner.getViewModelStore();
        Intrinsics.checkNotNullExpressionValue(store, "owner.viewModelStore");
        ViewModelProvider.Factory factory;
        // Owners with a default factory supply their own. Otherwise one static factory is created on
        // first use and reused afterwards.
        if (owner instanceof HasDefaultViewModelProviderFactory) {
            factory = ((HasDefaultViewModelProviderFactory) owner).getDefaultViewModelProviderFactory();
            Intrinsics.checkNotNullExpressionValue(factory, "owner.defaultViewModelProviderFactory");
        } else {
            ViewModelProvider.NewInstanceFactory newInstanceFactory = sharedFactory;
            if (newInstanceFactory == null) {
                newInstanceFactory = new ViewModelProvider.NewInstanceFactory();
                sharedFactory = newInstanceFactory;
            }
            newInstanceFactory = sharedFactory;
            Intrinsics.checkNotNull(newInstanceFactory);
            factory = newInstanceFactory;
        }
        return new ViewModelProvider(store, factory).get(KeyboardViewModel.class);
    }
}
