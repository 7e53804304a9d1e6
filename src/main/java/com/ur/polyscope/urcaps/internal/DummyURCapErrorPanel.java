/*
 * URCapErrorPanel whose stack-trace and class-metadata setters ignore their arguments.
 */
package com.ur.polyscope.urcaps.internal;

import com.ur.polyscope.urcaps.URCapErrorPanel;

public class DummyURCapErrorPanel extends URCapErrorPanel {
  @Override
  public void setStackTrace(String stackTrace) {
  }

  public void setMetadataFromClass(Class clazz) {
  }
}
