package keyboard

import model.KeyboardInput

/** The four key layouts of the search keyboard; the last key of each is the space. */
object KeyboardInputs {
    private fun keys(chars: String) = chars.map { KeyboardInput(it.toString()) } + KeyboardInput(" ", "space")

    @JvmField val defaultInputs = keys("abcdefghijklmnopqrstuvwxyz")
    @JvmField val capsInputs = keys("ABCDEFGHIJKLMNOPQRSTUVWXYZ")
    @JvmField val numerics = keys("1234567890-'.,:!?&")
    @JvmField val arabicInputs = keys("ابتثجحخدذرزسشصضطظعغفقكلمنهوي")
}
