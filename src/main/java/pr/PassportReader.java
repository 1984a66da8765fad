/*
 * Wraps a native passport-reader object in Java methods. Each method passes the stored native
 * pointer and its arguments to a static jprJNI call and returns that call's result. Methods that
 * get back a native object turn a zero pointer into null; otherwise they wrap it in a prImage or
 * prDoc that owns the native memory. The constructor also upcasts the pointer and hands it to
 * gxHandle, and the ownership flag decides whether delete frees the native object. After delete
 * the pointer is zero, so any later call passes zero to the native side.
 */
package pr;

import gx.gxHandle;

public class PassportReader extends gxHandle {
  /**
   * Native address used by every jprJNI call here; set to zero by delete, and zero from the start
   * if the constructor is given zero.
   */
  private long swigCPtr;

  /**
   * The base class receives the upcast pointer while swigCPtr keeps the pointer as given; when
   * cMemoryOwn is true, delete frees the native object.
   */
  public PassportReader(long cPtr, boolean cMemoryOwn) {
	super(jprJNI.SWIGPassportReaderUpcast(cPtr), cMemoryOwn);
	swigCPtr = cPtr;
  }

  /**
   * Gives zero for a null wrapper, so the result can go straight to a native call.
   */
  public static long getCPtr(PassportReader obj) {
	return (obj == null) ? 0 : obj.swigCPtr;
  }

  /**
   * Runs delete when the garbage collector finalizes the wrapper, so an owned native object is
   * freed even without an explicit call.
   */
  protected void finalize() {
	delete();
  }

  // Frees the native object only when this wrapper owns it.
  public void delete() {
	if (swigCPtr != 0 && swigCMemOwn) {
	  // The flag is cleared before the native delete, and swigCPtr is zeroed below, so a second
	  // delete (for example from finalize after an explicit call) frees nothing.
	  swigCMemOwn = false;
	  jprJNI.delete_PassportReader(swigCPtr);
	}
	// Zeroed whether or not the object was owned, so a non-owning wrapper also stops using the
	// address before the base handle is released.
	swigCPtr = 0;
	super.delete();
  }

  public PassportReader() {
	// Creates a new native reader and takes ownership of it.
	this(jprJNI.new_PassportReader(), true);
  }

  public void Dispose() {
	// Unlike delete, this leaves swigCPtr and the ownership flag unchanged, so delete will still
	// run its native call afterwards if the wrapper owns the object.
	jprJNI.PassportReader_Dispose(swigCPtr);
  }

  public String[] GetDeviceList() {
	return jprJNI.PassportReader_GetDeviceList(swigCPtr);
  }

  public boolean UseDevice(String dwName, int dwPort) {
	// The two overloads select the device by name or by integer, each with a port, and each maps
	// to its own native entry.
	return jprJNI.PassportReader_UseDevice__SWIG_0(swigCPtr, dwName, dwPort);
  }

  public boolean UseDevice(int dwDevice, int dwPort) {
	return jprJNI.PassportReader_UseDevice__SWIG_1(swigCPtr, dwDevice, dwPort);
  }

  public boolean CloseDevice() {
	return jprJNI.PassportReader_CloseDevice(swigCPtr);
  }

  public boolean Calibrate(int multichip) {
	return jprJNI.PassportReader_Calibrate__SWIG_0(swigCPtr, multichip);
  }
  
  public boolean Calibrate() {
	// The overloads without arguments call separate native entries instead of passing a default
	// from Java, so any default value lives on the native side.
	return jprJNI.PassportReader_Calibrate__SWIG_1(swigCPtr);
  }

  public boolean IsCalibrated(int nType) {
	return jprJNI.PassportReader_IsCalibrated__SWIG_0(swigCPtr, nType);
  }
  
  public boolean IsCalibrated() {
	return jprJNI.PassportReader_IsCalibrated__SWIG_1(swigCPtr);
  }
  
