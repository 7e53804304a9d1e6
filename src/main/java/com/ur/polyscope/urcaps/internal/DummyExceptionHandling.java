/*
 * Implements ExceptionHandling by printing the throwable's full stack trace to standard error and
 * returning a fixed warning instead of a formatted trace. The two-argument form ignores its frame.
 */
package com.ur.polyscope.urcaps.internal;

import com.ur.polyscope.urcaps.ExceptionHandling;

public class DummyExceptionHandling implements ExceptionHandling {

  @Override
  public String getStackTraceOutsidePolyScope(Throwable e) {
    e.printStackTrace();
    return "WARNING: Implementation not bound, printed original stacktrace above";
  }

  public String getStackTraceOutsidePolyScope(Throwable e, StackTraceElement javaFrameworkExitPoint) {
    return getStackTraceOutsidePolyScope(e);
  }
}
