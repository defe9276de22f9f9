/*
 * Declares injection into the App instance; ActivityRetainedComponentBase takes on this contract.
 */
package app.di;

import com.cyleto.zmtv.App;

public interface AppInjector {

    public void inject(App app);

}
