/*
 * Prints the interface name and version on two lines to standard output.
 */
package pr;

public class jprver {
  public static void main(String argv[]) {
    System.out.println("PR Java Interface\nVersion: 2.0.11.0");
  }
}
