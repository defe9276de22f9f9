/*
 * Binds the top navigation bar's layout. The frame root is stored twice, as rootView and as frame,
 * while container and list are found among its descendants.
 */
package com.tv.zizo.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tv.zizo.R;

/** View binding of layout dialog_nav (the top navigation bar). */
public final class DialogNavBinding implements ViewBinding {
  private final FrameLayout rootView;

  public final ConstraintLayout container;

  public final FrameLayout frame;

  public final RecyclerView list;

  private DialogNavBinding(FrameLayout rootView, ConstraintLayout container, FrameLayout frame,
      RecyclerView list) {
    this.rootView = rootView;
    this.container = container;
    this.frame = frame;
    this.list = list;
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  public static DialogNavBinding bind(View rootView) {
    // findChildViewById searches inside the root and never matches the root itself.
    ConstraintLayout container = ViewBindings.findChildViewById(rootView, R.id.container);
    RecyclerView list = ViewBindings.findChildViewById(rootView, R.id.list);
    // Both views are required, and container is checked first; if both are missing, the message
    // names container. getResourceName turns the id into its full resource name for the message.
    if (container == null || list == null) {
      int id = container == null ? R.id.container : R.id.list;
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    FrameLayout frame = (FrameLayout) rootView;
    return new DialogNavBinding(frame, container, frame, list);
  }
}