  public int TestDocument(int delay) {
	return jprJNI.PassportReader_TestDocument__SWIG_0(swigCPtr, delay);
  }
  
  public int TestDocument() {
	return jprJNI.PassportReader_TestDocument__SWIG_1(swigCPtr);
  }
  
  public int Lights() {
	return jprJNI.PassportReader_Lights(swigCPtr);
  }
  
  public int LightListItem(int dwIndex) {
	return jprJNI.PassportReader_LightListItem(swigCPtr, dwIndex);
  }
  
  public int LightMask(int dwLightList, int dwDocument) {
	return jprJNI.PassportReader_LightMask(swigCPtr, dwLightList, dwDocument);
  }

  public int ObjectWindows() {
	return jprJNI.PassportReader_ObjectWindows(swigCPtr);
  }

  public boolean SetStatusLed(int nLed, int nValue) {
	return jprJNI.PassportReader_SetStatusLed(swigCPtr, nLed, nValue);
  }

  public int TestPowerState() {
	return jprJNI.PassportReader_TestPowerState(swigCPtr);
  }

  public int TestPowerLevel() {
	return jprJNI.PassportReader_TestPowerLevel(swigCPtr);
  }

  public int TestButton(int nNumber) {
	return jprJNI.PassportReader_TestButton(swigCPtr, nNumber);
  }

  public boolean Suspend() {
	return jprJNI.PassportReader_Suspend(swigCPtr);
  }

  public boolean WakeUp() {
	return jprJNI.PassportReader_WakeUp(swigCPtr);
  }

  public byte[] ReadUData(int nBlock, int nOffset) {
	return jprJNI.PassportReader_ReadUData(swigCPtr, nBlock, nOffset);
  }

  public boolean WriteUData(int nBlock, int nOffset, byte[] data) {
	// The block and offset are passed through unchanged; the Java side does no range check against
	// GetUDNumberOfBlocks or GetUDBlockSize.
	return jprJNI.PassportReader_WriteUData(swigCPtr, nBlock, nOffset, data);
  }

  public int GetUDNumberOfBlocks() {
	return jprJNI.PassportReader_GetUDNumberOfBlocks(swigCPtr);
  }

  public int GetUDBlockSize() {
	return jprJNI.PassportReader_GetUDBlockSize(swigCPtr);
  }

  public boolean SetPageLight(int[] lights) {
	return jprJNI.PassportReader_SetPageLight(swigCPtr, lights);
  }

  public boolean Capture() {
	return jprJNI.PassportReader_Capture(swigCPtr);
  }

  public int CaptureStart() {
	return jprJNI.PassportReader_CaptureStart(swigCPtr);
  }

  public int CaptureStatus(int dwId) {
	return jprJNI.PassportReader_CaptureStatus(swigCPtr, dwId);
  }

  public boolean CaptureWait(int dwTimeout) {
	return jprJNI.PassportReader_CaptureWait(swigCPtr, dwTimeout);
  }

  public boolean CapturePreview(int timeout) {
	return jprJNI.PassportReader_CapturePreview__SWIG_0(swigCPtr, timeout);
  }
  
  public boolean CapturePreview() {
	return jprJNI.PassportReader_CapturePreview__SWIG_1(swigCPtr);
  }

  public prImage GetImage(int dwPage, int dwLight, int dwWindow) {
	long cPtr = jprJNI.PassportReader_GetImage(swigCPtr, dwPage, dwLight, dwWindow);
	// A zero pointer gives null; otherwise the new prImage owns its native image and frees it
	// through its own delete, not this reader's.
	return (cPtr == 0) ? null : new prImage(cPtr, true);
  }

  public boolean SaveImage(int dwPage, int dwLight, int dwWindow, String szPathName, int dwParam) {
	return jprJNI.PassportReader_SaveImage(swigCPtr, dwPage, dwLight, dwWindow, szPathName, dwParam);
  }

  public boolean ResetDocument() {
	return jprJNI.PassportReader_ResetDocument(swigCPtr);
  }

