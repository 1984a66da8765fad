/*
 * Puts the reader's page into the file that PR_DOCUMENT names, with rows joined by newlines plus a
 * final one ("A", "B" gives "A\nB\n"), removes that file, or returns a reader opened on device 0.
 */
package pr;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;

/** The page on the stand-in reader: the file that PR_DOCUMENT names, and a reader in use. */
class Page {
  static {
    System.loadLibrary("jpr");
  }

  static final Path FILE = Path.of(System.getenv("PR_DOCUMENT"));

  static void put(String... rows) throws IOException {
    Files.writeString(FILE, String.join("\n", rows) + "\n");
  }

  static void remove() throws IOException {
    Files.deleteIfExists(FILE);
  }

  static PassportReader reader() {
    PassportReader reader = new PassportReader();
    reader.UseDevice(0, jpr.PR_UMODE_NORMAL_USE);
    return reader;
  }
}
