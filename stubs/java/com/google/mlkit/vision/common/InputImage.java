// Stand-in for ML Kit Text Recognition (not served here): reads text with Debian's tesseract.
package com.google.mlkit.vision.common;

import android.content.Context;
import android.net.Uri;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

/**
 * Keeps a temp-file copy for tesseract instead of ML Kit's decoded bitmap.
 */
public class InputImage {
  private final File file;

  private InputImage(File file) {
    this.file = file;
  }

  public static InputImage fromFilePath(Context context, Uri imageUri) throws IOException {
    File file = File.createTempFile("image", ".img");
    file.deleteOnExit();
    try (InputStream in = context.getContentResolver().openInputStream(imageUri)) {
      Files.copy(in, file.toPath(), StandardCopyOption.REPLACE_EXISTING);
    }
    return new InputImage(file);
  }

  public File getFile() {
    return file;
  }
}
