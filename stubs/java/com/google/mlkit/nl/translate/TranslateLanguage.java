// Stand-in for ML Kit Translate (not served here): translates with Debian's apertium.
package com.google.mlkit.nl.translate;

import java.util.Arrays;
import java.util.List;

/**
 * Listed languages may lack apertium modes, unlike ML Kit's downloadable models.
 */
public final class TranslateLanguage {
  private TranslateLanguage() {}

  public static List<String> getAllLanguages() {
    return Arrays.asList("af", "ar", "be", "bg", "bn", "ca", "cs", "cy", "da", "de", "el", "en", "eo", "es",
        "et", "fa", "fi", "fr", "ga", "gl", "gu", "he", "hi", "hr", "ht", "hu", "id", "is", "it", "ja", "ka",
        "kn", "ko", "lt", "lv", "mk", "mr", "ms", "mt", "nl", "no", "pl", "pt", "ro", "ru", "sk", "sl", "sq",
        "sv", "sw", "ta", "te", "th", "tl", "tr", "uk", "ur", "vi", "zh");
  }
}
