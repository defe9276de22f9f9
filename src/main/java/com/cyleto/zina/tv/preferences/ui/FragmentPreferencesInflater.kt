/*
 * Builds the preferences fragment's view binding from the fragment_preferences layout, and can be
 * passed wherever a (LayoutInflater, ViewGroup?, Boolean) function is expected. It finds the
 * content container and the vertical list by ID. If either is absent, it throws a
 * NullPointerException that names the missing resource, so callers always receive non-null views.
 * The root of the layout must be a ConstraintLayout, or the cast at the end throws.
 */
package com.cyleto.zina.tv.preferences.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.leanback.widget.VerticalGridView
import com.cyleto.zina.tv.preferences.databinding.FragmentPreferencesBinding
import com.tv.zizo.R

object FragmentPreferencesInflater :
    (LayoutInflater, ViewGroup?, Boolean) -> FragmentPreferencesBinding {
    override fun invoke(
        inflater: LayoutInflater,
        parent: ViewGroup?,
        attachToParent: Boolean
    ): FragmentPreferencesBinding {
        // The view is inflated unattached and is added to parent only when attachToParent is true.
        // In that case parent must be non-null.
        val root = inflater.inflate(R.layout.fragment_preferences, parent, false)
        if (attachToParent) {
            parent!!.addView(root)
        }
        // The error message uses the resource name from getResourceName, not the numeric ID, so it
        // shows which view is missing.
        val preferencesFragmentContainer = root.findViewById<FrameLayout>(R.id.preferences_fragment_container).let {
            if (it == null) {
                val missingId: String = root.resources.getResourceName(R.id.preferences_fragment_container)
                throw NullPointerException("Missing required view with ID: ".plus(missingId))
            }
            it
        }
        val preferencesList = root.findViewById<VerticalGridView>(R.id.preferences_list).let {
            if (it == null) {
                val missingId: String = root.resources.getResourceName(R.id.preferences_list)
                throw NullPointerException("Missing required view with ID: ".plus(missingId))
            }
            it
        }
        return FragmentPreferencesBinding(
            root as ConstraintLayout,
            preferencesFragmentContainer,
            preferencesList,
        )
    }

}
