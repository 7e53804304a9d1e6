package com.ur.polyscope.urcaps;

import javax.swing.JPanel;

/**
 * Panel that shows the stack trace of a URCap error and the metadata of the URCap's bundle.
 */
public abstract class URCapErrorPanel extends JPanel {

  public abstract void setStackTrace(String stackTrace);

  /**
   * A class that is not in a bundle shows empty metadata.
   */
  public abstract void setMetadataFromClass(Class<?> clazz);
}
