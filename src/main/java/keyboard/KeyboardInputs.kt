/*
 * Four fixed key lists built once, each ending with a space key.
 */
package keyboard

import keyboard.model.KeyboardInput

/** The search keyboard's key layouts: letters, capitals, numbers and symbols, Arabic letters. */
object KeyboardInputs {
    /**
     * Each character becomes a key whose label equals its key, then "Space" is appended, so the
     * lowercase layout has 27 keys.
     */
    private fun keys(chars: String): List<KeyboardInput> =
        chars.map { KeyboardInput(it.toString()) } + KeyboardInput(" ", "Space")

    @JvmField
    val defaultInputs: List<KeyboardInput> = keys("abcdefghijklmnopqrstuvwxyz")

    @JvmField
    val capsInputs: List<KeyboardInput> = keys("ABCDEFGHIJKLMNOPQRSTUVWXYZ")

    @JvmField
    val numerics: List<KeyboardInput> = keys("1234567890-_.,:!?'&@#()")

    @JvmField
    val arabicInputs: List<KeyboardInput> = keys("ابتثجحخدذرزسشصضطظعغفقكلمنهوي")
}
