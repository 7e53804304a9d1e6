package com.ur.polyscope.urcaps.internal;

import com.ur.polyscope.urcaps.ExceptionHandling;
import com.ur.polyscope.urcaps.URCapErrorHandler;
import com.ur.polyscope.urcaps.URCapErrorPanel;

import javax.inject.Inject;

public class URCapErrorHandlerImpl implements URCapErrorHandler {

  private final URCapErrorPanel errorPanel;
  private final ExceptionHandling exceptionHandling;

  //Stores the current state of an exception
  //Usage: stackTrace == null -> OK state (no exception)
  //       stackTrace != null -> ERROR state (exception occurred since last OK state)
  protected String stackTrace;

  @Inject
  public URCapErrorHandlerImpl(URCapErrorPanel errorPanel, ExceptionHandling exceptionHandling) {
    this.errorPanel = errorPanel;
    this.exceptionHandling = exceptionHandling;
  }

  public URCapErrorPanel getErrorPanel() {
    // Pushes the current trace into the panel each time it is fetched; after clearError it pushes
    // null.
    errorPanel.setStackTrace(stackTrace);
    return errorPanel;
  }

  public void handle(Throwable e) {
    // Overwrites any earlier trace, so only the latest exception is kept until clearError.
    stackTrace = exceptionHandling.getStackTraceOutsidePolyScope(e);
  }

  public boolean hasError() {
    return stackTrace != null;
  }

  public void clearError() {
    stackTrace = null;
  }
}
