package keyboard;

import android.view.View;

import androidx.activity.k_2;
import androidx.lifecycle.m0_2;
import androidx.lifecycle.n0_2;
import androidx.lifecycle.o0_2;

import app.functional.Function0;

import checks.Preconditions;

import com.cyleto.zina.keyboard.ui.ZinaKeyboard;
import com.tv.zizo.R;

import lambdas.Lambda;

import viewmodel.ViewModelExtras;

/**
 * Resolves the KeyboardViewModel for the keyboard view from the nearest view model store owner in
 * its view tree.
 */
public final class KeyboardViewModelLazy extends Lambda implements Function0 {
    public final ZinaKeyboard keyboard;

    public KeyboardViewModelLazy(ZinaKeyboard zinaKeyboard) {
        super(0);
        this.keyboard = zinaKeyboard;
    }

    @Override // app.functional.Function0
    public Object invoke() {
        Preconditions.checkParameter(this.keyboard, "<this>");
        View view = this.keyboard;
        o0_2 owner = (o0_2) view.getTag(R.id.view_tree_view_model_store_owner);
        // Walk up the parents until one carries a view model store owner.
        if (owner == null) {
            Object parent = view.getParent();
            do {
                View parentView = (View) (!(parent instanceof View) ? null : parent);
                // The walk stops at the first parent that is not a View, such as the root's
                // parent; owner then stays null.
                if (parentView == null) {
                    break;
                }
                parent = parentView.getParent();
                owner = (o0_2) parentView.getTag(R.id.view_tree_view_model_store_owner);
            } while (owner == null);
        }
        // owner must be found by this point, because every call below goes through it.
        Preconditions.checkNotNull(owner);
        n0_2 store = owner.t();
        Preconditions.checkExpression(store, "owner.viewModelStore");
        m0_2.a_2.a_3 factoryCompanion = m0_2.a_2.d;
        m0_2.b_2 factory;
        // Owners of type h supply their own factory. Otherwise one static factory is created on
        // first use and reused afterwards.
        if (owner instanceof androidx.lifecycle.h) {
            factory = ((androidx.lifecycle.h) owner).n();
            Preconditions.checkExpression(factory, "owner.defaultViewModelProviderFactory");
        } else {
            m0_2.c_2.a_2 newInstanceCompanion = m0_2.c_2.a;
            m0_2.c_2 newInstanceFactory = m0_2.c_2.b;
            if (newInstanceFactory == null) {
                newInstanceFactory = new m0_2.c_2();
                m0_2.c_2.b = newInstanceFactory;
            }
            newInstanceFactory = m0_2.c_2.b;
            Preconditions.checkNotNull(newInstanceFactory);
            factory = newInstanceFactory;
        }
        ViewModelExtras extras = k_2.f(owner);
        return (KeyboardViewModel) new m0_2(store, factory, extras).a(KeyboardViewModel.class);
    }
}
