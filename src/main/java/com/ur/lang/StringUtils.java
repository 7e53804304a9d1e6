package com.ur.lang;

public class StringUtils {

  /**
   * True when the string starts with any of the prefixes, case ignored.
   */
  public static boolean startsWithAnyIgnoreCase(String string, String... prefixes) {
    for (String prefix : prefixes) {
      // An empty prefix always matches. A prefix longer than the string never does.
      if (string.regionMatches(true, 0, prefix, 0, prefix.length())) {
        return true;
      }
    }
    return false;
  }
}
