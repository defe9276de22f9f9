/*
 * Builds FragmentSearchBinding by hand for search screens. It inflates the layout detached,
 * attaches it only on request, and throws if the filter keyboard view is absent.
 */
package search

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import com.cyleto.ui.vod.databinding.FragmentSearchBinding
import com.cyleto.zina.keyboard.ui.ZinaKeyboard
import com.tv.zizo.R

object SearchBindingInflater : Function3<LayoutInflater, ViewGroup?, Boolean, FragmentSearchBinding> {
    override fun invoke(
        inflater: LayoutInflater,
        parent: ViewGroup?,
        attachToParent: Boolean
    ): FragmentSearchBinding {
        // Inflating with attach false returns the layout's own root rather than the parent.
        val root = inflater.inflate(R.layout.fragment_search, parent, false)
        if (attachToParent) {
            // Asking to attach with a null parent throws NullPointerException.
            parent!!.addView(root)
        }

        val vodFilterKeyboard = root.findViewById<ZinaKeyboard?>(R.id.vodFilterKeyboard)
            ?: throw NullPointerException("Missing required view with ID: ".plus(root.resources.getResourceName(R.id.vodFilterKeyboard)))

        // The cast requires the layout's root to be a ConstraintLayout; otherwise it throws
        // ClassCastException.
        return FragmentSearchBinding(root as ConstraintLayout, vodFilterKeyboard)
    }
}
