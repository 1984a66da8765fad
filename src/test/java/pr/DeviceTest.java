/*
 * Checks device-level calls on the reader: calibration, document presence following the page file,
 * the light and window tables, the status LED, power, buttons, suspend and wake-up, and the user
 * data blocks. Most tests open device 0 through Page.reader. The calibration and status tests
 * start from a bare reader to see how calls behave before a device is in use.
 */
package pr;

import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.Test;

class DeviceTest {
  @Test
  void calibrate() {
    PassportReader reader = new PassportReader();
    // Calibration fails without a device; once calibrated through index 0, IsCalibrated reports
    // true both with and without an index.
    assertFalse(reader.Calibrate());
    reader.UseDevice(0, jpr.PR_UMODE_NORMAL_USE);
    assertFalse(reader.IsCalibrated());
    assertTrue(reader.Calibrate(0));
    assertTrue(reader.IsCalibrated());
    assertTrue(reader.Calibrate());
    assertTrue(reader.IsCalibrated(0));
    reader.delete();
  }

  @Test
  void testDocumentFollowsThePageFile() throws Exception {
    PassportReader reader = Page.reader();
    Page.put("PAGE");
    // Document presence follows the page file: in while the file exists, out once it is removed.
    assertEquals(jpr.PR_TD_IN, reader.TestDocument());
    Page.remove();
    assertEquals(jpr.PR_TD_OUT, reader.TestDocument(100));
    reader.delete();
  }

  @Test
  void lightsAndWindows() {
    PassportReader reader = Page.reader();
    assertEquals(3, reader.Lights());
    assertEquals(jpr.PR_LIGHT_INFRA, reader.LightListItem(1));
    // Three lights are listed, so index 3 is past the end and reads as PR_LIGHT_OFF. A window that
    // the reader does not define gives a zero mask.
    assertEquals(jpr.PR_LIGHT_OFF, reader.LightListItem(3));
    assertEquals(4, reader.LightMask(jpr.PR_LIGHT_UV, jpr.PR_OW_2ND));
    assertEquals(0, reader.LightMask(jpr.PR_LIGHT_UV, 1));
    assertEquals(1, reader.ObjectWindows());
    reader.delete();
  }

  @Test
  void statusAndControls() {
    PassportReader reader = new PassportReader();
    assertEquals(jpr.PR_PWR_UNKNOWN, reader.TestPowerState());
    reader.UseDevice(0, jpr.PR_UMODE_NORMAL_USE);
    assertTrue(reader.SetStatusLed(0, jpr.PR_SLC_GREEN));
    // Colour value 0x84 is refused while PR_SLC_GREEN is accepted.
    assertFalse(reader.SetStatusLed(0, 0x84));
    assertEquals(jpr.PR_PWR_ON, reader.TestPowerState() & jpr.PR_PWR_MASK);
    assertEquals(100, reader.TestPowerLevel());
    assertEquals(jpr.PR_KEY_RELEASED, reader.TestButton(jpr.PR_KEY_START));
    assertEquals(jpr.PR_KEY_NOKEY, reader.TestButton(0));
    // Suspend and WakeUp succeed only when they change the state, so the same call twice in a row
    // fails the second time.
    assertTrue(reader.Suspend());
    assertFalse(reader.Suspend());
    assertTrue(reader.WakeUp());
    assertFalse(reader.WakeUp());
    reader.delete();
  }

  @Test
  void userDataKeepsItsBlocks() {
    PassportReader reader = Page.reader();
    int size = reader.GetUDBlockSize();
    assertEquals(8, reader.GetUDNumberOfBlocks());
    assertTrue(reader.WriteUData(2, 4, new byte[] {1, 2}));
    assertTrue(reader.WriteUData(3, 0, new byte[] {9}));
    // A write that would run one byte past the end of the block fails and stores nothing, since
    // the last byte still reads 0 below.
    assertFalse(reader.WriteUData(3, size - 1, new byte[] {7, 7}));
    // A read from an offset returns the rest of the block, size minus 4 bytes here, and bytes
    // never written read as 0.
    assertArrayEquals(new byte[] {1, 2, 0}, java.util.Arrays.copyOf(reader.ReadUData(2, 4), 3));
    assertEquals(size - 4, reader.ReadUData(2, 4).length);
    assertEquals(9, reader.ReadUData(3, 0)[0]);
    assertEquals(0, reader.ReadUData(3, size - 1)[0]);
    reader.delete();
  }
}
