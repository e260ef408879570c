// Stand-in for ML Kit Text Recognition (not served here): reads text with Debian's tesseract.
package com.google.mlkit.vision.text;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.mlkit.vision.common.InputImage;
import java.io.IOException;
import java.nio.charset.StandardCharsets;

/**
 * Blocks running English tesseract, unlike ML Kit; results carry no text blocks.
 */
public class TextRecognizer {
  TextRecognizer() {}

  public Task<Text> process(InputImage image) {
    try {
      Process process = new ProcessBuilder("tesseract", image.getFile().getPath(), "stdout", "-l", "eng")
          .redirectError(ProcessBuilder.Redirect.DISCARD).start();
      String output = new String(process.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
      if (process.waitFor() != 0) throw new IOException("tesseract failed");
      return Tasks.forResult(new Text(output.trim()));
    } catch (Exception e) {
      return Tasks.forException(e);
    }
  }
}
