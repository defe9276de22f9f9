/*
 * Binds the main activity layout, whose root view is itself the nav host container. As a result,
 * the binding's root and navHostFragment are the same object.
 */
package com.tv.zizo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;

import com.tv.zizo.R;

/** View binding of layout activity_main (the nav host). */
public final class ActivityMainBinding implements ViewBinding {
  private final FragmentContainerView rootView;

  public final FragmentContainerView navHostFragment;

  private ActivityMainBinding(FragmentContainerView rootView, FragmentContainerView navHostFragment) {
    this.rootView = rootView;
    this.navHostFragment = navHostFragment;
  }

  @Override
  public FragmentContainerView getRoot() {
    return rootView;
  }

  public static ActivityMainBinding inflate(LayoutInflater inflater) {
    // The one-argument form inflates with no parent and does not attach.
    return inflate(inflater, null, false);
  }

  public static ActivityMainBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // Inflates unattached and adds the view afterwards, so bind always gets the layout root;
    // parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityMainBinding bind(View rootView) {
    // A null root fails at once with the argument's name instead of later at the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    FragmentContainerView navHostFragment = (FragmentContainerView) rootView;
    return new ActivityMainBinding(navHostFragment, navHostFragment);
  }
}
