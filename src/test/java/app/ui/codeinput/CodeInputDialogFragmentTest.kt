/*
 * Shows the code dialog for a category in a bare activity. It checks that a wrong code shows the
 * error without calling back, that typing hides the error, and that an accepted code calls back
 * with the category and position and closes the dialog.
 */
package app.ui.codeinput

import android.os.Looper
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import model.Category
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class CodeInputDialogFragmentTest {
    @Test
    fun onlyTheCategoryCodeOpensTheCategoryAndTypingHidesTheError() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        var opened: Pair<Category, Int>? = null
        val dialog = CodeInputDialogFragment { category, position -> opened = category to position }
        val category = Category(1, 0, "", "", "", 12345, "Locked", 0)
        dialog.currentCategory = category
        dialog.selectedPosition = 4
        dialog.showDialog(activity.supportFragmentManager)
        // Idling the main looper lets the show transaction commit, so the dialog's views exist.
        shadowOf(Looper.getMainLooper()).idle()

        dialog.submitCode("1234")
        assertNull(opened)
        assertEquals(View.VISIBLE, dialog.binding.errorCode.visibility)
        dialog.binding.codeInputEditText.setText("6")
        assertEquals(View.GONE, dialog.binding.errorCode.visibility)

        dialog.submitCode("6699")
        // Idling again commits the dismissal before isAdded is checked.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(category to 4, opened)
        assertFalse(dialog.isAdded)
    }
}
