/*
 * Runs the real handler and panel on top of the Dummy defaults. A caught plug-in exception must
 * stay on the panel until cleared. Bundle metadata must appear only for a class loaded from the
 * plug-in bundle. The defaults alone must keep no error.
 */
package com.ur.polyscope.urcaps.internal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.ur.injection.Binder;
import com.ur.polyscope.urcaps.ExceptionHandling;
import com.ur.polyscope.urcaps.URCapErrorHandler;
import com.ur.polyscope.urcaps.URCapErrorPanel;
import com.ur.urcap.examples.errorpanel.FailingRunnable;

import javax.swing.JEditorPane;
import javax.swing.JScrollPane;
import javax.swing.text.Document;

import org.junit.Test;

public class URCapErrorHandlerImplTest {

  /**
   * The real bindings are made after the Dummy ones, so each replaces the Dummy for the same type.
   */
  private static Binder realBinder() {
    Binder binder = URCapErrorPanelExample.bindDefaults();
    new ServiceBinderImpl().bind(binder);
    return binder;
  }

  private static String paneText(URCapErrorPanel panel, int index) throws Exception {
    // Expects the child at the index to be a scroll pane whose view is an editor pane; its
    // rendered text is read and trimmed.
    Document document = ((JEditorPane) ((JScrollPane) panel.getComponent(index)).getViewport().getView()).getDocument();
    return document.getText(0, document.getLength()).trim();
  }

  @Test
  public void pluginExceptionIsShownOnThePanelUntilCleared() throws Exception {
    URCapErrorHandler handler = realBinder().getInstance(URCapErrorHandler.class);
    try {
      new FailingRunnable().run();
    } catch (RuntimeException e) {
      handler.handle(e);
    }
    assertTrue(handler.hasError());

    URCapErrorPanel panel = handler.getErrorPanel();
    assertTrue(panel.getComponent(3).isVisible());
    String trace = paneText(panel, 3);
    assertTrue(trace, trace.contains("@FailingRunnable.run():"));
    // The first and last "@" must coincide, so only the plug-in frame may remain and every frame
    // of the test and runner below it must be cut.
    assertEquals(trace, trace.indexOf('@'), trace.lastIndexOf('@'));

    handler.clearError();
    assertFalse(handler.hasError());
  }

  @Test
  public void panelShowsMetadataOfThePluginBundleOnly() throws Exception {
    Class<?> pluginClass = URCapErrorPanelExample.installPluginBundle().loadClass(URCapErrorPanelExample.PLUGIN_CLASS);
    URCapErrorPanel panel = realBinder().getInstance(URCapErrorPanel.class);

    panel.setMetadataFromClass(FailingRunnable.class);
    // FailingRunnable.class here comes from the test classpath, not from a bundle, so the pane
    // stays empty.
    assertEquals("", paneText(panel, 2));

    panel.setMetadataFromClass(pluginClass);
    String metaInfo = paneText(panel, 2);
    // The pane renders the HTML, so the bold tags vanish and each label and value read as plain
    // text.
    assertTrue(metaInfo, metaInfo.contains("Name: Error Panel Example"));
    assertTrue(metaInfo, metaInfo.contains("Version: 1.2.3"));
    assertTrue(metaInfo, metaInfo.contains("Developer: Example Developer"));
    assertTrue(metaInfo, metaInfo.contains("Contact info: support@example.com"));
  }

  @Test
  public void dummyDefaultsKeepNoErrorAndWarn() {
    Binder binder = URCapErrorPanelExample.bindDefaults();
    Throwable e = new IllegalStateException("boom");
    URCapErrorHandler handler = binder.getInstance(URCapErrorHandler.class);
    handler.handle(e);
    assertFalse(handler.hasError());
    assertEquals("WARNING: Implementation not bound, printed original stacktrace above",
      binder.getInstance(ExceptionHandling.class).getStackTraceOutsidePolyScope(e));
  }
}
