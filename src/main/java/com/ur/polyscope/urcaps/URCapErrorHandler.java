package com.ur.polyscope.urcaps;

/**
 * Keeps the error state of a URCap and gives the panel that shows it.
 */
public interface URCapErrorHandler {

  URCapErrorPanel getErrorPanel();

  /**
   * Makes hasError true until clearError. With the Dummy binding it stays false.
   */
  void handle(Throwable e);

  boolean hasError();

  void clearError();
}
