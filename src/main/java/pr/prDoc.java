/*
 * Wraps a native document address and forwards each method to a jprJNI entry with that address
 * first. Results come back unchanged except from FieldImage, which wraps an image address.
 * Ownership is set at construction and released at most once by delete, which the finalizer also
 * calls.
 */
package pr;

import gx.gxHandle;
import gx.gxImage;

public class prDoc extends gxHandle {
  /**
   * Address of the native prDoc; 0 once deleted.
   */
  private long swigCPtr;

  /**
   * gxHandle gets the upcast base address, while this class keeps the original address for its own
   * calls.
   */
  public prDoc(long cPtr, boolean cMemoryOwn) {
    super(jprJNI.SWIGprDocUpcast(cPtr), cMemoryOwn);
    swigCPtr = cPtr;
  }

  public static long getCPtr(prDoc obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
    delete();
  }

  public void delete() {
    // Ownership is cleared before the native free, so a later call from the finalizer skips the
    // free and nothing is released twice.
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        jprJNI.delete_prDoc(swigCPtr);
      }
      swigCPtr = 0;
    }
    super.delete();
  }

  public prDoc() {
    this(jprJNI.new_prDoc__SWIG_0(), true);
  }

  /**
   * Leaves swigCPtr and ownership unchanged.
   */
  public void Dispose() {
    jprJNI.prDoc_Dispose(swigCPtr);
  }

  public prDoc(prDoc doc) {
    this(jprJNI.new_prDoc__SWIG_1(prDoc.getCPtr(doc)), true);
  }

  public boolean Copy(prDoc doc) {
    return jprJNI.prDoc_Copy(swigCPtr, prDoc.getCPtr(doc));
  }

  public boolean Free() {
    return jprJNI.prDoc_Free(swigCPtr);
  }

  public int Code() {
    return jprJNI.prDoc_Code(swigCPtr);
  }

  public int Status() {
    return jprJNI.prDoc_Status(swigCPtr);
  }

  public gxImage FieldImage(int index) {
    long cPtr = jprJNI.prDoc_FieldImage(swigCPtr, index);
    // A zero address yields null; any other address is wrapped as owned by the new gxImage.
    return (cPtr == 0) ? null : new gxImage(cPtr, true);
  }

  public String Field(int index) {
    return jprJNI.prDoc_Field(swigCPtr, index);
  }

  public byte[] FieldB(int index) {
    return jprJNI.prDoc_FieldB(swigCPtr, index);
  }

  public int FieldStatus(int index) {
    return jprJNI.prDoc_FieldStatus(swigCPtr, index);
  }

  public byte[] PropB(int what, int which) {
    return jprJNI.prDoc_PropB(swigCPtr, what, which);
  }

  public int PropI32(int what, int which) {
    return jprJNI.prDoc_PropI32(swigCPtr, what, which);
  }

  public int PropType(int what, int which) {
    return jprJNI.prDoc_PropType(swigCPtr, what, which);
  }

  public boolean IsValid() {
    return jprJNI.prDoc_IsValid(swigCPtr);
  }

  public boolean Save(String fileName, int format) {
    return jprJNI.prDoc_Save__SWIG_0(swigCPtr, fileName, format);
  }

  public boolean Save(String fileName) {
    return jprJNI.prDoc_Save__SWIG_1(swigCPtr, fileName);
  }

}
