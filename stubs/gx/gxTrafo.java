/*
 * Stand-in for the gx library's gxTrafo, which cannot be had here.
 */
package gx;

public class gxTrafo extends gxHandle {
  public gxTrafo(long cPtr, boolean cMemoryOwn) {
    super(cPtr, cMemoryOwn);
  }
}
