/*
 * Keeps the ContentApi passed in, as liveRepository; the class has no other state or methods.
 */
package com.cyleto.zina.tv.preferences.screens.live;

import androidx.lifecycle.ViewModel;

import app.data.api.ContentApi;

public final class LivePreferencesViewModel extends ViewModel {
  public final ContentApi liveRepository;

  public LivePreferencesViewModel(ContentApi liveRepository) {
    this.liveRepository = liveRepository;
  }
}
