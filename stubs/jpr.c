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
#include <time.h>

#define FN(name) JNICALL Java_pr_jprJNI_##name
#define DEVICE_NAME "PR stand-in reader"

enum { PR_UMODE_DISCONNECT = 0, PR_UMODE_FULL_CONTROL = 2 };
enum { PR_TD_OUT = 0, PR_TD_IN = 4 };
enum { PR_LIGHT_OFF = 0, PR_LIGHT_WHITE = 1, PR_LIGHT_INFRA = 2, PR_LIGHT_UV = 3, LIGHTS = 3 };
#define PR_OW_MASK 0xFF000000u
enum { PR_SLC_OFF = 0, PR_SLC_GREEN = 0x81, PR_SLC_ORANGE = 0x83, PR_SLC_ANY = 0xFF };
enum { PR_PWR_UNKNOWN = 0, PR_PWR_ON = 2, PR_BATTERY_UNAVAILABLE = 0 };
enum { PR_KEY_UNKNOWN = 0, PR_KEY_RELEASED = 2, PR_KEY_NOKEY = 3, PR_KEY_POWER = 0x10101, PR_KEY_START = 0x10110 };
enum { UD_BLOCKS = 8, UD_BLOCK_SIZE = 128 };

/* A captured image: the bytes of the page file at capture. */
typedef struct {
  char *data;
  long len;
  int page, light, time;
} Image;

typedef struct {
  int inuse, calibrated, suspended;
  int lights[LIGHTS], nlights;       /* the lights of the next captures; none set: all */
  Image **images;                    /* every image of every page, owned */
  int nimages, npages;
  int *started, nstarted;            /* the number of images of each started capture */
} Reader;

#define R ((Reader *)(intptr_t)jarg1)
/* Leaves a device call with its failure answer on a reader with no device in use. */
#define DEVICE(fail) if (!R || !R->inuse) return fail

/* The user data memory of the device, kept while the process runs. */
static unsigned char udata[UD_BLOCKS][UD_BLOCK_SIZE];

/* The whole file at path, NUL-terminated, with its length in *len; NULL when it cannot be read. */
static char *read_file(const char *path, long *len) {
  FILE *f = path ? fopen(path, "rb") : NULL;
  if (!f) return NULL;
  char *data = NULL;
  long n = 0, cap = 0;
  size_t got;
  do {
    if (n + 4096 + 1 > cap) data = realloc(data, cap = 2 * cap + 4096 + 1);
    got = fread(data + n, 1, 4096, f);
    n += got;
  } while (got > 0);
  fclose(f);
  data[n] = 0;
  *len = n;
  return data;
}

static char *read_page(long *len) {
  return read_file(getenv("PR_DOCUMENT"), len);
}

static void release(Reader *r) {
  r->inuse = 0;
}

static Image *image_copy(const Image *from) {
  Image *im = calloc(1, sizeof(Image));
  if (from) *im = *from;
  if (im->data) {
    im->data = malloc(im->len + 1);
    memcpy(im->data, from->data, im->len + 1);
  }
  return im;
}

static void image_empty(Image *im) {
  free(im->data);
  memset(im, 0, sizeof(Image));
}

/* Drops the pages of the reader. */
static void reset(Reader *r) {
  for (int i = 0; i < r->nimages; i++) {
    image_empty(r->images[i]);
    free(r->images[i]);
  }
  free(r->images);
  r->images = NULL;
  r->nimages = r->npages = 0;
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
  if (!R) return;
  release(R);
  reset(R);
}

