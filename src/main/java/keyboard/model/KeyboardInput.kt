package keyboard.model

/** One key of the search keyboard: [key] is what it types, [label] what it shows. */
data class KeyboardInput(@JvmField val key: String, @JvmField val label: String = key)
