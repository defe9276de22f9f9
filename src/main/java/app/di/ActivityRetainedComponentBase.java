/*
 * Abstract type with no members. It merges App injection, the fragment getContext flag entry point
 * and the retained-component builder entry point.
 */
package app.di;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.internal.GeneratedComponent;

public abstract class ActivityRetainedComponentBase
    implements 
            AppInjector,
            FragmentGetContextFix.FragmentGetContextFixEntryPoint, 
            dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint,
            GeneratedComponent
{
}
