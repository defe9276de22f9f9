/*
 * Keeps the list of account preference rows in a state flow and sets the loading flag on the
 * re-login row. The constructor seeds the mutable flow with AccountPreferenceActions.actions,
 * exposes a read-only view of it and at once calls changeReLoginState(true), so that row starts
 * out loading. Each change runs as a coroutine in the view model's scope on the IO dispatcher, and
 * the scope is cancelled when the view model is cleared.
 */
package com.cyleto.zina.tv.preferences.screens.account;

import app.ui.account.AccountPreferenceActions;

import androidx.lifecycle.ViewModelKt;
import androidx.lifecycle.ViewModel;

import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import kotlin.coroutines.Continuation;

import repository.utils.AppDispatchers;

import kotlinx.coroutines.flow.FlowKt;

import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.flow.StateFlowKt;

import java.util.List;
import java.util.ArrayList;

import kotlin.Unit;
import kotlin.ResultKt;

import logging.Logger2;

import preferences.PreferenceItem;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;

import kotlin.coroutines.jvm.internal.SuspendLambda;

public final class AccountPreferenceViewModel extends ViewModel {
  /**
   * Backing flow; this class only writes whole new lists to it.
   */
  public final MutableStateFlow items;
  /**
   * Read-only view of the same flow, so every write to items is seen here by observers.
   */
  public final StateFlow itemsState;
  public final AppDispatchers dispatchers;

  public AccountPreferenceViewModel(AppDispatchers dispatchers) {
    this.dispatchers = dispatchers;
    MutableStateFlow initialItems = StateFlowKt.MutableStateFlow(AccountPreferenceActions.actions);
    this.items = initialItems;
    this.itemsState = FlowKt.asStateFlow(initialItems);

    changeReLoginState(true);
  }

  /**
   * Returns before the update happens; the new list reaches itemsState later on the IO dispatcher,
   * so callers cannot expect the change right after this call.
   */
  public final void changeReLoginState(boolean isLoading) {
    Logger2.log("changeReLoginState: " + isLoading);
    final class ReLoginStateUpdate extends SuspendLambda implements Function2<Object, Object, Object> {
      public ReLoginStateUpdate(Continuation<? super ReLoginStateUpdate> continuation) {
        super(2, (Continuation) continuation);
      }

      @Override
      public final Object invokeSuspend(Object $result) {
        ResultKt.throwOnFailure($result);

        // If no row has the key "re_login_action", the current list is written back as it is.
        var items = (List<PreferenceItem>) AccountPreferenceViewModel.this.items.getValue();
        var iterator = items.iterator();
        Object found = null;
        while (true) {
          if (!iterator.hasNext()) {
            found = null;
            break;
          }
          var next = iterator.next();
          // Matches by key only, and the first match wins.
          if (Intrinsics.areEqual(((PreferenceItem) next).key, "re_login_action")) {
            found = next;
            break;
          }
        }
        var reLoginAction = (PreferenceItem) found;
        if (reLoginAction != null) {
          // A new list with a changed copy of the item, so the flow emits and the row redraws.
          items = new ArrayList<>(items);
          // copy keeps every field but the last, which takes isLoading; for example, passing false
          // turns a loading re-login row back into an idle one.
          items.set(items.indexOf(reLoginAction), reLoginAction.copy(reLoginAction.key, reLoginAction.titleRes,
              reLoginAction.iconRes, reLoginAction.subtitleRes, reLoginAction.type, isLoading));
        }

        MutableStateFlow flow = AccountPreferenceViewModel.this.items;
        Object value, newState;
        // Compare-and-set loop: it repeats until the flow still holds the value just read, then
        // stores the list built above in its place.
        do {
          value = flow.getValue();
          newState = items;
        } while (!flow.compareAndSet(value, newState));

        return Unit.INSTANCE;
      }

      @Override
      public final Object invoke(Object scope, Object continuation) {
        // Builds a fresh instance on the given continuation and runs its body at once; the scope
        // argument is not used.
        ReLoginStateUpdate update = new ReLoginStateUpdate((Continuation) continuation);
        update.invokeSuspend(Unit.INSTANCE);
        return Unit.INSTANCE;
      }

      @Override
      public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new ReLoginStateUpdate((Continuation) continuation);
      }
    }
    BuildersKt.launch(ViewModelKt.getViewModelScope(this), dispatchers.io(), CoroutineStart.DEFAULT, new ReLoginStateUpdate(null));
  }
}
