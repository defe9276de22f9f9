package com.cyleto.zina.tv.preferences.screens.account;

import app.ui.account.AccountPreferenceActions;

import androidx.activity.ScopeExtensions;
import androidx.lifecycle.ViewModel;

import checks.Preconditions;

import coroutinelaunch.CoroutineLauncher;

import app.coroutines.context.Continuation;

import repository.utils.AppDispatchers;

import flows.FlowKt;

import app.functional.Function2;

import helpers.RuntimeHelpers;

import java.util.List;

import kotlinbase.Unit;

import logging.Logger2;

import preferences.PreferenceItem;

import stateflow.MutableStateFlow;
import stateflow.ReadonlyStateFlow;
import stateflow.StateFlowImpl;

import suspending.SuspendLambda;

/**
 * Holds the account preference list as a state flow. The re-login entry's enabled flag is updated
 * on a background dispatcher.
 */
public final class AccountPreferenceViewModel extends ViewModel {
  public final StateFlowImpl items;
  public final ReadonlyStateFlow itemsState;
  public final AppDispatchers dispatchers;

  public AccountPreferenceViewModel(AppDispatchers dispatchers) {
    this.dispatchers = dispatchers;
    MutableStateFlow initialItems = RuntimeHelpers.mutableStateFlow(AccountPreferenceActions.actions);
    this.items = (StateFlowImpl) initialItems;
    // itemsState is a read-only view of the same flow as items, so anything written to items shows
    // up here.
    this.itemsState = (ReadonlyStateFlow) FlowKt.asStateFlow(initialItems);

    // Runs the re-login update once at construction, with the entry set to enabled.
    changeReLoginState(true);
  }

  public final void changeReLoginState(boolean isLoading) {
    Logger2.log("changeReLoginState: " + isLoading);
    final class ReLoginStateUpdate extends SuspendLambda implements Function2 {
      public ReLoginStateUpdate(Continuation<? super ReLoginStateUpdate> continuation) {
        super(2, continuation);
      }

      @Override
      public final Object invokeSuspend(Object $result) {
        RuntimeHelpers.throwOnFailure($result);

        var items = (List<PreferenceItem>) AccountPreferenceViewModel.this.items.getValue();
        var actions = items.iterator();
        Object obj = null;
        while (true) {
          if (!actions.hasNext()) {
            obj = null;
            break;
          }
          var next = actions.next();
          // Only the first item whose key is "re_login_action" is changed. If no item has that
          // key, the list is written back unchanged.
          if (Preconditions.areEqual(((PreferenceItem) next).key, "re_login_action")) {
            obj = next;
            break;
          }
        }
        var reLoginAction = (PreferenceItem) obj;
        if (reLoginAction != null) {
          // The item is changed in place inside the list that was read above.
          reLoginAction.enabled = isLoading;
        }

        StateFlowImpl flow = AccountPreferenceViewModel.this.items;
        Object value, newState;
        // Retries the compare-and-set until the write succeeds against whatever value is current
        // at that moment.
        do {
          value = flow.getValue();
          newState = items;
        } while (!flow.compareAndSet(value, newState));

        return Unit.INSTANCE;
      }

      @Override
      public final Object invoke(Object scope, Object continuation) {
        ReLoginStateUpdate update = new ReLoginStateUpdate((Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        update.invokeSuspend(unit);
        return unit;
      }

      @Override
      public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new ReLoginStateUpdate((Continuation) continuation);
      }
    }
    // Runs in viewModelScope on the IO dispatcher, so it is cancelled when the view model is
    // cleared.
    CoroutineLauncher.launch(ScopeExtensions.getViewModelScope(this), dispatchers.io(), 0, new ReLoginStateUpdate(null), 2);
  }
}
