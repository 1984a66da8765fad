/*
 * Exercises the chip calls of a reader on a passport page whose MRZ rows are ReadTest's TD3 rows.
 * The calls are listing chips, basic access control, reading and resolving chip files, passive and
 * active authentication, and face comparison; the file also covers keeping recognized documents
 * and saving them as XML and loading them back. Before each test a new reader captures that page
 * once, and after it the reader is deleted, so page indexes start at 0 in every test.
 */
package pr;

import static org.junit.jupiter.api.Assertions.*;

import java.nio.file.Files;
import java.nio.file.Path;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class ChipTest {
  /**
   * The access key is the first 28 characters of TD3_2: the document number, nationality, birth
   * date, sex and expiry date, with the check digits that belong to them.
   */
  static final String MRZ = "L898902C36UTO7408122F1204159";

  PassportReader reader;

  @BeforeEach
  void capturePassport() throws Exception {
    reader = Page.reader();
    Page.put("PASSPORT", ReadTest.TD3_1, ReadTest.TD3_2);
    assertTrue(reader.Capture());
  }

  @AfterEach
  void close() {
    reader.delete();
  }

  @Test
  void readTheChip() throws Exception {
    // The chip is listed under the document number from the MRZ, and its files stay unreadable
    // until BAC succeeds with the matching key.
    String[] cards = reader.GetRfidCardList();
    assertArrayEquals(new String[] {"L898902C3"}, cards);
    assertNull(reader.GetRfidFile(cards[0], 200));
    // A key that differs from MRZ in one birth-date digit fails BAC; the right key succeeds
    // whether the second argument is null or an empty array.
    assertFalse(reader.MakeBAC("L898902C36UTO7408132F1204159", null));
    assertTrue(reader.MakeBAC(MRZ, new String[0]));
    assertNull(reader.GetRfidFile("X1234567", 200));
    // File 200 holds the two MRZ rows joined without a newline, and ResolveRfidData turns it into
    // a document whose RFID MRZ field is that raw text.
    byte[] dg1 = reader.GetRfidFile(cards[0], 200);
    assertEquals(ReadTest.TD3_1 + ReadTest.TD3_2, new String(dg1));
    prDoc doc = reader.ResolveRfidData(dg1);
    assertEquals("L898902C3", doc.Field(jpr.PR_DF_MRZ_DOCUMENT_NUMBER));
    assertEquals(new String(dg1), doc.Field(jpr.PR_DF_RFID_MRZ));
    // With 10 as the second argument the result is 10 bytes long, and ResolveRfidData returns null
    // for those bytes.
    assertEquals(10, reader.GetRfidFile(cards[0], 10).length);
    assertNull(reader.ResolveRfidData(reader.GetRfidFile(cards[0], 10)));
    // After the page is replaced by one without an MRZ and captured again, no chip is listed and
    // BAC fails even with the right key.
    Page.put("NO CHIP");
    reader.Capture();
    assertNull(reader.GetRfidCardList());
    assertFalse(reader.MakeBAC(MRZ, null));
  }

  @Test
  void authenticateTheChip(@TempDir Path dir) throws Exception {
    Path utopia = Files.writeString(dir.resolve("utopia.pem"), "CN=CSCA, C=UTO");
    Path other = Files.writeString(dir.resolve("other.pem"), "CN=CSCA UTOPIAN, C=D");
    // The certificate files are plain text naming subject fields, and loading a file that does not
    // exist fails.
    assertFalse(reader.LoadCertFile(dir.resolve("missing.pem").toString()));
    assertTrue(reader.MakeBAC(MRZ, null));
    // Passive authentication with other.pem fails until utopia.pem is loaded, then succeeds, and
    // active authentication needs a non-empty challenge. After a failed BAC with an empty key,
    // both authentications fail.
    assertFalse(reader.MakePassiveAuth(other.toString()));
    assertFalse(reader.MakeActiveAuth(""));
    assertTrue(reader.MakeActiveAuth("A1B2"));
    assertTrue(reader.LoadCertFile(utopia.toString()));
    assertTrue(reader.MakePassiveAuth(other.toString()));
    assertFalse(reader.MakeBAC("", null));
    assertFalse(reader.MakePassiveAuth(utopia.toString()));
    assertFalse(reader.MakeActiveAuth("A1B2"));
  }

  @Test
  void compareFaces() throws Exception {
    // Counting the capture in setup, pages 0 and 1 are the same passport, and page 2 has a
    // different first row. The score is 100 for the identical pair, strictly between 0 and 100 for
    // the changed page, and null for page 3, which was never captured.
    reader.Capture();
    Page.put("PASSPORT", "OTHER", ReadTest.TD3_2);
    reader.Capture();
    assertEquals("100", reader.CompareFace(0, 1).Field(jpr.PR_DF_FACE));
    int percent = Integer.parseInt(reader.CompareFace(0, 2).Field(jpr.PR_DF_FACE));
    assertTrue(percent > 0 && percent < 100, "" + percent);
    assertNull(reader.CompareFace(0, 3));
  }

  @Test
  void keepDocuments(@TempDir Path dir) throws Exception {
    // There is no root document before Recognize; afterwards the root carries the same fields as
    // the returned document.
    assertNull(reader.GetDocumentRoot());
    prDoc doc = reader.Recognize(0);
    assertEquals(doc.Field(jpr.PR_DF_MRZ_NAME), reader.GetDocumentRoot().Field(jpr.PR_DF_MRZ_NAME));
    // Both the plain and the zipped XML form must load back with the same code, status, field text
    // and field status.
    for (int format : new int[] {jpr.PR_DFF_XML, jpr.PR_DFF_XML | jpr.PR_DFF_ZIPPED}) {
      String file = dir.resolve("doc" + format).toString();
      assertTrue(doc.Save(file, format));
      prDoc loaded = reader.LoadDocument(file);
      assertEquals(doc.Code(), loaded.Code());
      assertEquals(doc.Status(), loaded.Status());
      assertEquals(ReadTest.TD3_1, loaded.Field(jpr.PR_DF_MRZ1));
      assertEquals(doc.FieldStatus(jpr.PR_DF_MRZ_BIRTH_DATE), loaded.FieldStatus(jpr.PR_DF_MRZ_BIRTH_DATE));
      assertEquals("PASSPORT", loaded.Field(jpr.PR_DF_VIZ1));
    }
    // Files are named after the format value, so doc3 is the file saved as XML plus ZIPPED, and
    // the test expects its first byte to be 0x1f.
    assertEquals(0x1f, Files.readAllBytes(dir.resolve("doc3"))[0] & 0xff);
    // Saving without a format writes XML, in which the < of the MRZ appears escaped as &lt;.
    assertTrue(doc.Save(dir.resolve("plain.xml").toString()));
    assertTrue(Files.readString(dir.resolve("plain.xml")).contains("P&lt;UTO"));
    // A file that is not a saved document, such as the page file, and a missing file both load as
    // null.
    assertNull(reader.LoadDocument(Page.FILE.toString()));
    assertNull(reader.LoadDocument(dir.resolve("missing.xml").toString()));

    // The copy from the constructor and the copy made by Copy keep their fields after the original
    // is freed. Copy(null) fails, and a document built with no argument is not valid until
    // something is copied into it.
    prDoc copy = new prDoc(doc);
    prDoc other = new prDoc();
    assertFalse(other.IsValid());
    assertFalse(other.Copy(null));
    assertTrue(other.Copy(doc));
    assertTrue(doc.Free());
    assertFalse(doc.IsValid());
    assertNull(doc.Field(jpr.PR_DF_MRZ_NAME));
    assertEquals("ERIKSSON ANNA MARIA", copy.Field(jpr.PR_DF_MRZ_NAME));
    assertEquals(jpr.PR_DOC_PASSPORT, other.Code());
    other.Dispose();
    assertFalse(other.IsValid());
    // ResetDocument also clears the root document.
    assertTrue(reader.ResetDocument());
    assertNull(reader.GetDocumentRoot());
  }
}
