/*
 * Wraps a native image address and forwards each call through jprJNI. Returned gxImage and gxTrafo
 * addresses become owned objects, or null when zero. The lifecycle matches prDoc: the object is
 * owned on construction and freed at most once, by delete or the finalizer.
 */
package pr;

import gx.gxHandle;
import gx.gxImage;
import gx.gxTrafo;

public class prImage extends gxHandle {
  private long swigCPtr;

  public prImage(long cPtr, boolean cMemoryOwn) {
    super(jprJNI.SWIGprImageUpcast(cPtr), cMemoryOwn);
    swigCPtr = cPtr;
  }

  public static long getCPtr(prImage obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
    delete();
  }

  public void delete() {
    // Zeroed even when not owned, so later calls pass address 0.
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        jprJNI.delete_prImage(swigCPtr);
      }
      swigCPtr = 0;
    }
    super.delete();
  }

  public prImage() {
    this(jprJNI.new_prImage__SWIG_0(), true);
  }

  /**
   * Keeps swigCPtr, so delete still frees the native image afterwards when this wrapper owns it.
   */
  public void Dispose() {
    jprJNI.prImage_Dispose(swigCPtr);
  }

  /**
   * A null source, like a null image given to Attach, passes address 0 to native code.
   */
  public prImage(prImage other) {
    this(jprJNI.new_prImage__SWIG_1(prImage.getCPtr(other)), true);
  }

  public boolean Attach(prImage image) {
    return jprJNI.prImage_Attach(swigCPtr, prImage.getCPtr(image));
  }

  public boolean Detach() {
    return jprJNI.prImage_Detach(swigCPtr);
  }

  public gxImage GxImage() {
    long cPtr = jprJNI.prImage_GxImage(swigCPtr);
    return (cPtr == 0) ? null : new gxImage(cPtr, true);
  }

  public gxTrafo Trafo() {
    long cPtr = jprJNI.prImage_Trafo(swigCPtr);
    return (cPtr == 0) ? null : new gxTrafo(cPtr, true);
  }

  public int CaptureTime() {
    return jprJNI.prImage_CaptureTime(swigCPtr);
  }

  public int Page() {
    return jprJNI.prImage_Page__SWIG_0(swigCPtr);
  }

  public int Page(int pps) {
    return jprJNI.prImage_Page__SWIG_1(swigCPtr, pps);
  }

  public int Light() {
    return jprJNI.prImage_Light(swigCPtr);
  }

  public int Camera() {
    return jprJNI.prImage_Camera(swigCPtr);
  }

  public boolean IsValid() {
    return jprJNI.prImage_IsValid(swigCPtr);
  }

}