JNIEXPORT void FN(delete_1PassportReader)(JNIEnv *env, jclass c, jlong jarg1) {
  if (!R) return;
  release(R);
  reset(R);
  free(R->started);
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

JNIEXPORT jboolean FN(PassportReader_1Calibrate_1_1SWIG_10)(JNIEnv *env, jclass c, jlong jarg1, jint jarg2) {
  DEVICE(JNI_FALSE);
  return R->calibrated = JNI_TRUE;
}

JNIEXPORT jboolean FN(PassportReader_1Calibrate_1_1SWIG_11)(JNIEnv *env, jclass c, jlong jarg1) {
  return Java_pr_jprJNI_PassportReader_1Calibrate_1_1SWIG_10(env, c, jarg1, 0);
}

JNIEXPORT jboolean FN(PassportReader_1IsCalibrated_1_1SWIG_10)(JNIEnv *env, jclass c, jlong jarg1, jint jarg2) {
  DEVICE(JNI_FALSE);
  return R->calibrated ? JNI_TRUE : JNI_FALSE;
}

JNIEXPORT jboolean FN(PassportReader_1IsCalibrated_1_1SWIG_11)(JNIEnv *env, jclass c, jlong jarg1) {
  return Java_pr_jprJNI_PassportReader_1IsCalibrated_1_1SWIG_10(env, c, jarg1, 0);
}

JNIEXPORT jint FN(PassportReader_1TestDocument_1_1SWIG_10)(JNIEnv *env, jclass c, jlong jarg1, jint jarg2) {
  DEVICE(-1);
  long len;
  char *page = read_page(&len);
  free(page);
  return page ? PR_TD_IN : PR_TD_OUT;
}

JNIEXPORT jint FN(PassportReader_1TestDocument_1_1SWIG_11)(JNIEnv *env, jclass c, jlong jarg1) {
  return Java_pr_jprJNI_PassportReader_1TestDocument_1_1SWIG_10(env, c, jarg1, 0);
}

JNIEXPORT jint FN(PassportReader_1Lights)(JNIEnv *env, jclass c, jlong jarg1) {
  DEVICE(0);
  return LIGHTS;
}

JNIEXPORT jint FN(PassportReader_1LightListItem)(JNIEnv *env, jclass c, jlong jarg1, jint jarg2) {
  DEVICE(PR_LIGHT_OFF);
  return jarg2 >= 0 && jarg2 < LIGHTS ? PR_LIGHT_WHITE + jarg2 : PR_LIGHT_OFF;
}

/* The only object window is 0; the page flag in the top byte is not compared. */
static int window_ok(jint window) {
  return ((unsigned)window & ~PR_OW_MASK) == 0;
}

JNIEXPORT jint FN(PassportReader_1LightMask)(JNIEnv *env, jclass c, jlong jarg1, jint jarg2, jint jarg3) {
  DEVICE(0);
  if (jarg2 < PR_LIGHT_WHITE || jarg2 > PR_LIGHT_UV || !window_ok(jarg3)) return 0;
  return 1 << (jarg2 - PR_LIGHT_WHITE);
}

JNIEXPORT jint FN(PassportReader_1ObjectWindows)(JNIEnv *env, jclass c, jlong jarg1) {
  DEVICE(0);
  return 1;
}

JNIEXPORT jboolean FN(PassportReader_1SetStatusLed)(JNIEnv *env, jclass c, jlong jarg1, jint jarg2, jint jarg3) {
  DEVICE(JNI_FALSE);
  return jarg2 == 0 && (jarg3 == PR_SLC_OFF || jarg3 == PR_SLC_ANY
                        || (jarg3 >= PR_SLC_GREEN && jarg3 <= PR_SLC_ORANGE));
}

JNIEXPORT jint FN(PassportReader_1TestPowerState)(JNIEnv *env, jclass c, jlong jarg1) {
  DEVICE(PR_PWR_UNKNOWN);
  return PR_PWR_ON | PR_BATTERY_UNAVAILABLE;
}

JNIEXPORT jint FN(PassportReader_1TestPowerLevel)(JNIEnv *env, jclass c, jlong jarg1) {
  DEVICE(0);
  return 100;
}

JNIEXPORT jint FN(PassportReader_1TestButton)(JNIEnv *env, jclass c, jlong jarg1, jint jarg2) {
  DEVICE(PR_KEY_UNKNOWN);
  return jarg2 == PR_KEY_POWER || jarg2 == PR_KEY_START ? PR_KEY_RELEASED : PR_KEY_NOKEY;
}

JNIEXPORT jboolean FN(PassportReader_1Suspend)(JNIEnv *env, jclass c, jlong jarg1) {
  DEVICE(JNI_FALSE);
  if (R->suspended) return JNI_FALSE;
  return R->suspended = JNI_TRUE;
}

JNIEXPORT jboolean FN(PassportReader_1WakeUp)(JNIEnv *env, jclass c, jlong jarg1) {
  DEVICE(JNI_FALSE);
  if (!R->suspended) return JNI_FALSE;
  R->suspended = 0;
  return JNI_TRUE;
}

JNIEXPORT jint FN(PassportReader_1GetUDNumberOfBlocks)(JNIEnv *env, jclass c, jlong jarg1) {
  DEVICE(0);
  return UD_BLOCKS;
}

JNIEXPORT jint FN(PassportReader_1GetUDBlockSize)(JNIEnv *env, jclass c, jlong jarg1) {
  DEVICE(0);
  return UD_BLOCK_SIZE;
}

JNIEXPORT jbyteArray FN(PassportReader_1ReadUData)(JNIEnv *env, jclass c, jlong jarg1, jint jarg2, jint jarg3) {
  DEVICE(NULL);
  if (jarg2 < 0 || jarg2 >= UD_BLOCKS || jarg3 < 0 || jarg3 >= UD_BLOCK_SIZE) return NULL;
  jbyteArray data = (*env)->NewByteArray(env, UD_BLOCK_SIZE - jarg3);
  (*env)->SetByteArrayRegion(env, data, 0, UD_BLOCK_SIZE - jarg3, (jbyte *)udata[jarg2] + jarg3);
  return data;
}

JNIEXPORT jboolean FN(PassportReader_1WriteUData)(JNIEnv *env, jclass c, jlong jarg1, jint jarg2, jint jarg3, jbyteArray jarg4) {
  DEVICE(JNI_FALSE);
  if (!jarg4 || jarg2 < 0 || jarg2 >= UD_BLOCKS || jarg3 < 0) return JNI_FALSE;
  jsize n = (*env)->GetArrayLength(env, jarg4);
  if ((long)jarg3 + n > UD_BLOCK_SIZE) return JNI_FALSE;
  (*env)->GetByteArrayRegion(env, jarg4, 0, n, (jbyte *)udata[jarg2] + jarg3);
  return JNI_TRUE;
}

JNIEXPORT jboolean FN(PassportReader_1SetPageLight)(JNIEnv *env, jclass c, jlong jarg1, jintArray jarg2) {
  DEVICE(JNI_FALSE);
  jsize n = jarg2 ? (*env)->GetArrayLength(env, jarg2) : 0;
  jint lights[LIGHTS];
  if (n < 1 || n > LIGHTS) return JNI_FALSE;
  (*env)->GetIntArrayRegion(env, jarg2, 0, n, lights);
  for (int i = 0; i < n; i++)
    if (lights[i] < PR_LIGHT_WHITE || lights[i] > PR_LIGHT_UV) return JNI_FALSE;
  memcpy(R->lights, lights, sizeof lights);
  R->nlights = n;
  return JNI_TRUE;
}

/* Adds a page with an image of the page file under each chosen light; gives their number. */
static int capture(Reader *r) {
  long len;
  char *page = r->suspended ? NULL : read_page(&len);
  if (!page) return 0;
  int n = r->nlights ? r->nlights : LIGHTS;
  r->images = realloc(r->images, (r->nimages + n) * sizeof(Image *));
  for (int i = 0; i < n; i++) {
    Image im = { page, len, r->npages, r->nlights ? r->lights[i] : PR_LIGHT_WHITE + i, (int)time(NULL) };
    r->images[r->nimages++] = image_copy(&im);
  }
  free(page);
  r->npages++;
  return n;
}

JNIEXPORT jboolean FN(PassportReader_1Capture)(JNIEnv *env, jclass c, jlong jarg1) {
  DEVICE(JNI_FALSE);
  return capture(R) > 0;
}

JNIEXPORT jint FN(PassportReader_1CaptureStart)(JNIEnv *env, jclass c, jlong jarg1) {
  DEVICE(0);
  int n = capture(R);
  if (!n) return 0;
  R->started = realloc(R->started, (R->nstarted + 1) * sizeof(int));
  R->started[R->nstarted++] = n;
  return R->nstarted;
}

JNIEXPORT jint FN(PassportReader_1CaptureStatus)(JNIEnv *env, jclass c, jlong jarg1, jint jarg2) {
  DEVICE(-1);
  return jarg2 >= 1 && jarg2 <= R->nstarted ? R->started[jarg2 - 1] : -1;
}

JNIEXPORT jboolean FN(PassportReader_1CaptureWait)(JNIEnv *env, jclass c, jlong jarg1, jint jarg2) {
  DEVICE(JNI_FALSE);
  return R->nstarted > 0;
}

JNIEXPORT jboolean FN(PassportReader_1CapturePreview_1_1SWIG_10)(JNIEnv *env, jclass c, jlong jarg1, jint jarg2) {
  DEVICE(JNI_FALSE);
  long len;
  char *page = R->suspended ? NULL : read_page(&len);
  free(page);
  return page != NULL;
}

JNIEXPORT jboolean FN(PassportReader_1CapturePreview_1_1SWIG_11)(JNIEnv *env, jclass c, jlong jarg1) {
  return Java_pr_jprJNI_PassportReader_1CapturePreview_1_1SWIG_10(env, c, jarg1, 0);
}

JNIEXPORT jboolean FN(PassportReader_1ResetDocument)(JNIEnv *env, jclass c, jlong jarg1) {
  if (!R) return JNI_FALSE;
  reset(R);
  return JNI_TRUE;
}

static Image *find_image(Reader *r, jint page, jint light, jint window) {
  for (int i = 0; r && window_ok(window) && i < r->nimages; i++)
    if (r->images[i]->page == page && r->images[i]->light == light) return r->images[i];
  return NULL;
}

JNIEXPORT jlong FN(PassportReader_1GetImage)(JNIEnv *env, jclass c, jlong jarg1, jint jarg2, jint jarg3, jint jarg4) {
  Image *im = find_image(R, jarg2, jarg3, jarg4);
  return im ? (jlong)(intptr_t)image_copy(im) : 0;
}

JNIEXPORT jboolean FN(PassportReader_1SaveImage)(JNIEnv *env, jclass c, jlong jarg1, jint jarg2, jint jarg3, jint jarg4, jstring jarg5, jint jarg6) {
  Image *im = find_image(R, jarg2, jarg3, jarg4);
  if (!im || !jarg5) return JNI_FALSE;
  const char *path = (*env)->GetStringUTFChars(env, jarg5, NULL);
  FILE *f = fopen(path, "wb");
  (*env)->ReleaseStringUTFChars(env, jarg5, path);
  if (!f) return JNI_FALSE;
  int ok = fwrite(im->data, 1, im->len, f) == (size_t)im->len;
  return fclose(f) == 0 && ok;
}

#define IM ((Image *)(intptr_t)jarg1)

JNIEXPORT jlong FN(new_1prImage_1_1SWIG_10)(JNIEnv *env, jclass c) {
  return (jlong)(intptr_t)image_copy(NULL);
}

JNIEXPORT jlong FN(new_1prImage_1_1SWIG_11)(JNIEnv *env, jclass c, jlong jarg1) {
  return (jlong)(intptr_t)image_copy(IM);
}

JNIEXPORT void FN(delete_1prImage)(JNIEnv *env, jclass c, jlong jarg1) {
  if (!IM) return;
  image_empty(IM);
  free(IM);
}

JNIEXPORT void FN(prImage_1Dispose)(JNIEnv *env, jclass c, jlong jarg1) {
  if (IM) image_empty(IM);
}

JNIEXPORT jboolean FN(prImage_1Attach)(JNIEnv *env, jclass c, jlong jarg1, jlong jarg2) {
  Image *from = (Image *)(intptr_t)jarg2;
  if (!IM || !from) return JNI_FALSE;
  Image *copy = image_copy(from);
  image_empty(IM);
  *IM = *copy;
  free(copy);
  return JNI_TRUE;
}

JNIEXPORT jboolean FN(prImage_1Detach)(JNIEnv *env, jclass c, jlong jarg1) {
  if (!IM) return JNI_FALSE;
  image_empty(IM);
  return JNI_TRUE;
}

/* The gx stand-in never frees its objects, so they point inside the image. */
JNIEXPORT jlong FN(prImage_1GxImage)(JNIEnv *env, jclass c, jlong jarg1) {
  return IM && IM->len ? (jlong)(intptr_t)IM->data : 0;
}

JNIEXPORT jlong FN(prImage_1Trafo)(JNIEnv *env, jclass c, jlong jarg1) {
  return IM && IM->len ? (jlong)(intptr_t)&IM->len : 0;
}

JNIEXPORT jint FN(prImage_1CaptureTime)(JNIEnv *env, jclass c, jlong jarg1) {
  return IM ? IM->time : 0;
}

JNIEXPORT jint FN(prImage_1Page_1_1SWIG_10)(JNIEnv *env, jclass c, jlong jarg1) {
  return IM ? IM->page : -1;
}

JNIEXPORT jint FN(prImage_1Page_1_1SWIG_11)(JNIEnv *env, jclass c, jlong jarg1, jint jarg2) {
  return IM ? IM->page = jarg2 : -1;
}

JNIEXPORT jint FN(prImage_1Light)(JNIEnv *env, jclass c, jlong jarg1) {
  return IM ? IM->light : PR_LIGHT_OFF;
}

JNIEXPORT jint FN(prImage_1Camera)(JNIEnv *env, jclass c, jlong jarg1) {
  return IM ? 0 : -1;
}

JNIEXPORT jboolean FN(prImage_1IsValid)(JNIEnv *env, jclass c, jlong jarg1) {
  return IM && IM->len > 0;
}
