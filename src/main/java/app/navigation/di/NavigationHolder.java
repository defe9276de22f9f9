/*
 * Owns a coroutine scope on the IO dispatcher under a SupervisorJob, so one failed child does not
 * cancel its siblings; job stays null until something assigns it.
 */
package app.navigation.di;


import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;

import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.Job;

import kotlinx.coroutines.SupervisorKt;

public final class NavigationHolder {

    public final CoroutineScope scope = CoroutineScopeKt.CoroutineScope(
            SupervisorKt.SupervisorJob(null).plus(Dispatchers.getIO()));

    public Job job;
}
