/*
 * Wraps the library's multi-permission contract, reusing its intent and reducing its map of
 * permission to granted flag to a single boolean.
 */
package contracts

import android.content.Context
import android.content.Intent
import androidx.activity.result.contract.ActivityResultContract
import androidx.activity.result.contract.ActivityResultContracts

/** Asks for several permissions at once; the result is true only when all are granted. */
class RequestPermissionsContract : ActivityResultContract<Array<String>, Boolean>() {
    private val request = ActivityResultContracts.RequestMultiplePermissions()

    override fun createIntent(context: Context, input: Array<String>): Intent = request.createIntent(context, input)

    override fun parseResult(resultCode: Int, intent: Intent?): Boolean =
        request.parseResult(resultCode, intent).let { it.isNotEmpty() && it.values.all { granted -> granted } }
}
