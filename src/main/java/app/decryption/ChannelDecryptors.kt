package app.decryption

import app.text.TextValue
import com.cyleto.common.security.decryption.AESDecryption

/** The channel decryptor for the key login [keySource] holds (the body of [ChannelDecryptor]). */
fun ChannelDecryptor(keySource: TextValue): AESDecryption =
    ChannelDecryptor(keySource, null).invokeSuspend(Unit) as AESDecryption
