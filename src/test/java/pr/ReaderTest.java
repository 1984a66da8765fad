/*
 * Checks that jprver prints the JPR_VERSION of the interface, and that a reader lists one device
 * and opens it by name or by index.
 */
package pr;

import static org.junit.jupiter.api.Assertions.*;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import org.junit.jupiter.api.Test;

class ReaderTest {
  static {
    System.loadLibrary("jpr");
  }

  @Test
  void jprverPrintsTheInterfaceVersion() {
    PrintStream out = System.out;
    ByteArrayOutputStream printed = new ByteArrayOutputStream();
    // Standard output is swapped to capture what jprver prints and is put back in finally, so a
    // throwing main does not leave later output going into the buffer.
    System.setOut(new PrintStream(printed));
    try {
      jprver.main(new String[0]);
    } finally {
      System.setOut(out);
    }
    assertTrue(printed.toString().contains("Version: " + jpr.JPR_VERSION), printed.toString());
  }

  @Test
  void readerOpensItsDeviceByNameAndIndex() {
    PassportReader reader = new PassportReader();
    String[] devices = reader.GetDeviceList();
    assertEquals(1, devices.length);
    assertFalse(reader.CloseDevice());
    // Only the exact listed name opens the device, and index 1 is past the single device. Dispose
    // closes the device, so CloseDevice fails after it, and a second delete is expected to do
    // nothing.
    assertFalse(reader.UseDevice(devices[0] + "?", jpr.PR_UMODE_NORMAL_USE));
    assertTrue(reader.UseDevice(devices[0], jpr.PR_UMODE_NORMAL_USE));
    assertTrue(reader.CloseDevice());
    assertTrue(reader.UseDevice(0, jpr.PR_UMODE_FULL_CONTROL));
    assertFalse(reader.UseDevice(1, jpr.PR_UMODE_NORMAL_USE));
    reader.Dispose();
    assertFalse(reader.CloseDevice());
    reader.delete();
    reader.delete();
  }
}
