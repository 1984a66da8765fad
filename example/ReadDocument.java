/*
 * Opens the first reader device, captures the page on it, recognizes it and prints the document
 * code, the status and nine MRZ fields, each with its check status. It stops with a message when
 * the device cannot be opened, the capture fails or recognition gives null.
 */
import pr.PassportReader;
import pr.jpr;
import pr.prDoc;

/** Takes the reader, captures the page on it, recognizes it and prints its MRZ fields. */
public class ReadDocument {
  public static void main(String[] args) {
    // The jpr native library must be loaded before any reader is built, because the wrapper
    // classes call into it.
    System.loadLibrary("jpr");
    PassportReader reader = new PassportReader();
    if (!reader.UseDevice(0, jpr.PR_UMODE_NORMAL_USE) || !reader.Capture()) {
      System.out.println("No device or no document on it");
      return;
    }
    prDoc doc = reader.Recognize(0);
    if (doc == null) {
      System.out.println("Nothing recognized");
      return;
    }
    System.out.println("Code: " + doc.Code() + ", status: " + doc.Status());
    int[] fields = {jpr.PR_DF_MRZ_TYPE, jpr.PR_DF_MRZ_ISSUE_COUNTRY, jpr.PR_DF_MRZ_NAME,
        jpr.PR_DF_MRZ_DOCUMENT_NUMBER, jpr.PR_DF_MRZ_NATIONALITY, jpr.PR_DF_MRZ_BIRTH_DATE,
        jpr.PR_DF_MRZ_SEX, jpr.PR_DF_MRZ_EXPIRY_DATE, jpr.PR_DF_MRZ_PERSONAL_DATA};
    for (int field : fields) {
      System.out.println(field + ": " + doc.Field(field) + " (status " + doc.FieldStatus(field) + ")");
    }
    // The document and the reader wrap native objects and are freed with explicit delete calls:
    // first the document, then the device is closed, then the reader is deleted.
    doc.delete();
    reader.CloseDevice();
    reader.delete();
  }
}
