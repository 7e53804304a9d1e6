/*
 * Pins the HTML trace format. The first line is the exception class and message. Each kept frame
 * follows as two non-breaking spaces, "@", the simple class name, the method, "():" and the line
 * number. Every line ends in "<br/>".
 */
package com.ur.polyscope.urcaps.internal;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class ExceptionHandlingImplTest {

  private static final StackTraceElement EXIT_POINT = new StackTraceElement("com.ur.gui.Host", "open", "Host.java", 99);

  @Test
  public void traceIsCutAtDeepestExitPointAndLeavesOutTheProgramsFrames() {
    Throwable e = new IllegalStateException("boom");
    e.setStackTrace(new StackTraceElement[] {
      new StackTraceElement("com.ur.urcap.examples.Plugin$Task", "run", "Plugin.java", 12),
      new StackTraceElement("java.awt.EventQueue", "dispatch", "EventQueue.java", 5),
      new StackTraceElement("org.library.Helper", "call", "Helper.java", 7),
      new StackTraceElement("com.ur.gui.Host", "open", "Host.java", 30),
      new StackTraceElement("com.ur.urcap.api.Callback", "call", "Callback.java", 8),
      new StackTraceElement("com.ur.gui.Host", "open", "Host.java", 40),
      new StackTraceElement("org.library.Helper", "call", "Helper.java", 9)
    });

    // Host.open is deepest at the sixth frame, so the Helper frame below it is cut. The EventQueue
    // and Host frames are dropped as well, which leaves three.
    assertEquals("java.lang.IllegalStateException: boom<br/>"
        + "&nbsp;&nbsp;@Plugin$Task.run():12<br/>"
        + "&nbsp;&nbsp;@Helper.call():7<br/>"
        + "&nbsp;&nbsp;@Callback.call():8<br/>",
      new ExceptionHandlingImpl().getStackTraceOutsidePolyScope(e, EXIT_POINT));
  }

  @Test
  public void withoutExitPointTheWholeTraceIsKeptUpToTenFrames() {
    StackTraceElement[] elements = new StackTraceElement[12];
    for (int i = 0; i < elements.length; i++) {
      elements[i] = new StackTraceElement("org.library.Helper", "m" + i, "Helper.java", i);
    }
    Throwable e = new IllegalStateException("boom");
    e.setStackTrace(elements);

    String trace = new ExceptionHandlingImpl().getStackTraceOutsidePolyScope(e, EXIT_POINT);

    // Split drops the trailing empty piece, so eleven pieces are the header plus frames m0 to m9;
    // m10 and m11 are cut.
    assertEquals(11, trace.split("<br/>").length);
    assertEquals("&nbsp;&nbsp;@Helper.m9():9", trace.split("<br/>")[10]);
  }
}
