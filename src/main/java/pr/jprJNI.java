/*
 * Declares the static native entry points that the prImage and prDoc wrappers call, plus those for
 * a PassportReader type. Object state lives on the native side. A constructor entry returns its
 * address as a long, and prDoc and prImage store it and pass it back as jarg1 on each member call.
 * Overloads of one native function are told apart by the __SWIG_0 and __SWIG_1 suffixes. Any entry
 * called before its native library is loaded throws UnsatisfiedLinkError.
 */
package pr;

/**
 * Package-private, so only classes in pr can reach these entries; every member is static, so no
 * instance is ever created.
 */
class jprJNI {
  /**
   * The prImage default constructor entry returns a fresh native address; the wrapper marks it
   * owned and later frees it through delete_prImage.
   */
  public final static native long new_prImage__SWIG_0();
  public final static native void delete_prImage(long jarg1);
  /**
   * Dispose is a call separate from delete_prImage, and the wrapper's Dispose keeps its stored
   * address, so delete_prImage can still follow it.
   */
  public final static native void prImage_Dispose(long jarg1);
  /**
   * Copy-constructor form: jarg1 is the source image's address, or 0 when the Java source is null,
   * and the result is a new address.
   */
  public final static native long new_prImage__SWIG_1(long jarg1);
  public final static native boolean prImage_Attach(long jarg1, long jarg2);
  public final static native boolean prImage_Detach(long jarg1);
  /**
   * These return addresses for a gxImage and a gxTrafo; prImage maps 0 to null and otherwise wraps
   * the address as owned.
   */
  public final static native long prImage_GxImage(long jarg1);
  public final static native long prImage_Trafo(long jarg1);
  public final static native int prImage_CaptureTime(long jarg1);
  /**
   * Two Page overloads: SWIG_0 takes only the receiver, and SWIG_1 adds an int that prImage names
   * pps.
   */
  public final static native int prImage_Page__SWIG_0(long jarg1);
  public final static native int prImage_Page__SWIG_1(long jarg1, int jarg2);
  public final static native int prImage_Light(long jarg1);
  public final static native int prImage_Camera(long jarg1);
  public final static native boolean prImage_IsValid(long jarg1);
  public final static native long new_prDoc__SWIG_0();
  public final static native void delete_prDoc(long jarg1);
  public final static native void prDoc_Dispose(long jarg1);
  public final static native long new_prDoc__SWIG_1(long jarg1);
  public final static native boolean prDoc_Copy(long jarg1, long jarg2);
  public final static native boolean prDoc_Free(long jarg1);
  public final static native int prDoc_Code(long jarg1);
  public final static native int prDoc_Status(long jarg1);
  /**
   * Field accessors take a field index as jarg2 and return an image address, a String, a byte
   * array or an int status.
   */
  public final static native long prDoc_FieldImage(long jarg1, int jarg2);
  public final static native String prDoc_Field(long jarg1, int jarg2);
  public final static native byte[] prDoc_FieldB(long jarg1, int jarg2);
  public final static native int prDoc_FieldStatus(long jarg1, int jarg2);
  /**
   * Property accessors take two ints, named what and which in prDoc, and return bytes, a 32-bit
   * int or an int from PropType.
   */
  public final static native byte[] prDoc_PropB(long jarg1, int jarg2, int jarg3);
  public final static native int prDoc_PropI32(long jarg1, int jarg2, int jarg3);
  public final static native int prDoc_PropType(long jarg1, int jarg2, int jarg3);
  public final static native boolean prDoc_IsValid(long jarg1);
  public final static native boolean prDoc_Save__SWIG_0(long jarg1, String jarg2, int jarg3);
  public final static native boolean prDoc_Save__SWIG_1(long jarg1, String jarg2);
  /**
   * The PassportReader entries follow the same shape: the constructor entry returns a long, and
   * each member entry has a leading long jarg1, the position prDoc and prImage use for the
   * receiver.
   */
  public final static native long new_PassportReader();
  public final static native void PassportReader_Dispose(long jarg1);
  public final static native String[] PassportReader_GetDeviceList(long jarg1);
  public final static native boolean PassportReader_UseDevice__SWIG_0(long jarg1, String jarg2, int jarg3);
  public final static native boolean PassportReader_UseDevice__SWIG_1(long jarg1, int jarg2, int jarg3);
  public final static native boolean PassportReader_CloseDevice(long jarg1);
  /**
   * In the Calibrate, IsCalibrated, TestDocument and CapturePreview pairs, SWIG_0 carries an extra
   * int argument that SWIG_1 omits.
   */
  public final static native boolean PassportReader_Calibrate__SWIG_0(long jarg1, int jarg2);
  public final static native boolean PassportReader_Calibrate__SWIG_1(long jarg1);
  public final static native boolean PassportReader_IsCalibrated__SWIG_0(long jarg1, int jarg2);
  public final static native boolean PassportReader_IsCalibrated__SWIG_1(long jarg1);
  public final static native int PassportReader_TestDocument__SWIG_0(long jarg1, int jarg2);
  public final static native int PassportReader_TestDocument__SWIG_1(long jarg1);
  public final static native int PassportReader_Lights(long jarg1);
  public final static native int PassportReader_LightListItem(long jarg1, int jarg2);
  public final static native int PassportReader_LightMask(long jarg1, int jarg2, int jarg3);
  public final static native int PassportReader_ObjectWindows(long jarg1);
  public final static native boolean PassportReader_SetStatusLed(long jarg1, int jarg2, int jarg3);
  public final static native int PassportReader_TestPowerState(long jarg1);
  public final static native int PassportReader_TestPowerLevel(long jarg1);
  public final static native int PassportReader_TestButton(long jarg1, int jarg2);
  public final static native boolean PassportReader_Suspend(long jarg1);
  public final static native boolean PassportReader_WakeUp(long jarg1);
  public final static native byte[] PassportReader_ReadUData(long jarg1, int jarg2, int jarg3);
  public final static native boolean PassportReader_WriteUData(long jarg1, int jarg2, int jarg3, byte[] jarg4);
  public final static native int PassportReader_GetUDNumberOfBlocks(long jarg1);
  public final static native int PassportReader_GetUDBlockSize(long jarg1);
  public final static native boolean PassportReader_SetPageLight(long jarg1, int[] jarg2);
  public final static native boolean PassportReader_Capture(long jarg1);
  public final static native int PassportReader_CaptureStart(long jarg1);
  public final static native int PassportReader_CaptureStatus(long jarg1, int jarg2);
  public final static native boolean PassportReader_CaptureWait(long jarg1, int jarg2);
  public final static native boolean PassportReader_CapturePreview__SWIG_0(long jarg1, int jarg2);
  public final static native boolean PassportReader_CapturePreview__SWIG_1(long jarg1);
  /**
   * GetImage, GetOcr, GetMrz and GetDocumentRect each take three ints after the receiver and
   * return a long; GetBarcode takes five ints instead.
   */
  public final static native long PassportReader_GetImage(long jarg1, int jarg2, int jarg3, int jarg4);
  public final static native boolean PassportReader_SaveImage(long jarg1, int jarg2, int jarg3, int jarg4, String jarg5, int jarg6);
  public final static native boolean PassportReader_ResetDocument(long jarg1);
  public final static native long PassportReader_GetOcr(long jarg1, int jarg2, int jarg3, int jarg4);
  public final static native long PassportReader_GetMrz(long jarg1, int jarg2, int jarg3, int jarg4);
  public final static native long PassportReader_GetBarcode(long jarg1, int jarg2, int jarg3, int jarg4, int jarg5, int jarg6);
  public final static native long PassportReader_GetDocumentRect(long jarg1, int jarg2, int jarg3, int jarg4);
  public final static native long PassportReader_Recognize(long jarg1, int jarg2);
  public final static native long PassportReader_ResolveMrzText(long jarg1, String[] jarg2);
  public final static native String[] PassportReader_GetRfidCardList(long jarg1);
  public final static native byte[] PassportReader_GetRfidFile(long jarg1, String jarg2, int jarg3);
  public final static native long PassportReader_ResolveRfidData(long jarg1, byte[] jarg2);
  public final static native boolean PassportReader_MakeBAC(long jarg1, String jarg2, String[] jarg3);
  public final static native boolean PassportReader_MakePassiveAuth(long jarg1, String jarg2);
  public final static native boolean PassportReader_MakeActiveAuth(long jarg1, String jarg2);
  public final static native boolean PassportReader_LoadCertFile(long jarg1, String jarg2);
  public final static native long PassportReader_CompareFace(long jarg1, int jarg2, int jarg3);
  public final static native long PassportReader_LoadDocument(long jarg1, String jarg2);
  public final static native long PassportReader_GetDocumentRoot(long jarg1);
  public final static native void delete_PassportReader(long jarg1);
  /**
   * Each takes a derived address and returns a base address; prDoc and prImage pass the result to
   * gxHandle and keep the original in swigCPtr, so the two values may differ.
   */
  public final static native long SWIGprImageUpcast(long jarg1);
  public final static native long SWIGprDocUpcast(long jarg1);
  public final static native long SWIGPassportReaderUpcast(long jarg1);
}
