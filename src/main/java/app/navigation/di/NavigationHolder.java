package app.navigation.di;

import androidx.activity.m_2;

import app.coroutines.context.ResetChannelOrdersAction;

import coroutines.BaseJob;
import coroutines.Dispatchers;
import coroutines.Job;
import coroutines.Scopes;

import internal.ContextScope;

public final class NavigationHolder {

    /**
     * Built once per holder on the background dispatcher; job stays null until something assigns
     * it.
     */
    public final ContextScope scope = (ContextScope) Scopes.createScope(
            ResetChannelOrdersAction.Element.Defaults.combine((BaseJob) m_2.b(), Dispatchers.background));

    public Job job;
}
