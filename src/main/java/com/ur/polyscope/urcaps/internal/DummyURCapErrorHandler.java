/*
 * URCapErrorHandler that records nothing: handle and clearError do nothing, hasError always
 * returns false, and each getErrorPanel call builds a new DummyURCapErrorPanel.
 */
package com.ur.polyscope.urcaps.internal;

import com.ur.polyscope.urcaps.URCapErrorHandler;
import com.ur.polyscope.urcaps.URCapErrorPanel;

public class DummyURCapErrorHandler implements URCapErrorHandler {
  public URCapErrorPanel getErrorPanel() {
    return new DummyURCapErrorPanel();
  }

  public void handle(Throwable e) {
  }

  public boolean hasError() {
    return false;
  }

  public void clearError() {
  }
}
