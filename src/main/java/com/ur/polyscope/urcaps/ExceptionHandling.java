package com.ur.polyscope.urcaps;

/**
 * Turns an exception thrown by a URCap into a short HTML stack trace without the program's own
 * frames.
 */
public interface ExceptionHandling {

  /**
   * Cuts the trace at the method that called the caller of this method.
   */
  String getStackTraceOutsidePolyScope(Throwable e);

  /**
   * Cuts the trace after the deepest frame in the method of the given exit point.
   */
  String getStackTraceOutsidePolyScope(Throwable e, StackTraceElement javaFrameworkExitPoint);
}
