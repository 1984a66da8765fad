/*
 * Stand-in for the gx library's gxImage, which cannot be had here.
 */
package gx;

public class gxImage extends gxHandle {
  public gxImage(long cPtr, boolean cMemoryOwn) {
    super(cPtr, cMemoryOwn);
  }
}
