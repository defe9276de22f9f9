package model

/** One key of the on-screen keyboard: what it types and what it shows. */
data class KeyboardInput(@JvmField val key: String, @JvmField val label: String = key)
