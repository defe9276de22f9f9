/*
 * Stand-in for the app's native AES library (loaded as "libaes"), which is not in the tree.
 * nativeDecrypt hands on to the JDK's AES/CBC/PKCS5Padding, with the key and iv as UTF-8 text.
 */
#include <jni.h>

static jobject newSpec(JNIEnv *env, const char *cls, const char *sig, jstring text, jstring alg) {
    jclass stringClass = (*env)->FindClass(env, "java/lang/String");
    jmethodID getBytes = (*env)->GetMethodID(env, stringClass, "getBytes", "(Ljava/lang/String;)[B");
    jobject bytes = (*env)->CallObjectMethod(env, text, getBytes, (*env)->NewStringUTF(env, "UTF-8"));
    jclass specClass = (*env)->FindClass(env, cls);
    jmethodID init = (*env)->GetMethodID(env, specClass, "<init>", sig);
    return alg ? (*env)->NewObject(env, specClass, init, bytes, alg) : (*env)->NewObject(env, specClass, init, bytes);
}

JNIEXPORT jbyteArray JNICALL
Java_com_cyleto_common_security_decryption_AESDecryption_nativeDecrypt(JNIEnv *env, jobject self,
        jbyteArray data, jstring key, jstring iv) {
    jclass cipherClass = (*env)->FindClass(env, "javax/crypto/Cipher");
    jmethodID getInstance = (*env)->GetStaticMethodID(env, cipherClass, "getInstance", "(Ljava/lang/String;)Ljavax/crypto/Cipher;");
    jobject cipher = (*env)->CallStaticObjectMethod(env, cipherClass, getInstance, (*env)->NewStringUTF(env, "AES/CBC/PKCS5Padding"));
    if ((*env)->ExceptionCheck(env)) return NULL;
    jobject keySpec = newSpec(env, "javax/crypto/spec/SecretKeySpec", "([BLjava/lang/String;)V", key, (*env)->NewStringUTF(env, "AES"));
    jobject ivSpec = newSpec(env, "javax/crypto/spec/IvParameterSpec", "([B)V", iv, NULL);
    if ((*env)->ExceptionCheck(env)) return NULL;
    jmethodID init = (*env)->GetMethodID(env, cipherClass, "init", "(ILjava/security/Key;Ljava/security/spec/AlgorithmParameterSpec;)V");
    (*env)->CallVoidMethod(env, cipher, init, 2 /* DECRYPT_MODE */, keySpec, ivSpec);
    if ((*env)->ExceptionCheck(env)) return NULL;
    jmethodID doFinal = (*env)->GetMethodID(env, cipherClass, "doFinal", "([B)[B");
    return (jbyteArray) (*env)->CallObjectMethod(env, cipher, doFinal, data);
}
