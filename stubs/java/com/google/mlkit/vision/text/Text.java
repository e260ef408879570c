// Stand-in for ML Kit Text Recognition (not served here): reads text with Debian's tesseract.
package com.google.mlkit.vision.text;

public class Text {
  private final String text;

  Text(String text) {
    this.text = text;
  }

  public String getText() {
    return text;
  }
}
