/*
 * Stand-in for the app's native hash library (loaded as "libhash"), which is not in the tree.
 * Both routines hand on to the JDK's SHA-1 and answer lower-case hex: HashGenerator's of its
 * input, NativeUtil's header token of "<sessionId>,<epochSeconds>".
 */
#include <jni.h>
#include <stdio.h>

static jstring sha1Hex(JNIEnv *env, jstring input) {
    jclass digestClass = (*env)->FindClass(env, "java/security/MessageDigest");
    jmethodID getInstance = (*env)->GetStaticMethodID(env, digestClass, "getInstance", "(Ljava/lang/String;)Ljava/security/MessageDigest;");
    jobject digest = (*env)->CallStaticObjectMethod(env, digestClass, getInstance, (*env)->NewStringUTF(env, "SHA-1"));
    jclass stringClass = (*env)->FindClass(env, "java/lang/String");
    jmethodID getBytes = (*env)->GetMethodID(env, stringClass, "getBytes", "(Ljava/lang/String;)[B");
    jobject bytes = (*env)->CallObjectMethod(env, input, getBytes, (*env)->NewStringUTF(env, "UTF-8"));
    if ((*env)->ExceptionCheck(env)) return NULL;
    jmethodID digestBytes = (*env)->GetMethodID(env, digestClass, "digest", "([B)[B");
    jbyteArray sum = (jbyteArray) (*env)->CallObjectMethod(env, digest, digestBytes, bytes);
    jbyte raw[20];
    char hex[41];
    (*env)->GetByteArrayRegion(env, sum, 0, 20, raw);
    for (int i = 0; i < 20; i++) snprintf(hex + 2 * i, 3, "%02x", (unsigned char) raw[i]);
    return (*env)->NewStringUTF(env, hex);
}

JNIEXPORT jstring JNICALL
Java_com_cyleto_common_security_hashing_HashGenerator_nativeGenerateSha1Hash(JNIEnv *env, jobject self, jstring input) {
    return sha1Hex(env, input);
}

JNIEXPORT jstring JNICALL
Java_com_cyleto_common_security_NativeUtil_generateHashedHeader(JNIEnv *env, jobject self, jstring sessionId, jlong epochSeconds) {
    const char *id = (*env)->GetStringUTFChars(env, sessionId, NULL);
    char text[512];
    snprintf(text, sizeof text, "%s,%lld", id, (long long) epochSeconds);
    (*env)->ReleaseStringUTFChars(env, sessionId, id);
    return sha1Hex(env, (*env)->NewStringUTF(env, text));
}
