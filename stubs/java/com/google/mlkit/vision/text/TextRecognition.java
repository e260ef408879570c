// Stand-in for ML Kit Text Recognition (not served here): reads text with Debian's tesseract.
package com.google.mlkit.vision.text;

import com.google.mlkit.vision.text.latin.TextRecognizerOptions;

public final class TextRecognition {
  private TextRecognition() {}

  public static TextRecognizer getClient(TextRecognizerOptions options) {
    return new TextRecognizer();
  }
}
