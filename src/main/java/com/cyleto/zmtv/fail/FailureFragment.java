/*
 * Failure screen with retry, exit, clear-data and add-URL buttons, showing HostConfig.sessionId in
 * the mac_address text view. onCreateView looks up each required child view, builds the binding,
 * gives retry focus and wires the click listeners; handler holds the manual URL dialog, whose
 * callback points back to this fragment. retry launches a coroutine in the view lifecycle scope
 * that disables the add-URL button, pops this fragment and navigates to the global splash
 * destination. It reads viewLifecycleOwner and binding, so it has to run while the fragment's view
 * exists.
 */
package com.cyleto.zmtv.fail;

import activate.ClickHandler;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.lifecycle.LifecycleOwnerKt;
import androidx.navigation.fragment.FragmentKt;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.LifecycleOwner;

import bindings.FragmentFailureBinding;

import callbacks.UrlEntryCallback;

import kotlin.jvm.internal.Intrinsics;

import app.ui.codeinput.DispatchClickListener;
import app.ui.base.FragmentClickListener;

import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.tv.zizo.R;

import app.config.HostConfig;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;

import kotlin.coroutines.Continuation;

import kotlin.jvm.functions.Function2;

import kotlin.ResultKt;
import androidx.viewbinding.ViewBindings;

import kotlin.Unit;

import app.manualurl.ManualUrlProviderDialog;


import androidx.navigation.ActionOnlyNavDirections;

import kotlin.coroutines.jvm.internal.SuspendLambda;


public final class FailureFragment extends Fragment {
  public static final int DEFAULT_FLAG = 0;

  /**
   * Set in onCreateView; before that it is null, and the null checks below throw on any read.
   */
  public FragmentFailureBinding binding;
  public ManualUrlProviderDialog handler;

  @Override
  public final View onCreateView(LayoutInflater inflater, ViewGroup viewGroup, Bundle bundle) {
    Intrinsics.checkNotNullParameter(inflater, "inflater");
    // Inflated with no parent, so the root's layout params from XML are not resolved against a
    // container; the view is attached once the fragment returns it.
    View rootView = inflater.inflate(R.layout.fragment_failure, null, false);
    // Each lookup stores its id in id before the null check, so if a view is missing, the code
    // below reports that exact view.
    int id = R.id.add_url;
    ExtendedFloatingActionButton addUrl = (ExtendedFloatingActionButton) ViewBindings.findChildViewById(rootView, id);
    if (addUrl != null) {
      id = R.id.clear_data;
      ExtendedFloatingActionButton clearData = (ExtendedFloatingActionButton) ViewBindings.findChildViewById(rootView, id);
      if (clearData != null) {
        id = R.id.exit;
        ExtendedFloatingActionButton exit = (ExtendedFloatingActionButton) ViewBindings.findChildViewById(rootView, id);
        if (exit != null) {
          id = R.id.fail_icon;
          // failIcon and failText must be present in the layout but are not passed to the binding.
          ImageView failIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
          if (failIcon != null) {
            id = R.id.fail_text;
            TextView failText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (failText != null) {
              id = R.id.mac_address;
              TextView macAddress = (TextView) ViewBindings.findChildViewById(rootView, id);
              if (macAddress != null) {
                id = R.id.retry;
                ExtendedFloatingActionButton retry = (ExtendedFloatingActionButton) ViewBindings.findChildViewById(rootView, id);
                if (retry != null) {
                  this.binding = new FragmentFailureBinding((ConstraintLayout) rootView, addUrl, clearData, exit, macAddress, retry);
                  // Retry takes focus so that it is already selected when the screen appears.
                  retry.requestFocus();
                  macAddress.setText(HostConfig.sessionId);
                  // A new dialog holder is made on each view creation, with a callback tied to
                  // this fragment.
                  this.handler = new ManualUrlProviderDialog(new UrlEntryCallback(this));
                  retry.setOnClickListener(new DispatchClickListener(this, 5));
                  // Exit finishes the whole host activity, not just this fragment.
                  exit.setOnClickListener(v -> requireActivity().finish());
                  clearData.setOnClickListener(new ClickHandler(this, 5));
                  addUrl.setOnClickListener(new FragmentClickListener(this, 7));

                  // Read again from the field just assigned, so this null check cannot fire here.
                  FragmentFailureBinding binding = this.binding;
                  if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                  }
                  ConstraintLayout root = binding.root;
                  Intrinsics.checkNotNullExpressionValue(root, "binding.root");
                  return root;
                }
              }
            }
          }
        }
      }
    }
    // Reached only when a lookup above returned null, and id holds that view's id; for example, if
    // clear_data is missing, the message names R.id.clear_data.
    String resourceName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }

  public final void retry() {
    // getViewLifecycleOwner throws if the view is not created, so retry only works between
    // onCreateView and onDestroyView.
    LifecycleOwner viewLifecycleOwner = this.getViewLifecycleOwner();
    Intrinsics.checkNotNullExpressionValue(viewLifecycleOwner, "viewLifecycleOwner");
    final class RetryNavigation extends SuspendLambda implements Function2<Object, Object, Object> {
      public RetryNavigation(Continuation<? super RetryNavigation> continuation) {
        super(2, (Continuation) continuation);
      }

      @Override
      public final Object invokeSuspend(Object $result) {
        ResultKt.throwOnFailure($result);

        FragmentFailureBinding binding = FailureFragment.this.binding;
        if (binding == null) {
          Intrinsics.throwUninitializedPropertyAccessException("binding");
          throw null;
        }
        // The add-URL button is disabled before the screen is left.
        binding.addUrlButton.setEnabled(false);

        ActionOnlyNavDirections navDirections = new ActionOnlyNavDirections(R.id.action_global_splashFragment);
        // Popping first removes this failure screen from the back stack, so pressing Back from the
        // splash screen does not return here.
        FragmentKt.findNavController(FailureFragment.this).popBackStack();
        FragmentKt.findNavController(FailureFragment.this).navigate(navDirections);

        return Unit.INSTANCE;
      }

      @Override
      public final Object invoke(Object scope, Object continuation) {
        // As in the view model, builds a fresh instance and runs its body right away.
        RetryNavigation navigation = new RetryNavigation((Continuation) continuation);
        navigation.invokeSuspend(Unit.INSTANCE);
        return Unit.INSTANCE;
      }

      @Override
      public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new RetryNavigation((Continuation) continuation);
      }
    }
    // Tied to the view's lifecycle scope, so the navigation is cancelled if the view is destroyed
    // before it runs.
    BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(viewLifecycleOwner), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new RetryNavigation(null));
  }
}
