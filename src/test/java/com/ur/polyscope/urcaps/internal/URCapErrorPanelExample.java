/*
 * Binding order matters: the Dummy defaults go first and the real implementations after, so the
 * real ones win, and instances are made only afterwards. main runs the plug-in class loaded
 * through the bundle and hands its exception to the handler. It then fills the handler's panel
 * with the bundle's metadata and shows it. The tests reuse bindDefaults and installPluginBundle.
 */
package com.ur.polyscope.urcaps.internal;

import com.ur.injection.Binder;
import com.ur.polyscope.urcaps.ExceptionHandling;
import com.ur.polyscope.urcaps.URCapErrorHandler;
import com.ur.polyscope.urcaps.URCapErrorPanel;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.Map;
import java.util.jar.Attributes;
import java.util.jar.JarEntry;
import java.util.jar.JarOutputStream;
import java.util.jar.Manifest;

import javax.swing.JFrame;
import javax.swing.SwingUtilities;

import org.apache.felix.framework.FrameworkFactory;
import org.osgi.framework.Bundle;
import org.osgi.framework.Constants;
import org.osgi.framework.launch.Framework;

/**
 * The start: does the host program's part. It binds the Dummy defaults and the real classes, runs
 * the class of a plug-in bundle installed in an embedded Felix framework, and shows the error panel.
 */
public class URCapErrorPanelExample {

  /**
   * Must name a class on the test classpath, because its bytes are copied into the bundle.
   */
  static final String PLUGIN_CLASS = "com.ur.urcap.examples.errorpanel.FailingRunnable";

  public static void main(String[] args) throws Exception {
    Binder binder = bindDefaults();
    new ServiceBinderImpl().bind(binder);
    URCapErrorHandler handler = binder.getInstance(URCapErrorHandler.class);

    Class<?> pluginClass = installPluginBundle().loadClass(PLUGIN_CLASS);
    // Needs a public no-argument constructor and a Runnable; only a RuntimeException from it
    // reaches the handler.
    try {
      ((Runnable) pluginClass.newInstance()).run();
    } catch (RuntimeException e) {
      handler.handle(e);
    }

    final URCapErrorPanel panel = handler.getErrorPanel();
    panel.setMetadataFromClass(pluginClass);
    // The window is built on the event dispatch thread; the panel is final so the anonymous
    // Runnable can capture it.
    SwingUtilities.invokeLater(new Runnable() {
      public void run() {
        JFrame frame = new JFrame("Plug-in error");
        frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
        frame.add(panel);
        frame.pack();
        frame.setVisible(true);
      }
    });
  }

  /**
   * Binds the Dummy classes that the program uses when no real implementation is bound.
   */
  static Binder bindDefaults() {
    Binder binder = new Binder();
    binder.bindClass(ExceptionHandling.class, DummyExceptionHandling.class);
    binder.bindClass(URCapErrorHandler.class, DummyURCapErrorHandler.class);
    binder.bindClass(URCapErrorPanel.class, DummyURCapErrorPanel.class);
    return binder;
  }

  /**
   * Starts a Felix framework and installs a bundle, built in memory, that holds PLUGIN_CLASS.
   */
  static Bundle installPluginBundle() throws Exception {
    Map<String, String> config = new HashMap<String, String>();
    // A new temporary storage directory gives each start an empty bundle cache.
    config.put(Constants.FRAMEWORK_STORAGE, Files.createTempDirectory("felix").toString());
    Framework framework = new FrameworkFactory().newFramework(config);
    framework.start();

    Manifest manifest = new Manifest();
    Attributes attributes = manifest.getMainAttributes();
    attributes.put(Attributes.Name.MANIFEST_VERSION, "1.0");
    // Manifest version 2 goes with the symbolic name. The four headers after them are the ones
    // BundleUtils reads, with the values the tests expect.
    attributes.putValue(Constants.BUNDLE_MANIFESTVERSION, "2");
    attributes.putValue(Constants.BUNDLE_SYMBOLICNAME, "com.ur.urcap.examples.errorpanel");
    attributes.putValue(Constants.BUNDLE_NAME, "Error Panel Example");
    attributes.putValue(Constants.BUNDLE_VERSION, "1.2.3");
    attributes.putValue(Constants.BUNDLE_VENDOR, "Example Developer");
    attributes.putValue(Constants.BUNDLE_CONTACTADDRESS, "support@example.com");

    String entry = PLUGIN_CLASS.replace('.', '/') + ".class";
    ByteArrayOutputStream bytes = new ByteArrayOutputStream();
    JarOutputStream jar = new JarOutputStream(bytes, manifest);
    jar.putNextEntry(new JarEntry(entry));
    // Copies the compiled class from the classpath; Paths.get needs it as a file in a directory,
    // not inside a jar.
    jar.write(Files.readAllBytes(Paths.get(URCapErrorPanelExample.class.getResource("/" + entry).toURI())));
    // Closing finishes the jar before its bytes are taken.
    jar.close();
    // The location only names the bundle, since its content comes from the stream.
    return framework.getBundleContext().installBundle("memory:" + PLUGIN_CLASS, new ByteArrayInputStream(bytes.toByteArray()));
  }
}
