/*
 * Singleton function reference to FragmentAllVodBinding.inflate, which AllMoviesFragment hands to
 * its base class as the binding inflater.
 */
package com.cyleto.ui.vod.movies.all;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import kotlin.jvm.internal.Intrinsics;

import databinding.FragmentAllVodBinding;

import app.functional.Function3;

import kotlin.jvm.internal.FunctionReferenceImpl;

public final class ViewBindingInflater extends FunctionReferenceImpl implements Function3 {

    public static final ViewBindingInflater INSTANCE = new ViewBindingInflater();

    public ViewBindingInflater() {
        // The arity, owner, name and signature only describe the referenced method as Kotlin
        // function-reference metadata; invoke below calls inflate directly and does not read them.
        super(3, FragmentAllVodBinding.class, "inflate",
                "inflate(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Z)Lcom/cyleto/ui/vod/databinding/FragmentAllVodBinding;",
                0);
    }

    @Override
    public final Object invoke(Object inflaterArg, Object parentArg, Object attachArg) {
        LayoutInflater layoutInflater = (LayoutInflater) inflaterArg;
        ViewGroup viewGroup = (ViewGroup) parentArg;
        // Unboxing throws a NullPointerException if the attach flag is null; only the inflater is
        // null-checked, so the parent may be null.
        boolean attachToParent = (Boolean) attachArg;
        Intrinsics.checkNotNullParameter(layoutInflater, "p0");
        return FragmentAllVodBinding.inflate(layoutInflater, viewGroup, attachToParent);
    }
}
