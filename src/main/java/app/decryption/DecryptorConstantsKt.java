/*
 * Keeps one AESDecryption, built from u0_2.g and u0_2.h, and hands it out through getDecryptor;
 * ChannelDecryptor uses it to decrypt key text.
 */
package app.decryption;

import androidx.fragment.app.u0_2;

import com.cyleto.common.security.decryption.AESDecryption;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class DecryptorConstantsKt {
    /**
     * Kotlin's lazy with a single initializer is synchronized, so the decryptor is built once, on
     * the first getDecryptor call, and shared after that.
     */
    public static final Lazy decryptor = LazyKt.lazy(ChannelKeyInitializer.INSTANCE);

    public static final class ChannelKeyInitializer extends Lambda implements Function0 {
        public static final ChannelKeyInitializer INSTANCE = new ChannelKeyInitializer();

        public ChannelKeyInitializer() {
            super(0);
        }

        @Override
        public final Object invoke() {
            return new AESDecryption(u0_2.g, u0_2.h);
        }
    }

    public static final AESDecryption getDecryptor() {
        // The cast holds because the initializer returns only an AESDecryption.
        return (AESDecryption) decryptor.getValue();
    }
}
