/*
 * Stand-in for "api-lib", the native library that com.common.core.APISecurity loads and the sources
 * do not hold. The real signing is not known here and is not guessed: init answers true, and sign
 * returns the 64-bit FNV-1a digest of its input (as modified UTF-8 bytes) in 16 lower-case hex digits.
 * The pom builds it with gcc into target/jni/, which the tests and the start find on java.library.path.
 */
#include <jni.h>
#include <stdio.h>

JNIEXPORT jboolean JNICALL Java_com_common_core_APISecurity_init(JNIEnv *env, jobject self, jobject context) {
    return JNI_TRUE;
}

JNIEXPORT jstring JNICALL Java_com_common_core_APISecurity_sign(JNIEnv *env, jobject self, jstring input) {
    const char *text = (*env)->GetStringUTFChars(env, input, NULL);
    unsigned long long hash = 14695981039346656037ULL;
    for (const unsigned char *p = (const unsigned char *) text; *p; p++) {
        hash ^= *p;
        hash *= 1099511628211ULL;
    }
    (*env)->ReleaseStringUTFChars(env, input, text);
    char hex[17];
    snprintf(hex, sizeof hex, "%016llx", hash);
    return (*env)->NewStringUTF(env, hex);
}
