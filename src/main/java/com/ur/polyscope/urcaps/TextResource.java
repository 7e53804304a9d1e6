/*
 * Supplies two fixed English sentences: a heading for the error, and a request to contact the
 * plug-in's developer.
 */
package com.ur.polyscope.urcaps;

/**
 * Texts of the URCap error panel.
 */
public class TextResource {

  public String urcapErrorheader() {
    return "The plug-in has stopped because of an error.";
  }

  public String urcapErrorcontact() {
    return "Please contact the plug-in's developer and report the details shown below.";
  }
}
