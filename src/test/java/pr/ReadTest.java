/*
 * Checks how the reader gets text from a captured page: MRZ parsing of a passport, visual text
 * rows, barcodes and their type property, and the document frame. It also covers full recognition
 * of an ID card and resolving typed MRZ lines with their check digits. Each test gets a reader on
 * device 0 and deletes it afterwards, and capture writes the given rows as the page before
 * capturing it.
 */
package pr;

import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class ReadTest {
  /**
   * TD3 rows are 44 characters each. The second row holds the document number, nationality, birth
   * date, sex, expiry date and personal number, each followed by its check digit, and ends with a
   * composite check digit.
   */
  static final String TD3_1 = "P<UTOERIKSSON<<ANNA<MARIA<<<<<<<<<<<<<<<<<<<";
  static final String TD3_2 = "L898902C36UTO7408122F1204159ZE184226B<<<<<10";

  PassportReader reader;

  @BeforeEach
  void open() {
    reader = Page.reader();
  }

  @AfterEach
  void close() {
    reader.delete();
  }

  prDoc capture(int read, String... rows) throws Exception {
    Page.put(rows);
    assertTrue(reader.Capture());
    // A negative index only captures; otherwise the MRZ is read from that page under white light.
    return read < 0 ? null : reader.GetMrz(read, jpr.PR_LIGHT_WHITE, 0);
  }

  @Test
  void mrzOfAPassport() throws Exception {
    // Spaces around an MRZ row are ignored: TD3_1 is padded here and is still read.
    prDoc doc = capture(0, "PASSPORT", "  " + TD3_1 + "  ", TD3_2);
    assertEquals(jpr.PR_DOC_PASSPORT, doc.Code());
    // The overall status is NO_CHECKSUM, while the checked fields read OK and the name, which has
    // no check digit, reads NO_CHECKSUM.
    assertEquals(jpr.PR_CHKERR_NO_CHECKSUM, doc.Status());
    assertEquals(TD3_2, doc.Field(jpr.PR_DF_MRZ2));
    assertEquals("P", doc.Field(jpr.PR_DF_MRZ_TYPE));
    // The name joins surname and given names with spaces, turning the << separator and each single
    // < into a space and dropping the trailing fillers.
    assertEquals("ERIKSSON ANNA MARIA", doc.Field(jpr.PR_DF_MRZ_NAME));
    assertEquals("ERIKSSON", doc.Field(jpr.PR_DF_MRZ_SURNAME));
    assertEquals("ANNA MARIA", doc.Field(jpr.PR_DF_MRZ_GIVENNAME));
    assertEquals("L898902C3", doc.Field(jpr.PR_DF_MRZ_DOCUMENT_NUMBER));
    assertEquals("UTO", doc.Field(jpr.PR_DF_MRZ_NATIONALITY));
    assertEquals("F", doc.Field(jpr.PR_DF_MRZ_SEX));
    assertEquals("ZE184226B", doc.Field(jpr.PR_DF_MRZ_PERSONAL_DATA));
    assertEquals(jpr.PR_CHKERR_OK, doc.FieldStatus(jpr.PR_DF_MRZ_BIRTH_DATE));
    assertEquals(jpr.PR_CHKERR_OK, doc.FieldStatus(jpr.PR_DF_MRZ_PERSONAL_DATA));
    assertEquals(jpr.PR_CHKERR_NO_CHECKSUM, doc.FieldStatus(jpr.PR_DF_MRZ_NAME));
    // FieldB returns the raw bytes of the birth date as its six-digit text.
    assertArrayEquals("740812".getBytes(), doc.FieldB(jpr.PR_DF_MRZ_BIRTH_DATE));
    // A two-line passport has no third MRZ row, kinegram light yields no MRZ, and a page with only
    // one MRZ row yields null.
    assertNull(doc.Field(jpr.PR_DF_MRZ3));
    assertNull(reader.GetMrz(0, jpr.PR_LIGHT_KINEGRAM, 0));
    assertNull(capture(1, "PASSPORT", TD3_1));
  }

  @Test
  void visualText() throws Exception {
    // VIZ fields are the non-MRZ rows in order, trimmed at both ends but keeping inner spaces,
    // with blank rows skipped. The MRZ rows are left out, and GetOcr fills no MRZ field.
    capture(-1, "  SURNAME  ERIKSSON ", "", TD3_1, TD3_2, "ISSUED 2012");
    prDoc doc = reader.GetOcr(0, jpr.PR_LIGHT_UV, 0);
    assertEquals("SURNAME  ERIKSSON", doc.Field(jpr.PR_DF_VIZ1));
    assertEquals("ISSUED 2012", doc.Field(jpr.PR_DF_VIZ2));
    assertNull(doc.Field(jpr.PR_DF_VIZ3));
    assertNull(doc.Field(jpr.PR_DF_MRZ1));
  }

  @Test
  void barcodeAndItsType() throws Exception {
    capture(-1, "CODE", "  4006381333931 ");
    prDoc doc = reader.GetBarcode(0, 2, 1, 14, 1);
    // Thirteen digits are typed EAN-13, while text that includes letters is typed Code 128. The
    // type is an int32 property, read either as a number or as four bytes with the value in the
    // first.
    assertEquals("4006381333931", doc.Field(jpr.PR_DF_BC1));
    assertEquals(jpr.PR_DATA_TYPE_INT32, doc.PropType(jpr.PR_PROP_TYPE_BARCODE_TYPE, jpr.PR_DF_BC1));
    assertEquals(jpr.PR_BCTYPE_EAN13, doc.PropI32(jpr.PR_PROP_TYPE_BARCODE_TYPE, jpr.PR_DF_BC1));
    assertArrayEquals(new byte[] {(byte) jpr.PR_BCTYPE_EAN13, 0, 0, 0},
        doc.PropB(jpr.PR_PROP_TYPE_BARCODE_TYPE, jpr.PR_DF_BC1));
    prDoc rows = reader.GetBarcode(0, 0, 0, 3, 1);
    assertEquals("CODE  40", rows.Field(jpr.PR_DF_BC1));
    assertEquals(jpr.PR_BCTYPE_CODE128, rows.PropI32(jpr.PR_PROP_TYPE_BARCODE_TYPE, jpr.PR_DF_BC1));
    // Page 1 does not exist, and the test expects the last area on page 0 to yield nothing.
    assertNull(reader.GetBarcode(1, 0, 0, 3, 1));
    assertNull(reader.GetBarcode(0, 0, 5, 3, 6));
  }

  @Test
  void documentFrame() throws Exception {
    capture(-1, "", "   AB", "        C", " D");
    // The frame spans the outermost columns and rows that hold text, counted from zero. Here that
    // is column 1 of " D" to column 8 of the C, and row 1 to row 3, which gives "1 1 8 3".
    assertEquals("1 1 8 3", reader.GetDocumentRect(0, jpr.PR_LIGHT_WHITE, 0).Field(jpr.PR_DF_UNKNOWN));
  }

  @Test
  void recognizeAnIdCard() throws Exception {
    // TD1 rows are 30 characters. The document number with its check digit sits in the first row,
    // birth and expiry dates in the second, and the name in the third.
    capture(-1, "IDENTITY CARD", "I<UTOD231458907<<<<<<<<<<<<<<<", "7408122F1204159UTO<<<<<<<<<<<6",
        "ERIKSSON<<ANNA<MARIA<<<<<<<<<<");
    prDoc doc = reader.Recognize(0);
    assertEquals(jpr.PR_DOC_IDCARD, doc.Code());
    assertEquals("D23145890", doc.Field(jpr.PR_DF_MRZ_DOCUMENT_NUMBER));
    assertEquals("120415", doc.Field(jpr.PR_DF_MRZ_EXPIRY_DATE));
    assertEquals("ERIKSSON ANNA MARIA", doc.Field(jpr.PR_DF_MRZ_NAME));
    assertEquals("IDENTITY CARD", doc.Field(jpr.PR_DF_VIZ1));
    // Recognize keeps an image for an MRZ field but none for VIZ2, which this page does not have,
    // and page 1 was never captured.
    assertNotNull(doc.FieldImage(jpr.PR_DF_MRZ_NAME));
    assertNull(doc.FieldImage(jpr.PR_DF_VIZ2));
    assertNull(reader.Recognize(1));
  }

  @Test
  void resolveTypedMrzLines() {
    String line1 = "I<UTOERIKSSON<<ANNA<MARIA<<<<<<<<<<<";
    // Both typed TD2 rows are 36 characters; they come with no image, so FieldImage is null.
    prDoc doc = reader.ResolveMrzText(new String[] {line1, "D231458907UTO7408122F1204159<<<<<<<6"});
    assertEquals(jpr.PR_CHKERR_NO_CHECKSUM, doc.Status());
    // A birth-date check digit of 3 instead of 2 flags that field and the whole document with
    // CHECKSUM, while the document number stays OK. A letter where a check digit belongs gives
    // ILLEGAL_CHECKSUM. A final composite digit of 7 instead of 6 sets the document status to
    // CHECKSUM.
    prDoc wrong = reader.ResolveMrzText(new String[] {line1, "D231458907UTO7408123F1204159<<<<<<<6"});
    assertEquals(jpr.PR_CHKERR_CHECKSUM, wrong.FieldStatus(jpr.PR_DF_MRZ_BIRTH_DATE));
    assertEquals(jpr.PR_CHKERR_OK, wrong.FieldStatus(jpr.PR_DF_MRZ_DOCUMENT_NUMBER));
    assertEquals(jpr.PR_CHKERR_CHECKSUM, wrong.Status());
    assertNull(wrong.FieldImage(jpr.PR_DF_MRZ_NAME));
    prDoc illegal = reader.ResolveMrzText(new String[] {line1, "D23145890XUTO7408122F1204159<<<<<<<6"});
    assertEquals(jpr.PR_CHKERR_ILLEGAL_CHECKSUM, illegal.FieldStatus(jpr.PR_DF_MRZ_DOCUMENT_NUMBER));
    assertEquals(jpr.PR_CHKERR_CHECKSUM, reader.ResolveMrzText(new String[] {line1, "D231458907UTO7408122F1204159<<<<<<<7"}).Status());
    // A second row one filler short, 35 characters, and text that is not an MRZ both yield null.
    assertNull(reader.ResolveMrzText(new String[] {line1, "D231458907UTO7408122F1204159<<<<<<6"}));
    assertNull(reader.ResolveMrzText(new String[] {"no mrz", "here"}));
  }
}
