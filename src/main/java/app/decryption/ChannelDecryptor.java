/*
 * Builds a per-channel AESDecryption inside a coroutine. The text of keySource is decrypted with
 * the shared decryptor from DecryptorConstantsKt, and the last eight characters of the result
 * become a suffix. That suffix is appended to u0_2.k and to u0_2.l to form the new instance's two
 * arguments. invoke and create each build a fresh instance carrying the same keySource, and invoke
 * runs its body at once with Unit.
 */
package app.decryption;

import androidx.fragment.app.u0_2;

import com.cyleto.common.security.decryption.AESDecryption;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.CoroutineScope;

import app.text.TextValue;

@DebugMetadata(c = "com.cyleto.common.security.decryption.DecryptorConstantsKt$createChannelDecryptor$2", f = "DecryptorConstants.kt", l = {}, m = "invokeSuspend")
public final class ChannelDecryptor extends SuspendLambda implements Function2<Object, Object, Object> {
    public final TextValue keySource;

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows at once if the coroutine was resumed with a failure, so no decryption is
        // attempted in that case.
        ResultKt.throwOnFailure(obj);
        String keySourceString = keySource.getText();
        // Each call goes through the one lazily built decryptor, so the first call here also
        // triggers its creation.
        String decrypt = DecryptorConstantsKt.getDecryptor().decrypt(keySourceString);

        // The last 8 characters of the decrypted value are appended to both secrets; a shorter value appends nothing
        int i = decrypt.length() - 8;
        String substring;
        try {
            substring = decrypt.substring(i);
            Intrinsics.checkNotNullExpressionValue(substring, "this as java.lang.String).substring(startIndex)");
        } catch (StringIndexOutOfBoundsException unused) {
            substring = "";
        }
        return new AESDecryption(u0_2.k + substring, u0_2.l + substring);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        CoroutineScope coroutineScope = (CoroutineScope) obj;
        Continuation completion = (Continuation) obj2;
        // The scope argument is cast but not read. Only the continuation is carried into the new
        // instance.
        return new ChannelDecryptor(keySource, completion).invokeSuspend(Unit.INSTANCE);
    }

    public ChannelDecryptor(TextValue keySource, Continuation<? super ChannelDecryptor> completion) {
        // The arity of 2 matches the two-argument invoke above.
        super(2, (Continuation) completion);
        this.keySource = keySource;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> completion) {
        return (Continuation<Unit>) (Continuation) new ChannelDecryptor(keySource, (Continuation) completion);
    }
}
