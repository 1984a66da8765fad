/*
 * Stand-in for the gx library's gxHandle, which cannot be had here: it only keeps the pointer and
 * its ownership for the pr wrappers, and frees nothing.
 */
package gx;

public class gxHandle {
  private long swigCPtr;
  protected boolean swigCMemOwn;

  public gxHandle(long cPtr, boolean cMemoryOwn) {
    swigCPtr = cPtr;
    swigCMemOwn = cMemoryOwn;
  }

  public void delete() {
    swigCPtr = 0;
    swigCMemOwn = false;
  }
}
