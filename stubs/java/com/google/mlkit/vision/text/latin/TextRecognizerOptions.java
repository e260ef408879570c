// Stand-in for ML Kit Text Recognition (not served here): reads text with Debian's tesseract.
package com.google.mlkit.vision.text.latin;

public class TextRecognizerOptions {
  public static final TextRecognizerOptions DEFAULT_OPTIONS = new TextRecognizerOptions();

  private TextRecognizerOptions() {}
}
