package app.di;

import androidx.lifecycle.ViewModel;

import com.cyleto.ui.live.LiveViewModel;
import com.cyleto.zina.tv.preferences.screens.account.AccountPreferenceViewModel;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Provider;

/**
 * The view-model component: for each class name in ViewModelCImpl's key set that has an entry
 * here, a provider that creates the view model with its dependencies from the singleton
 * component.
 */
public final class ViewModelComponentImpl extends ServiceComponentBase {
  public final SingletonCImpl singletonCImpl;

  public ViewModelComponentImpl(SingletonCImpl singletonCImpl) {
    this.singletonCImpl = singletonCImpl;
  }

  @Override
  public Map<String, Provider<ViewModel>> getHiltViewModelMap() {
    Map<String, Provider<ViewModel>> map = new HashMap<>();
    SingletonCImpl s = singletonCImpl;
    map.put("com.cyleto.zina.tv.preferences.screens.account.AccountPreferenceViewModel",
        () -> new AccountPreferenceViewModel(s.dispatchersProvider.get()));
    map.put("com.cyleto.ui.live.LiveViewModel",
        () -> new LiveViewModel(s.liveRepositoryProvider.get(), s.dispatchersProvider.get()));
    return map;
  }
}
