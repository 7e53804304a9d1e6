/*
 * Turns a throwable into a short HTML stack trace. The trace is first cut after the last frame
 * matching an exit point by class, file and method. Frames whose class name starts with a hidden
 * prefix are then dropped unless it also starts with a visible prefix. At most ten remaining
 * frames are rendered as simple class name, method and line number below the throwable's toString.
 * The one-argument entry point takes the exit point from the current thread's own stack.
 */
package com.ur.polyscope.urcaps.internal;

import com.ur.lang.StringUtils;
import com.ur.polyscope.urcaps.ExceptionHandling;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Objects;

/**
 * Implementation to handle exceptions thrown by URCaps
 * Elements to be included in the stacktrace are listed as prefixes in the class name, visible stacktrace elements have precedence
 */
public class ExceptionHandlingImpl implements ExceptionHandling {

  //Stack trace elements which should be shown, since they are related to elements from the API or from the URCap
  private static final String[] VISIBLE_STACK_TRACE_ELEMENTS = new String[] {
    "com.ur.urcap.api.",
    "com.ur.urcap.conveyortracking.",
    "com.ur.urcap.ethernetip.",
    "com.ur.urcap.profinet.",
    "com.ur.urcap.examples.",
    "com.ur.urcap.sandbox.",
    "com.ur.urcap.testers-choice.",
    "com.ur.urcap.testerschoice."
  };

  //Stack trace elements which should not be shown in the stacktrace
  private static final String[] HIDDEN_STACK_TRACE_ELEMENTS = new String[] {
    "com.ur.",
    "gui.program.",
    "org.aspectj.",
    "sun.reflect.",
    "java.lang.reflect.",
    "java.awt.",
    "java.security."
  };

  /**
   * Keeps frames up to and including the last one matching the exit point, because newLength is
   * overwritten on every match. For example, with 20 frames and matches at indexes 4 and 12, 13
   * frames remain. With no match, the input array is returned itself rather than a copy.
   */
  private static StackTraceElement[] createSubStackTrace(StackTraceElement[] elements, StackTraceElement javaFrameworkExitPoint) {
    int newLength = elements.length;

    for (int i = 0; i < elements.length; i++) {
      if (isExitPoint(elements[i], javaFrameworkExitPoint)) {
        newLength = i + 1;
      }
    }

    if (elements.length > newLength) {
      elements = Arrays.copyOf(elements, newLength);
    }

    return elements;
  }

  /**
   * Line numbers are not compared, so any frame in the same method matches. Objects.equals is used
   * because a frame's file name can be null.
   */
  private static boolean isExitPoint(StackTraceElement element, StackTraceElement exitPoint) {
    return element.getClassName().equals(exitPoint.getClassName())
            && Objects.equals(element.getFileName(), exitPoint.getFileName())
            && element.getMethodName().equals(exitPoint.getMethodName());
  }

  private static StackTraceElement[] removeURElementsFromStackTrace(StackTraceElement[] elements) {
    List<StackTraceElement> filteredElements = new ArrayList<StackTraceElement>();

    for (StackTraceElement element : elements) {
      // Visible prefixes take precedence: a class under com.ur.urcap.api. also matches the hidden
      // com.ur. prefix, but this first test keeps it.
      if (isVisibleStackTraceElement(element)) {
        filteredElements.add(element);
      } else if (!isHiddenStackTraceElement(element)) {
        filteredElements.add(element);
      }
    }

    return filteredElements.toArray(new StackTraceElement[filteredElements.size()]);
  }

  private static boolean isVisibleStackTraceElement(StackTraceElement element) {
    return StringUtils.startsWithAnyIgnoreCase(element.getClassName(), VISIBLE_STACK_TRACE_ELEMENTS);
  }

  private static boolean isHiddenStackTraceElement(StackTraceElement element) {
    return StringUtils.startsWithAnyIgnoreCase(element.getClassName(), HIDDEN_STACK_TRACE_ELEMENTS);
  }

  private static String stackTraceToString(String errorMessage, StackTraceElement[] elements) {
    StringBuilder sb = new StringBuilder();

    sb.append(errorMessage);
    sb.append("<br/>");

    for (int i = 0; i < Math.min(10, elements.length); i++) {
      String className = elements[i].getClassName();
      // Splitting on a literal dot leaves the simple class name, so a.b.Outer$Inner prints as
      // Outer$Inner.
      String[] split = className.split("\\.");
      className = split[split.length - 1];

      // Output is HTML, so lines are joined with <br/> and indented with &nbsp;.
      sb.append(String.format("&nbsp;&nbsp;@%s.%s():%s<br/>", className, elements[i].getMethodName(), elements[i].getLineNumber()));
    }

    return sb.toString();
  }

  @Override
  public String getStackTraceOutsidePolyScope(Throwable e) {
    // On common JVMs, index 0 is getStackTrace itself and index 1 is this method. Index 3 is
    // therefore the frame two calls above this one, and it becomes the exit point.
    return getStackTraceOutsidePolyScope(e, Thread.currentThread().getStackTrace()[3]);
  }

  public String getStackTraceOutsidePolyScope(Throwable e, StackTraceElement javaFrameworkExitPoint) {
    // Trimming must happen before filtering, because the exit-point frame may itself carry a
    // hidden prefix and would otherwise be removed before it could be matched.
    StackTraceElement[] stackTraceElements = createSubStackTrace(e.getStackTrace(), javaFrameworkExitPoint);
    StackTraceElement[] filteredElements = removeURElementsFromStackTrace(stackTraceElements);
    return stackTraceToString(e.toString(), filteredElements);
  }
}
