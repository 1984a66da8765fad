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
#include <zlib.h>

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
enum { PR_CHKERR_OK = 0, PR_CHKERR_NO_CHECKSUM = 1, PR_CHKERR_ILLEGAL_CHECKSUM = 202, PR_CHKERR_CHECKSUM = 203 };
enum { PR_DOC_UNKNOWN = 0, PR_DOC_PASSPORT = 1, PR_DOC_IDCARD = 2, PR_DOC_VISA = 4 };
enum { PR_DF_UNKNOWN = 0, PR_DF_MRZ_FIELDS = 1000, PR_DF_VIZ_FIELDS = 2000, PR_DF_BC1 = 3001,
       PR_DF_FACE = 10400, PR_DF_RFID_MRZ = 0x00410000 };
enum { PR_DFF_ZIPPED = 2 };
enum { PR_DF_MRZ_NAME = 1101, PR_DF_MRZ_GIVENNAME = 1102, PR_DF_MRZ_SURNAME = 1103, PR_DF_MRZ_BIRTH_DATE = 1113,
       PR_DF_MRZ_NATIONALITY = 1119, PR_DF_MRZ_SEX = 1120, PR_DF_MRZ_DOCUMENT_NUMBER = 1130, PR_DF_MRZ_TYPE = 1131,
       PR_DF_MRZ_ISSUE_COUNTRY = 1132, PR_DF_MRZ_EXPIRY_DATE = 1136, PR_DF_MRZ_PERSONAL_DATA = 1160 };
enum { PR_PROP_TYPE_BARCODE_TYPE = 1, PR_DATA_TYPE_INT32 = 0x14 };
enum { PR_BCTYPE_EAN8 = 1, PR_BCTYPE_EAN13 = 2, PR_BCTYPE_CODE128 = 4 };

/* A captured image: the bytes of the page file at capture. */
typedef struct {
  char *data;
  long len;
  int page, light, time;
} Image;

/* A field of a document; prop is its bar code type, 0 for none. */
typedef struct {
  int id, status, prop;
  char *value;
} Field;

/* A document: its code, status and fields, and a copy of the image it was read from. */
typedef struct {
  int code, status, nfields;
  Field *fields;
  Image *image;
} Doc;

typedef struct {
  int inuse, calibrated, suspended;
  int lights[LIGHTS], nlights;       /* the lights of the next captures; none set: all */
  Image **images;                    /* every image of every page, owned */
  int nimages, npages;
  int *started, nstarted;            /* the number of images of each started capture */
  Doc *root;                         /* the last document that Recognize gave */
  char bac[16];                      /* the card opened by BAC */
  char *certs;                       /* the text of the certificates loaded */
} Reader;

#define R ((Reader *)(intptr_t)jarg1)
/* Leaves a device call with its failure answer on a reader with no device in use. */
#define DEVICE(fail) if (!R || !R->inuse) return fail

/* The user data memory of the device, kept while the process runs. */
static unsigned char udata[UD_BLOCKS][UD_BLOCK_SIZE];

/* The whole file at path, NUL-terminated and unzipped when gzip-compressed, with its length in
   *len; NULL when it cannot be read. */
static char *read_file(const char *path, long *len) {
  gzFile f = path ? gzopen(path, "rb") : NULL;
  if (!f) return NULL;
  char *data = NULL;
  long n = 0, cap = 0;
  int got;
  do {
    if (n + 4096 + 1 > cap) data = realloc(data, cap = 2 * cap + 4096 + 1);
    got = gzread(f, data + n, 4096);
    n += got > 0 ? got : 0;
  } while (got > 0);
  gzclose(f);
  data[n] = 0;
  *len = n;
  return data;
}

static char *read_page(long *len) {
  return read_file(getenv("PR_DOCUMENT"), len);
}

/* Whether there is a document on the reader: whether the page file can be read. */
static int document_in(void) {
  long len;
  char *page = read_page(&len);
  free(page);
  return page != NULL;
}

