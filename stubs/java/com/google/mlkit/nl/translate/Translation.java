// Stand-in for ML Kit Translate (not served here): translates with Debian's apertium.
package com.google.mlkit.nl.translate;

public final class Translation {
  private Translation() {}

  public static Translator getClient(TranslatorOptions options) {
    return new Translator(options);
  }
}
