package com.ur.util.swing;

public class HTML {

  /**
   * Wraps the text in html tags, so a JLabel renders it as HTML.
   */
  public static String html(String text) {
    // The text goes in unescaped, so tags inside it still render.
    return "<html>" + text + "</html>";
  }
}
