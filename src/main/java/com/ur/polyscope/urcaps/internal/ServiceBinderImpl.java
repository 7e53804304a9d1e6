/*
 * Registers the error-handling implementations with the injection binder. It maps
 * URCapErrorHandler, ExceptionHandling and URCapErrorPanel to their Impl classes, so the injected
 * constructor of URCapErrorHandlerImpl can be supplied with both of its dependencies.
 */
package com.ur.polyscope.urcaps.internal;

import com.ur.injection.Binder;
import com.ur.injection.Builder;
import com.ur.injection.ServicesBinder;
import com.ur.polyscope.urcaps.ExceptionHandling;
import com.ur.polyscope.urcaps.URCapErrorHandler;
import com.ur.polyscope.urcaps.URCapErrorPanel;

public class ServiceBinderImpl implements ServicesBinder {

  public void bind(Binder binder) {
    binder.bindClass(URCapErrorHandler.class, URCapErrorHandlerImpl.class);
    binder.bindClass(ExceptionHandling.class, ExceptionHandlingImpl.class);
    binder.bindClass(URCapErrorPanel.class, URCapErrorPanelImpl.class);
  }

  public void load(Builder builder) {
    //no-op
  }
}
