package com.ur.urcap.examples.errorpanel;

/**
 * The plug-in's code in the example bundle: it fails when run.
 */
public class FailingRunnable implements Runnable {

  public void run() {
    // Not caught here; callers catch it as a RuntimeException and pass it to the handler.
    throw new IllegalStateException("The plug-in failed");
  }
}