/* A String array of one string. */
static jobjectArray strings(JNIEnv *env, const char *s) {
  jobjectArray list = (*env)->NewObjectArray(env, 1, (*env)->FindClass(env, "java/lang/String"), NULL);
  (*env)->SetObjectArrayElement(env, list, 0, (*env)->NewStringUTF(env, s));
  return list;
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

static void doc_free(Doc *d);

/* Drops the pages and the root document of the reader. */
static void reset(Reader *r) {
  doc_free(r->root);
  r->root = NULL;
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
  R->inuse = 0;
  reset(R);
}

JNIEXPORT void FN(delete_1PassportReader)(JNIEnv *env, jclass c, jlong jarg1) {
  if (!R) return;
  Java_pr_jprJNI_PassportReader_1Dispose(env, c, jarg1);
  free(R->started);
  free(R->certs);
  free(R);
}

JNIEXPORT jobjectArray FN(PassportReader_1GetDeviceList)(JNIEnv *env, jclass c, jlong jarg1) {
  return R ? strings(env, DEVICE_NAME) : NULL;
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
  R->inuse = 0;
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
  return document_in() ? PR_TD_IN : PR_TD_OUT;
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
  return !R->suspended && document_in();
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

/* ---- Documents ---- */

static void doc_add(Doc *d, int id, int status, const char *value, int len) {
  d->fields = realloc(d->fields, (d->nfields + 1) * sizeof(Field));
  Field *f = &d->fields[d->nfields++];
  f->id = id;
  f->status = status;
  f->prop = 0;
  f->value = malloc(len + 1);
  memcpy(f->value, value, len);
  f->value[len] = 0;
  if (status > d->status) d->status = status;
}

static void doc_empty(Doc *d) {
  for (int i = 0; i < d->nfields; i++) free(d->fields[i].value);
  free(d->fields);
  if (d->image) image_empty(d->image);
  free(d->image);
  memset(d, 0, sizeof(Doc));
}

static Doc *doc_copy(const Doc *from) {
  Doc *d = calloc(1, sizeof(Doc));
  if (!from) return d;
  for (int i = 0; i < from->nfields; i++) {
    doc_add(d, from->fields[i].id, from->fields[i].status, from->fields[i].value, strlen(from->fields[i].value));
    d->fields[i].prop = from->fields[i].prop;
  }
  d->code = from->code;
  d->status = from->status;
  d->image = from->image ? image_copy(from->image) : NULL;
  return d;
}

static void doc_free(Doc *d) {
  if (!d) return;
  doc_empty(d);
  free(d);
}

/* A document with fields, or NULL (freeing the empty one). */
static jlong doc_result(Doc *d) {
  if (d->nfields) return (jlong)(intptr_t)d;
  doc_free(d);
  return 0;
}

/* ---- The MRZ (ICAO 9303) ---- */

/* Whether s holds only the characters of an MRZ. */
static int mrz_chars(const char *s, int len) {
  for (int i = 0; i < len; i++)
    if (!((s[i] >= 'A' && s[i] <= 'Z') || (s[i] >= '0' && s[i] <= '9') || s[i] == '<')) return 0;
  return 1;
}

/* Check digit of s with the weights 7 3 1; '<' counts 0, letters 10 to 35. */
static int check_digit(const char *s, int len) {
  static const int weight[3] = { 7, 3, 1 };
  int sum = 0;
  for (int i = 0; i < len; i++) {
    int v = s[i] >= '0' && s[i] <= '9' ? s[i] - '0' : s[i] >= 'A' && s[i] <= 'Z' ? s[i] - 'A' + 10 : 0;
    sum += v * weight[i % 3];
  }
  return sum % 10;
}

static int check_status(const char *s, int len, char check) {
  if (check != '<' && (check < '0' || check > '9')) return PR_CHKERR_ILLEGAL_CHECKSUM;
  return check_digit(s, len) == (check == '<' ? 0 : check - '0') ? PR_CHKERR_OK : PR_CHKERR_CHECKSUM;
}

/* Adds s without its '<' fillers, a run of '<' between words made a space. */
static void add_clean(Doc *d, int id, int status, const char *s, int len) {
  char out[64];
  int n = 0;
  while (len > 0 && s[len - 1] == '<') len--;
  for (int i = 0; i < len; i++) {
    if (s[i] != '<') out[n++] = s[i];
    else if (n && out[n - 1] != ' ') out[n++] = ' ';
  }
  doc_add(d, id, status, out, n);
}

/* A field of the MRZ: where it starts, its length, and where its check digit is (0 for none). */
typedef struct { int id, start, len, check; } Spec;

/* One layout: its rows and width, its fields, the name, and the composite check digit's ranges. */
typedef struct {
  int rows, width;
  Spec fields[8];
  int name, namelen, composite, ranges[4][2];
} Layout;

static const Layout layouts[] = {
  { 2, 44, { { PR_DF_MRZ_TYPE, 0, 2, 0 }, { PR_DF_MRZ_ISSUE_COUNTRY, 2, 3, 0 },
             { PR_DF_MRZ_DOCUMENT_NUMBER, 44, 9, 53 }, { PR_DF_MRZ_NATIONALITY, 54, 3, 0 },
             { PR_DF_MRZ_BIRTH_DATE, 57, 6, 63 }, { PR_DF_MRZ_SEX, 64, 1, 0 },
             { PR_DF_MRZ_EXPIRY_DATE, 65, 6, 71 }, { PR_DF_MRZ_PERSONAL_DATA, 72, 14, 86 } },
    5, 39, 87, { { 44, 10 }, { 57, 7 }, { 65, 22 } } },
  { 2, 36, { { PR_DF_MRZ_TYPE, 0, 2, 0 }, { PR_DF_MRZ_ISSUE_COUNTRY, 2, 3, 0 },
             { PR_DF_MRZ_DOCUMENT_NUMBER, 36, 9, 45 }, { PR_DF_MRZ_NATIONALITY, 46, 3, 0 },
             { PR_DF_MRZ_BIRTH_DATE, 49, 6, 55 }, { PR_DF_MRZ_SEX, 56, 1, 0 },
             { PR_DF_MRZ_EXPIRY_DATE, 57, 6, 63 }, { PR_DF_MRZ_PERSONAL_DATA, 64, 7, 0 } },
    5, 31, 71, { { 36, 10 }, { 49, 7 }, { 57, 14 } } },
  { 3, 30, { { PR_DF_MRZ_TYPE, 0, 2, 0 }, { PR_DF_MRZ_ISSUE_COUNTRY, 2, 3, 0 },
             { PR_DF_MRZ_DOCUMENT_NUMBER, 5, 9, 14 }, { PR_DF_MRZ_PERSONAL_DATA, 15, 15, 0 },
             { PR_DF_MRZ_BIRTH_DATE, 30, 6, 36 }, { PR_DF_MRZ_SEX, 37, 1, 0 },
             { PR_DF_MRZ_EXPIRY_DATE, 38, 6, 44 }, { PR_DF_MRZ_NATIONALITY, 45, 3, 0 } },
    60, 30, 59, { { 5, 25 }, { 30, 7 }, { 38, 7 }, { 48, 11 } } },
};

/* The layout of an MRZ of len characters, or NULL. */
static const Layout *layout_of(const char *mrz, int len) {
  for (int i = 0; i < 3 && mrz_chars(mrz, len); i++)
    if (layouts[i].rows * layouts[i].width == len) return &layouts[i];
  return NULL;
}

/* Adds the fields of the MRZ characters to d, with its code and status; 0 when they are no MRZ. */
static int mrz_read(Doc *d, const char *mrz, int len) {
  const Layout *l = layout_of(mrz, len);
  if (!l) return 0;
  for (int r = 0; r < l->rows; r++) doc_add(d, PR_DF_MRZ_FIELDS + 1 + r, PR_CHKERR_NO_CHECKSUM, mrz + r * l->width, l->width);
  for (const Spec *f = l->fields; f < l->fields + 8; f++)
    add_clean(d, f->id, f->check ? check_status(mrz + f->start, f->len, mrz[f->check]) : PR_CHKERR_NO_CHECKSUM,
              mrz + f->start, f->len);
  const char *name = mrz + l->name, *end = name + l->namelen, *given = name;
  while (given + 1 < end && (given[0] != '<' || given[1] != '<')) given++;
  if (given + 1 >= end) given = end;
  add_clean(d, PR_DF_MRZ_SURNAME, PR_CHKERR_NO_CHECKSUM, name, given - name);
  add_clean(d, PR_DF_MRZ_GIVENNAME, PR_CHKERR_NO_CHECKSUM, given, end - given);
  add_clean(d, PR_DF_MRZ_NAME, PR_CHKERR_NO_CHECKSUM, name, l->namelen);
  char composite[64];
  int n = 0;
  for (int i = 0; i < 4 && l->ranges[i][1]; i++) {
    memcpy(composite + n, mrz + l->ranges[i][0], l->ranges[i][1]);
    n += l->ranges[i][1];
  }
  int status = check_status(composite, n, mrz[l->composite]);
  if (status > d->status) d->status = status;
  d->code = mrz[0] == 'P' ? PR_DOC_PASSPORT : mrz[0] == 'V' ? PR_DOC_VISA
          : mrz[0] == 'I' || mrz[0] == 'A' || mrz[0] == 'C' ? PR_DOC_IDCARD : PR_DOC_UNKNOWN;
  return 1;
}

/* ---- Reading a page ---- */

/* A row of a page, one character a cell. */
typedef struct { const char *s; int len; } Row;

/* The rows of text, without their line ends; the caller frees the array. */
static Row *split_rows(const char *text, long len, int *n) {
  Row *rows = NULL;
  *n = 0;
  for (const char *p = text, *end = text + len; p < end; ) {
    const char *nl = memchr(p, '\n', end - p);
    if (!nl) nl = end;
    rows = realloc(rows, (*n + 1) * sizeof(Row));
    rows[*n].s = p;
    rows[*n].len = nl - p - (nl > p && nl[-1] == '\r');
    (*n)++;
    p = nl + 1;
  }
  return rows;
}

static int blank(char c) {
  return c == ' ' || c == '\t' || c == '\r';
}

static Row trim(Row r) {
  while (r.len && blank(r.s[0])) r.s++, r.len--;
  while (r.len && blank(r.s[r.len - 1])) r.len--;
  return r;
}

/* Finds the MRZ among the rows: gives its first row and the number of its rows (0 for none). */
static int find_mrz(Row *rows, int n, int *first) {
  for (int i = 0; i < n; i++)
    for (int k = 0; k < 3; k++) {
      const Layout *l = &layouts[k];
      int r = 0;
      while (r < l->rows && i + r < n && trim(rows[i + r]).len == l->width && mrz_chars(trim(rows[i + r]).s, l->width)) r++;
      if (r == l->rows) return *first = i, l->rows;
    }
  return 0;
}

/* Copies the MRZ in count rows from first into mrz (90 characters at most); gives its length. */
static int copy_mrz(Row *rows, int first, int count, char *mrz) {
  int width = count ? trim(rows[first]).len : 0;
  for (int r = 0; r < count; r++) memcpy(mrz + r * width, trim(rows[first + r]).s, width);
  return count * width;
}

/* The document read from an image: its MRZ, its other non-blank rows as visual text, or both. */
static jlong read_image(Image *im, int mrz, int viz) {
  if (!im) return 0;
  Doc *d = calloc(1, sizeof(Doc));
  int n, first = 0, line = 0;
  char chars[90];
  Row *rows = split_rows(im->data, im->len, &n);
  int count = find_mrz(rows, n, &first);
  if (mrz && count) mrz_read(d, chars, copy_mrz(rows, first, count, chars));
  for (int r = 0; viz && r < n; r++) {
    Row t = trim(rows[r]);
    if (t.len && (r < first || r >= first + count)) doc_add(d, PR_DF_VIZ_FIELDS + ++line, PR_CHKERR_NO_CHECKSUM, t.s, t.len);
  }
  free(rows);
  d->image = image_copy(im);
  return doc_result(d);
}

/* The first image of a page; page -1 is the last page. */
static Image *page_image(Reader *r, jint page) {
  if (page == -1) page = r->npages - 1;
  for (int i = 0; i < r->nimages; i++)
    if (r->images[i]->page == page) return r->images[i];
  return NULL;
}

JNIEXPORT jlong FN(PassportReader_1GetMrz)(JNIEnv *env, jclass c, jlong jarg1, jint jarg2, jint jarg3, jint jarg4) {
  return read_image(find_image(R, jarg2, jarg3, jarg4), 1, 0);
}

JNIEXPORT jlong FN(PassportReader_1GetOcr)(JNIEnv *env, jclass c, jlong jarg1, jint jarg2, jint jarg3, jint jarg4) {
  return read_image(find_image(R, jarg2, jarg3, jarg4), 0, 1);
}

JNIEXPORT jlong FN(PassportReader_1Recognize)(JNIEnv *env, jclass c, jlong jarg1, jint jarg2) {
  jlong d = R ? read_image(page_image(R, jarg2), 1, 1) : 0;
  if (d) {
    doc_free(R->root);
    R->root = doc_copy((Doc *)(intptr_t)d);
  }
  return d;
}

JNIEXPORT jlong FN(PassportReader_1GetBarcode)(JNIEnv *env, jclass c, jlong jarg1, jint jarg2, jint jarg3, jint jarg4, jint jarg5, jint jarg6) {
  Image *im = R && window_ok(jarg2) ? page_image(R, -1) : NULL;
  if (!im || jarg3 < 0 || jarg4 < 0 || jarg5 < jarg3 || jarg6 < jarg4) return 0;
  int n, len = 0, digits = 0;
  Row *rows = split_rows(im->data, im->len, &n);
  char *text = malloc(im->len + 1);
  for (int y = jarg4; y <= jarg6 && y < n; y++)
    for (int x = jarg3; x <= jarg5 && x < rows[y].len; x++) {
      text[len++] = rows[y].s[x];
      digits += rows[y].s[x] >= '0' && rows[y].s[x] <= '9';
    }
  free(rows);
  Doc *d = calloc(1, sizeof(Doc));
  if (len) {
    doc_add(d, PR_DF_BC1, PR_CHKERR_NO_CHECKSUM, text, len);
    d->fields[0].prop = digits == len && len == 8 ? PR_BCTYPE_EAN8 : digits == len && len == 13 ? PR_BCTYPE_EAN13 : PR_BCTYPE_CODE128;
    d->image = image_copy(im);
  }
  free(text);
  return doc_result(d);
}

JNIEXPORT jlong FN(PassportReader_1GetDocumentRect)(JNIEnv *env, jclass c, jlong jarg1, jint jarg2, jint jarg3, jint jarg4) {
  Image *im = find_image(R, jarg2, jarg3, jarg4);
  if (!im) return 0;
  int n, left = -1, top = -1, right = -1, bottom = -1;
  Row *rows = split_rows(im->data, im->len, &n);
  for (int y = 0; y < n; y++)
    for (int x = 0; x < rows[y].len; x++)
      if (!blank(rows[y].s[x])) {
        if (top < 0) top = y;
        if (left < 0 || x < left) left = x;
        if (x > right) right = x;
        bottom = y;
      }
  free(rows);
  Doc *d = calloc(1, sizeof(Doc));
  if (top >= 0) {
    char rect[64];
    doc_add(d, PR_DF_UNKNOWN, PR_CHKERR_NO_CHECKSUM, rect, sprintf(rect, "%d %d %d %d", left, top, right, bottom));
    d->image = image_copy(im);
  }
  return doc_result(d);
}

JNIEXPORT jlong FN(PassportReader_1ResolveMrzText)(JNIEnv *env, jclass c, jlong jarg1, jobjectArray jarg2) {
  int n = jarg2 ? (*env)->GetArrayLength(env, jarg2) : 0;
  Row *rows = calloc(n + 1, sizeof(Row));
  jstring *lines = calloc(n + 1, sizeof(jstring));
  for (int i = 0; i < n; i++) {
    lines[i] = (*env)->GetObjectArrayElement(env, jarg2, i);
    rows[i].s = lines[i] ? (*env)->GetStringUTFChars(env, lines[i], NULL) : "";
    rows[i].len = strlen(rows[i].s);
  }
  Doc *d = calloc(1, sizeof(Doc));
  char mrz[90];
  int first, count = find_mrz(rows, n, &first);
  if (count) mrz_read(d, mrz, copy_mrz(rows, first, count, mrz));
  for (int i = 0; i < n; i++)
    if (lines[i]) (*env)->ReleaseStringUTFChars(env, lines[i], rows[i].s);
  free(rows);
  free(lines);
  return doc_result(d);
}

#define DOC ((Doc *)(intptr_t)jarg1)

static Field *find_field(Doc *d, int id) {
  for (int i = 0; d && i < d->nfields; i++)
    if (d->fields[i].id == id) return &d->fields[i];
  return NULL;
}

JNIEXPORT void FN(delete_1prDoc)(JNIEnv *env, jclass c, jlong jarg1) {
  doc_free(DOC);
}

JNIEXPORT jint FN(prDoc_1Code)(JNIEnv *env, jclass c, jlong jarg1) {
  return DOC ? DOC->code : PR_DOC_UNKNOWN;
}

JNIEXPORT jint FN(prDoc_1Status)(JNIEnv *env, jclass c, jlong jarg1) {
  return DOC ? DOC->status : -1;
}

JNIEXPORT jstring FN(prDoc_1Field)(JNIEnv *env, jclass c, jlong jarg1, jint jarg2) {
  Field *f = find_field(DOC, jarg2);
  return f ? (*env)->NewStringUTF(env, f->value) : NULL;
}

static jbyteArray bytes(JNIEnv *env, const void *data, int len) {
  jbyteArray a = (*env)->NewByteArray(env, len);
  (*env)->SetByteArrayRegion(env, a, 0, len, data);
  return a;
}

JNIEXPORT jbyteArray FN(prDoc_1FieldB)(JNIEnv *env, jclass c, jlong jarg1, jint jarg2) {
  Field *f = find_field(DOC, jarg2);
  return f ? bytes(env, f->value, strlen(f->value)) : NULL;
}

JNIEXPORT jint FN(prDoc_1FieldStatus)(JNIEnv *env, jclass c, jlong jarg1, jint jarg2) {
  Field *f = find_field(DOC, jarg2);
  return f ? f->status : -1;
}

JNIEXPORT jlong FN(prDoc_1FieldImage)(JNIEnv *env, jclass c, jlong jarg1, jint jarg2) {
  return find_field(DOC, jarg2) && DOC->image ? Java_pr_jprJNI_prImage_1GxImage(env, c, (jlong)(intptr_t)DOC->image) : 0;
}

/* The bar code type of a field, the only property there is; 0 for none. */
static int property(Doc *d, jint what, jint which) {
  Field *f = what == PR_PROP_TYPE_BARCODE_TYPE ? find_field(d, which) : NULL;
  return f ? f->prop : 0;
}

JNIEXPORT jint FN(prDoc_1PropType)(JNIEnv *env, jclass c, jlong jarg1, jint jarg2, jint jarg3) {
  return property(DOC, jarg2, jarg3) ? PR_DATA_TYPE_INT32 : -1;
}

JNIEXPORT jint FN(prDoc_1PropI32)(JNIEnv *env, jclass c, jlong jarg1, jint jarg2, jint jarg3) {
  return property(DOC, jarg2, jarg3);
}

JNIEXPORT jbyteArray FN(prDoc_1PropB)(JNIEnv *env, jclass c, jlong jarg1, jint jarg2, jint jarg3) {
  int v = property(DOC, jarg2, jarg3);
  unsigned char b[4] = { v & 0xFF, (v >> 8) & 0xFF, (v >> 16) & 0xFF, (v >> 24) & 0xFF };
  return v ? bytes(env, b, 4) : NULL;
}

/* ---- The chip ---- */

/* The document of the chip of the last page, read from its MRZ; NULL with no chip. */
static Doc *chip(Reader *r) {
  Image *im = page_image(r, -1);
  return im ? (Doc *)(intptr_t)read_image(im, 1, 0) : NULL;
}

/* The MRZ characters of the chip, from the rows of its document, into mrz; gives their number. */
static int chip_mrz(Doc *chip, char *mrz) {
  int len = 0;
  Field *f;
  for (int r = 1; (f = find_field(chip, PR_DF_MRZ_FIELDS + r)); r++) {
    memcpy(mrz + len, f->value, strlen(f->value));
    len += strlen(f->value);
  }
  return len;
}

static const char *card_name(Doc *chip) {
  return find_field(chip, PR_DF_MRZ_DOCUMENT_NUMBER)->value;
}

/* The chip as chip() gives it when BAC opened it, else NULL. */
static Doc *opened(Reader *r) {
  Doc *d = chip(r);
  if (d && r->bac[0] && strcmp(r->bac, card_name(d)) == 0) return d;
  doc_free(d);
  return NULL;
}

JNIEXPORT jobjectArray FN(PassportReader_1GetRfidCardList)(JNIEnv *env, jclass c, jlong jarg1) {
  DEVICE(NULL);
  Doc *d = chip(R);
  jobjectArray list = d ? strings(env, card_name(d)) : NULL;
  doc_free(d);
  return list;
}

JNIEXPORT jboolean FN(PassportReader_1MakeBAC)(JNIEnv *env, jclass c, jlong jarg1, jstring jarg2, jobjectArray jarg3) {
  DEVICE(JNI_FALSE);
  char mrz[90];
  Doc *d = chip(R);
  R->bac[0] = 0;
  if (!d || !jarg2) return doc_free(d), JNI_FALSE;
  const char *given = (*env)->GetStringUTFChars(env, jarg2, NULL);
  const Layout *l = layout_of(mrz, chip_mrz(d, mrz));
  int open = 1;
  for (const Spec *f = l->fields; f < l->fields + 8; f++)
    if (f->id == PR_DF_MRZ_DOCUMENT_NUMBER || f->id == PR_DF_MRZ_BIRTH_DATE || f->id == PR_DF_MRZ_EXPIRY_DATE) {
      char piece[16];
      memcpy(piece, mrz + f->start, f->len + 1);
      piece[f->len + 1] = 0;
      open = open && strstr(given, piece);
    }
  (*env)->ReleaseStringUTFChars(env, jarg2, given);
  if (open) strcpy(R->bac, card_name(d));
  doc_free(d);
  return open;
}

JNIEXPORT jbyteArray FN(PassportReader_1GetRfidFile)(JNIEnv *env, jclass c, jlong jarg1, jstring jarg2, jint jarg3) {
  DEVICE(NULL);
  char mrz[90];
  Doc *d = opened(R);
  if (!d || !jarg2 || jarg3 < 0) return doc_free(d), NULL;
  const char *card = (*env)->GetStringUTFChars(env, jarg2, NULL);
  int same = strcmp(card, card_name(d)) == 0, len = chip_mrz(d, mrz);
  (*env)->ReleaseStringUTFChars(env, jarg2, card);
  doc_free(d);
  return same ? bytes(env, mrz, len < jarg3 ? len : jarg3) : NULL;
}

JNIEXPORT jlong FN(PassportReader_1ResolveRfidData)(JNIEnv *env, jclass c, jlong jarg1, jbyteArray jarg2) {
  int len = jarg2 ? (*env)->GetArrayLength(env, jarg2) : 0;
  char mrz[90];
  Doc *d = calloc(1, sizeof(Doc));
  if (len && len <= 90) {
    (*env)->GetByteArrayRegion(env, jarg2, 0, len, (jbyte *)mrz);
    if (mrz_read(d, mrz, len)) doc_add(d, PR_DF_RFID_MRZ, PR_CHKERR_NO_CHECKSUM, mrz, len);
  }
  return doc_result(d);
}

/* Keeps the text of a certificate file; 0 when it cannot be read. */
static int load_cert(JNIEnv *env, Reader *r, jstring path) {
  if (!r || !path) return 0;
  const char *name = (*env)->GetStringUTFChars(env, path, NULL);
  long len;
  char *cert = read_file(name, &len);
  (*env)->ReleaseStringUTFChars(env, path, name);
  if (!cert) return 0;
  long kept = r->certs ? strlen(r->certs) : 0;
  r->certs = realloc(r->certs, kept + len + 2);
  memcpy(r->certs + kept, cert, len);
  strcpy(r->certs + kept + len, "\n");
  free(cert);
  return 1;
}

JNIEXPORT jboolean FN(PassportReader_1LoadCertFile)(JNIEnv *env, jclass c, jlong jarg1, jstring jarg2) {
  return load_cert(env, R, jarg2);
}

static int letter(char ch) {
  return (ch >= 'A' && ch <= 'Z') || (ch >= 'a' && ch <= 'z');
}

/* Whether a kept certificate names the country, as a word of its own. */
static int names(const char *certs, const char *country) {
  int n = strlen(country);
  for (const char *p = certs; n && p && (p = strstr(p, country)); p++)
    if ((p == certs || !letter(p[-1])) && !letter(p[n])) return 1;
  return 0;
}

JNIEXPORT jboolean FN(PassportReader_1MakePassiveAuth)(JNIEnv *env, jclass c, jlong jarg1, jstring jarg2) {
  DEVICE(JNI_FALSE);
  Doc *d = load_cert(env, R, jarg2) ? opened(R) : NULL;
  int passed = d && names(R->certs, find_field(d, PR_DF_MRZ_ISSUE_COUNTRY)->value);
  doc_free(d);
  return passed;
}

JNIEXPORT jboolean FN(PassportReader_1MakeActiveAuth)(JNIEnv *env, jclass c, jlong jarg1, jstring jarg2) {
  DEVICE(JNI_FALSE);
  Doc *d = opened(R);
  int passed = d && jarg2 && (*env)->GetStringUTFLength(env, jarg2) > 0;
  doc_free(d);
  return passed;
}

/* ---- Faces and documents ---- */

JNIEXPORT jlong FN(PassportReader_1CompareFace)(JNIEnv *env, jclass c, jlong jarg1, jint jarg2, jint jarg3) {
  Image *a = R ? page_image(R, jarg2) : NULL, *b = R ? page_image(R, jarg3) : NULL;
  if (!a || !b) return 0;
  long longer = a->len > b->len ? a->len : b->len, equal = 0;
  for (long i = 0; i < a->len && i < b->len; i++) equal += a->data[i] == b->data[i];
  char percent[24];
  Doc *d = calloc(1, sizeof(Doc));
  doc_add(d, PR_DF_FACE, PR_CHKERR_NO_CHECKSUM, percent, sprintf(percent, "%ld", longer ? equal * 100 / longer : 100));
  return doc_result(d);
}

JNIEXPORT jlong FN(PassportReader_1GetDocumentRoot)(JNIEnv *env, jclass c, jlong jarg1) {
  return R && R->root ? (jlong)(intptr_t)doc_copy(R->root) : 0;
}

JNIEXPORT jlong FN(new_1prDoc_1_1SWIG_10)(JNIEnv *env, jclass c) {
  return (jlong)(intptr_t)doc_copy(NULL);
}

JNIEXPORT jlong FN(new_1prDoc_1_1SWIG_11)(JNIEnv *env, jclass c, jlong jarg1) {
  return (jlong)(intptr_t)doc_copy(DOC);
}

JNIEXPORT void FN(prDoc_1Dispose)(JNIEnv *env, jclass c, jlong jarg1) {
  if (DOC) doc_empty(DOC);
}

JNIEXPORT jboolean FN(prDoc_1Free)(JNIEnv *env, jclass c, jlong jarg1) {
  if (!DOC) return JNI_FALSE;
  doc_empty(DOC);
  return JNI_TRUE;
}

JNIEXPORT jboolean FN(prDoc_1Copy)(JNIEnv *env, jclass c, jlong jarg1, jlong jarg2) {
  if (!DOC || !jarg2) return JNI_FALSE;
  Doc *copy = doc_copy((Doc *)(intptr_t)jarg2);
  doc_empty(DOC);
  *DOC = *copy;
  free(copy);
  return JNI_TRUE;
}

JNIEXPORT jboolean FN(prDoc_1IsValid)(JNIEnv *env, jclass c, jlong jarg1) {
  return DOC && (DOC->code || DOC->nfields);
}

/* Writes the document as XML, gzip-compressed when zipped. */
static jboolean save(JNIEnv *env, Doc *d, jstring path, int zipped) {
  if (!d || !path) return JNI_FALSE;
  const char *name = (*env)->GetStringUTFChars(env, path, NULL);
  gzFile f = gzopen(name, zipped ? "wb" : "wbT");
  (*env)->ReleaseStringUTFChars(env, path, name);
  if (!f) return JNI_FALSE;
  gzprintf(f, "<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n<document code=\"%d\" status=\"%d\">\n", d->code, d->status);
  for (int i = 0; i < d->nfields; i++) {
    gzprintf(f, "<field id=\"%d\" status=\"%d\">", d->fields[i].id, d->fields[i].status);
    for (const char *p = d->fields[i].value; *p; p++)
      gzputs(f, *p == '&' ? "&amp;" : *p == '<' ? "&lt;" : *p == '>' ? "&gt;" : (char[]){ *p, 0 });
    gzputs(f, "</field>\n");
  }
  gzputs(f, "</document>\n");
  return gzclose(f) == Z_OK;
}

JNIEXPORT jboolean FN(prDoc_1Save_1_1SWIG_10)(JNIEnv *env, jclass c, jlong jarg1, jstring jarg2, jint jarg3) {
  return save(env, DOC, jarg2, jarg3 & PR_DFF_ZIPPED);
}

JNIEXPORT jboolean FN(prDoc_1Save_1_1SWIG_11)(JNIEnv *env, jclass c, jlong jarg1, jstring jarg2) {
  return save(env, DOC, jarg2, 0);
}

/* The document in the XML that save writes, or NULL. */
static Doc *parse(const char *xml) {
  const char *p = strstr(xml, "<document ");
  int code, docstatus, status, id, n = 0;
  if (!p || sscanf(p, "<document code=\"%d\" status=\"%d\">%n", &code, &docstatus, &n) != 2 || !n) return NULL;
  Doc *d = calloc(1, sizeof(Doc));
  for (p += n; ; p += n) {
    while (*p == '\n' || *p == ' ') p++;
    const char *end;
    n = 0;
    if (strncmp(p, "</document>", 11) == 0) break;
    if (sscanf(p, "<field id=\"%d\" status=\"%d\">%n", &id, &status, &n) != 2 || !n || !(end = strstr(p, "</field>"))) {
      doc_free(d);
      return NULL;
    }
    char *value = malloc(end - p), *v = value;
    for (const char *q = p + n; q < end; q++) {
      static const char *entities[] = { "&amp;", "&lt;", "&gt;" };
      int e = 0;
      while (e < 3 && strncmp(q, entities[e], strlen(entities[e]))) e++;
      *v++ = e < 3 ? "&<>"[e] : *q;
      if (e < 3) q += strlen(entities[e]) - 1;
    }
    doc_add(d, id, status, value, v - value);
    free(value);
    n = end + 8 - p;
  }
  d->code = code;
  d->status = docstatus;
  return d;
}

JNIEXPORT jlong FN(PassportReader_1LoadDocument)(JNIEnv *env, jclass c, jlong jarg1, jstring jarg2) {
  if (!jarg2) return 0;
  const char *name = (*env)->GetStringUTFChars(env, jarg2, NULL);
  long len;
  char *xml = read_file(name, &len);
  (*env)->ReleaseStringUTFChars(env, jarg2, name);
  if (!xml) return 0;
  Doc *d = parse(xml);
  free(xml);
  return (jlong)(intptr_t)d;
}
