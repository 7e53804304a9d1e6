/*
 * Swing panel for a URCap error, stacked vertically with 10-pixel gaps. From the top it holds a
 * header with a warning icon, a contact text, an HTML pane for bundle metadata, and a scrolling
 * HTML pane for the stack trace. The stack-trace pane starts hidden and appears once setStackTrace
 * is called. Metadata is filled only when the given class belongs to an OSGi bundle.
 */
package com.ur.polyscope.urcaps.internal;

import com.ur.polyscope.urcaps.BundleUtils;
import com.ur.polyscope.urcaps.TextResource;
import com.ur.polyscope.urcaps.URCapErrorPanel;
import com.ur.polyscope.urcaps.internal.resources.ImageResource;
import com.ur.util.swing.HTML;

import java.awt.Color;
import java.awt.Dimension;
import java.util.EnumSet;

import javax.inject.Inject;
import javax.swing.BorderFactory;
import javax.swing.JEditorPane;
import javax.swing.JLabel;
import javax.swing.JScrollPane;
import javax.swing.SwingConstants;
import javax.swing.border.EmptyBorder;
import javax.swing.border.LineBorder;

import org.jdesktop.swingx.VerticalLayout;
import org.osgi.framework.Bundle;
import org.osgi.framework.FrameworkUtil;

public class URCapErrorPanelImpl extends URCapErrorPanel {

  private final JEditorPane metaInfo;
  private final JEditorPane stackTrace;
  private final JScrollPane stackTraceScrollPane;

  private final BundleUtils bundleUtils;

  @Inject
  public URCapErrorPanelImpl(TextResource textResource, BundleUtils bundleUtils) {
    this.bundleUtils = bundleUtils;

    JLabel header = new JLabel(HTML.html(textResource.urcapErrorheader()), ImageResource.warningBigger(), SwingConstants.LEFT);
    header.setBorder(new EmptyBorder(10, 10, 0, 0));

    JLabel contact = new JLabel(HTML.html(textResource.urcapErrorcontact()));
    contact.setBorder(new EmptyBorder(10, 10, 0, 0));

    metaInfo = new JEditorPane("text/html", "");
    metaInfo.setEditable(false);
    JScrollPane metaInfoScrollPane = new JScrollPane(metaInfo);
    // The empty border gives a 10-pixel margin outside the 1-pixel black line.
    metaInfoScrollPane.setBorder(BorderFactory.createCompoundBorder(new EmptyBorder(10, 10, 10, 10), new LineBorder(Color.black, 1)));

    stackTrace = new JEditorPane("text/html", "");
    stackTrace.setEditable(false);
    // getWidth() is still 0 while the panel is being constructed, so only the 250-pixel height
    // carries a real preference.
    stackTrace.setPreferredSize(new Dimension(getWidth(), 250));
    stackTraceScrollPane = new JScrollPane(stackTrace);
    stackTraceScrollPane.setBorder(BorderFactory.createCompoundBorder(new EmptyBorder(10, 10, 10, 10), new LineBorder(Color.black, 1)));
    stackTraceScrollPane.setVisible(false);

    setLayout(new VerticalLayout(10));
    add(header);
    add(contact);
    add(metaInfoScrollPane);
    add(stackTraceScrollPane);
  }

  public void setMetadataFromClass(Class clazz) {
    if (clazz != null) {
      // FrameworkUtil.getBundle returns null for a class not loaded by a bundle. In that case, as
      // with a null class, the earlier metadata text stays unchanged.
      Bundle bundle = FrameworkUtil.getBundle(clazz);
      if (bundle != null) {
        metaInfo.setText(bundleUtils.buildMetaInfo(bundle,
          EnumSet.of(BundleUtils.BundleMetaField.NAME, BundleUtils.BundleMetaField.VERSION,
            BundleUtils.BundleMetaField.DEVELOPER, BundleUtils.BundleMetaField.CONTACT_INFO)));
      }
    }
  }

  @Override
  public void setStackTrace(String stackTrace) {
    // Each call replaces the whole HTML text; ExceptionHandlingImpl's output uses <br/> and &nbsp;
    // for layout.
    this.stackTrace.setText(stackTrace);
    stackTraceScrollPane.setVisible(true);
  }
}
