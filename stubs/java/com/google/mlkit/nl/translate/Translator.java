// Stand-in for ML Kit Translate (not served here): translates with Debian's apertium.
package com.google.mlkit.nl.translate;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.mlkit.common.model.RemoteModelManager;
import java.io.Closeable;
import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Locale;

/**
 * Runs apertium on a temp file and blocks until done, unlike ML Kit's asynchronous on-device
 * translation.
 */
public class Translator implements Closeable {
  private final TranslatorOptions options;

  Translator(TranslatorOptions options) {
    this.options = options;
  }

  public Task<String> translate(String text) {
    try {
      if (!RemoteModelManager.downloaded.contains(options.getSourceLanguage())
          || !RemoteModelManager.downloaded.contains(options.getTargetLanguage())) {
        throw new IOException("Translation model not downloaded");
      }
      File input = File.createTempFile("translate", ".txt");
      try {
        Files.write(input.toPath(), text.getBytes(StandardCharsets.UTF_8));
        Process process = new ProcessBuilder("apertium", "-u", mode())
            .redirectInput(input).redirectError(ProcessBuilder.Redirect.DISCARD).start();
        String output = new String(process.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
        if (process.waitFor() != 0) throw new IOException("apertium failed");
        return Tasks.forResult(output.trim());
      } finally {
        input.delete();
      }
    } catch (Exception e) {
      return Tasks.forException(e);
    }
  }

  /**
   * Downloads nothing; succeeds only if an apertium mode exists for the pair.
   */
  public Task<Void> downloadModelIfNeeded() {
    try {
      mode();
      RemoteModelManager.downloaded.add(options.getSourceLanguage());
      RemoteModelManager.downloaded.add(options.getTargetLanguage());
      return Tasks.forResult(null);
    } catch (IOException e) {
      return Tasks.forException(e);
    }
  }

  @Override
  public void close() {}

  private String mode() throws IOException {
    String source = options.getSourceLanguage();
    String target = options.getTargetLanguage();
    // Tries e.g. de-en, then the three-letter deu-eng.
    for (String mode : new String[] {source + "-" + target,
        new Locale(source).getISO3Language() + "-" + new Locale(target).getISO3Language()}) {
      if (new File("/usr/share/apertium/modes/" + mode + ".mode").exists()) return mode;
    }
    throw new IOException("No translation model for " + source + " to " + target);
  }
}