  public prDoc GetOcr(int dwPage, int dwLight, int dwWindow) {
	long cPtr = jprJNI.PassportReader_GetOcr(swigCPtr, dwPage, dwLight, dwWindow);
	// Same null-or-owned wrapping as GetImage, here producing a prDoc; the other prDoc-returning
	// methods below follow the same pattern.
	return (cPtr == 0) ? null : new prDoc(cPtr, true);
  }

  public prDoc GetMrz(int dwPage, int dwLight, int dwWindow) {
	long cPtr = jprJNI.PassportReader_GetMrz(swigCPtr, dwPage, dwLight, dwWindow);
	return (cPtr == 0) ? null : new prDoc(cPtr, true);
  }

  public prDoc GetBarcode(int dwWindow, int dwLeft, int dwTop, int dwRight, int dwBottom) {
	// Unlike the page/light/window lookups, this takes a window index plus four rectangle edges
	// and no page or light.
	long cPtr = jprJNI.PassportReader_GetBarcode(swigCPtr, dwWindow, dwLeft, dwTop, dwRight, dwBottom);
	return (cPtr == 0) ? null : new prDoc(cPtr, true);
  }

  public prDoc GetDocumentRect(int dwPage, int dwLight, int dwWindow) {
	long cPtr = jprJNI.PassportReader_GetDocumentRect(swigCPtr, dwPage, dwLight, dwWindow);
	return (cPtr == 0) ? null : new prDoc(cPtr, true);
  }

  public prDoc Recognize(int dwPage) {
	long cPtr = jprJNI.PassportReader_Recognize(swigCPtr, dwPage);
	return (cPtr == 0) ? null : new prDoc(cPtr, true);
  }

  public prDoc ResolveMrzText(String[] lines) {
	long cPtr = jprJNI.PassportReader_ResolveMrzText(swigCPtr, lines);
	return (cPtr == 0) ? null : new prDoc(cPtr, true);
  }

  public String[] GetRfidCardList() {
	return jprJNI.PassportReader_GetRfidCardList(swigCPtr);
  }

  public byte[] GetRfidFile(String pstrCN, int nMaxLength) {
	// nMaxLength is passed to the native call unchanged; no length check is done in Java.
	return jprJNI.PassportReader_GetRfidFile(swigCPtr, pstrCN, nMaxLength);
  }

  public prDoc ResolveRfidData(byte[] data) {
	long cPtr = jprJNI.PassportReader_ResolveRfidData(swigCPtr, data);
	return (cPtr == 0) ? null : new prDoc(cPtr, true);
  }

  public boolean MakeBAC(String mrzBuffer, String[] authData) {
	// The MRZ string and the authData array are handed to the native call as they are.
	return jprJNI.PassportReader_MakeBAC(swigCPtr, mrzBuffer, authData);
  }

  public boolean MakePassiveAuth(String pathName) {
	return jprJNI.PassportReader_MakePassiveAuth(swigCPtr, pathName);
  }

  public boolean MakeActiveAuth(String cHash) {
	return jprJNI.PassportReader_MakeActiveAuth(swigCPtr, cHash);
  }

  public boolean LoadCertFile(String cFileName) {
	return jprJNI.PassportReader_LoadCertFile(swigCPtr, cFileName);
  }

  public prDoc CompareFace(int dwPage1, int dwPage2) {
	long cPtr = jprJNI.PassportReader_CompareFace(swigCPtr, dwPage1, dwPage2);
	return (cPtr == 0) ? null : new prDoc(cPtr, true);
  }

  public prDoc LoadDocument(String szFileName) {
	long cPtr = jprJNI.PassportReader_LoadDocument(swigCPtr, szFileName);
	return (cPtr == 0) ? null : new prDoc(cPtr, true);
  }

  public prDoc GetDocumentRoot() {
	long cPtr = jprJNI.PassportReader_GetDocumentRoot(swigCPtr);
	return (cPtr == 0) ? null : new prDoc(cPtr, true);
  }

}
