/*
 * Fills the about pane's single text view once its view exists, formatting the app name and the
 * installed version name into one string resource.
 */
package com.cyleto.zina.tv.preferences.screens.about

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.core.view.ViewCompat
import androidx.fragment.app.Fragment
import com.tv.zizo.R

/** The about pane: the app's name and version. */
class AboutPreferencesFragment : Fragment(R.layout.fragment_preference_about) {
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val context = requireContext()
        // Flags 0 asks the package manager for only the basic package info, which carries
        // versionName.
        val version = context.packageManager.getPackageInfo(context.packageName, 0).versionName
        // requireViewById throws if about_text is absent instead of returning null; the format
        // gets the name first and the version second.
        ViewCompat.requireViewById<TextView>(view, R.id.about_text).text = getString(R.string.about_version, getString(R.string.app_name), version)
    }
}
