/*
 * Stand-in for the document reader device and its native library (libjpr), which cannot be had
 * here. It exports the natives of pr.jprJNI and does their plain work on a simulated reader: the
 * page on the reader is the text file that the environment variable PR_DOCUMENT names, one
 * character a cell, read anew at each capture. Every pointer handed to Java is an object of its
 * own, which the Java wrapper frees.
 */
#include <jni.h>
#include <stdint.h>
#include <stdio.h>
#include <stdlib.h>
#include <string.h>

#define FN(name) JNICALL Java_pr_jprJNI_##name
#define DEVICE_NAME "PR stand-in reader"

enum { PR_UMODE_DISCONNECT = 0, PR_UMODE_FULL_CONTROL = 2 };

typedef struct {
  int inuse;
} Reader;

#define R ((Reader *)(intptr_t)jarg1)

static void release(Reader *r) {
  r->inuse = 0;
}

static jboolean use(Reader *r, int device, jint mode) {
  if (device != 0 || mode < PR_UMODE_DISCONNECT || mode > PR_UMODE_FULL_CONTROL) return JNI_FALSE;
  r->inuse = mode != PR_UMODE_DISCONNECT;
  return JNI_TRUE;
}

JNIEXPORT jlong FN(SWIGprImageUpcast)(JNIEnv *env, jclass c, jlong jarg1) { return jarg1; }
JNIEXPORT jlong FN(SWIGprDocUpcast)(JNIEnv *env, jclass c, jlong jarg1) { return jarg1; }
JNIEXPORT jlong FN(SWIGPassportReaderUpcast)(JNIEnv *env, jclass c, jlong jarg1) { return jarg1; }

JNIEXPORT jlong FN(new_1PassportReader)(JNIEnv *env, jclass c) {
  return (jlong)(intptr_t)calloc(1, sizeof(Reader));
}

JNIEXPORT void FN(PassportReader_1Dispose)(JNIEnv *env, jclass c, jlong jarg1) {
  if (R) release(R);
}

JNIEXPORT void FN(delete_1PassportReader)(JNIEnv *env, jclass c, jlong jarg1) {
  if (!R) return;
  release(R);
  free(R);
}

JNIEXPORT jobjectArray FN(PassportReader_1GetDeviceList)(JNIEnv *env, jclass c, jlong jarg1) {
  if (!R) return NULL;
  jobjectArray list = (*env)->NewObjectArray(env, 1, (*env)->FindClass(env, "java/lang/String"), NULL);
  (*env)->SetObjectArrayElement(env, list, 0, (*env)->NewStringUTF(env, DEVICE_NAME));
  return list;
}

JNIEXPORT jboolean FN(PassportReader_1UseDevice_1_1SWIG_10)(JNIEnv *env, jclass c, jlong jarg1, jstring jarg2, jint jarg3) {
  if (!R || !jarg2) return JNI_FALSE;
  const char *name = (*env)->GetStringUTFChars(env, jarg2, NULL);
  int device = strcmp(name, DEVICE_NAME) == 0 ? 0 : -1;
  (*env)->ReleaseStringUTFChars(env, jarg2, name);
  return use(R, device, jarg3);
}

JNIEXPORT jboolean FN(PassportReader_1UseDevice_1_1SWIG_11)(JNIEnv *env, jclass c, jlong jarg1, jint jarg2, jint jarg3) {
  return R ? use(R, jarg2, jarg3) : JNI_FALSE;
}

JNIEXPORT jboolean FN(PassportReader_1CloseDevice)(JNIEnv *env, jclass c, jlong jarg1) {
  if (!R || !R->inuse) return JNI_FALSE;
  release(R);
  return JNI_TRUE;
}
