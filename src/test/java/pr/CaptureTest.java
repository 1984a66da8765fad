/*
 * Drives capture on a reader whose page is the text file that Page writes. capturePages checks
 * when capture and preview succeed or fail, which lights a page is taken under, the start, status
 * and wait calls of an asynchronous capture, and the effects of suspend and reset. imagesOfAPage
 * checks the metadata of a captured image and saving it. It also checks how copying, attaching,
 * detaching and disposing change which wrappers stay valid. Each test opens its own reader through
 * Page.reader and deletes it at the end.
 */
package pr;

import static org.junit.jupiter.api.Assertions.*;

import java.nio.file.Files;
import java.nio.file.Path;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class CaptureTest {
  @Test
  void capturePages() throws Exception {
    PassportReader reader = Page.reader();
    Page.remove();
    // With the page file removed there is nothing to capture, so both the full capture and the
    // preview report false.
    assertFalse(reader.Capture());
    assertFalse(reader.CapturePreview());
    Page.put("FIRST");
    // Once the page exists, the preview taking 100 as its argument succeeds, but the next
    // assertion shows it leaves no white image for page 0.
    assertTrue(reader.CapturePreview(100));
    assertNull(reader.GetImage(0, jpr.PR_LIGHT_WHITE, 0));
    // Kinegram is refused as a page light while infrared plus UV is accepted, and the following
    // captures are taken under these two lights only.
    assertFalse(reader.SetPageLight(new int[] {jpr.PR_LIGHT_KINEGRAM}));
    assertTrue(reader.SetPageLight(new int[] {jpr.PR_LIGHT_INFRA, jpr.PR_LIGHT_UV}));
    assertTrue(reader.Capture());
    // The first asynchronous capture on this reader gets id 1; the test expects status 2 for that
    // id and -1 for an id that no capture was given.
    int id = reader.CaptureStart();
    assertEquals(1, id);
    assertEquals(2, reader.CaptureStatus(id));
    assertEquals(-1, reader.CaptureStatus(id + 1));
    assertTrue(reader.CaptureWait(1000));
    // The asynchronous capture made page 1, the page after the one from Capture. It holds a UV
    // image but no white one, since white was not among the page lights, and page 2 does not
    // exist.
    assertEquals(1, reader.GetImage(1, jpr.PR_LIGHT_UV, jpr.PR_OW_DEFAULT).Page());
    assertNull(reader.GetImage(1, jpr.PR_LIGHT_WHITE, 0));
    assertNull(reader.GetImage(2, jpr.PR_LIGHT_UV, 0));
    // While the reader is suspended it refuses to capture, so WakeUp must come before any further
    // capture.
    assertTrue(reader.Suspend());
    assertFalse(reader.Capture());
    reader.WakeUp();
    // ResetDocument drops the captured pages, so even page 0 has no image afterwards.
    assertTrue(reader.ResetDocument());
    assertNull(reader.GetImage(0, jpr.PR_LIGHT_INFRA, 0));
    reader.delete();
  }

  @Test
  void imagesOfAPage(@TempDir Path dir) throws Exception {
    PassportReader reader = Page.reader();
    Page.put("IMAGE TEXT");
    // CaptureTime is compared in whole seconds, so the start time is divided down from
    // milliseconds; a capture in the same second still passes because of >=.
    long before = System.currentTimeMillis() / 1000;
    reader.Capture();
    assertNull(reader.GetImage(1, jpr.PR_LIGHT_WHITE, 0));
    prImage image = reader.GetImage(0, jpr.PR_LIGHT_INFRA, 0);
    assertEquals(0, image.Page());
    assertEquals(jpr.PR_LIGHT_INFRA, image.Light());
    assertEquals(0, image.Camera());
    assertTrue(image.CaptureTime() >= before);
    assertTrue(image.IsValid());
    assertNotNull(image.GxImage());
    assertNotNull(image.Trafo());
    // Page(5) sets the page number and returns the new value, which later reads keep.
    assertEquals(5, image.Page(5));
    assertEquals(5, image.Page());

    Path saved = dir.resolve("page.txt");
    // The saved file holds the page text exactly as Page.put wrote it, including the final
    // newline.
    assertTrue(reader.SaveImage(0, jpr.PR_LIGHT_INFRA, 0, saved.toString(), 0));
    assertEquals("IMAGE TEXT\n", Files.readString(saved));

    // The copy, the attached wrapper and the original are separate handles. After Attach, deleting
    // the original leaves the attached one readable with page 5. Detach empties the copy while the
    // attached one stays valid until Dispose. A second delete on the copy is expected to do
    // nothing.
    prImage copy = new prImage(image);
    prImage attached = new prImage();
    assertFalse(attached.IsValid());
    assertFalse(attached.Attach(null));
    assertTrue(attached.Attach(copy));
    image.delete();
    assertEquals(5, attached.Page());
    assertEquals(jpr.PR_LIGHT_INFRA, attached.Light());
    assertTrue(copy.Detach());
    assertFalse(copy.IsValid());
    assertNull(copy.GxImage());
    assertTrue(attached.IsValid());
    attached.Dispose();
    assertFalse(attached.IsValid());
    attached.delete();
    copy.delete();
    copy.delete();
    reader.delete();
  }
}
