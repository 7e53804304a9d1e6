/*
 * Checks that icons load from the classpath, and that a missing image still yields a cached icon
 * whose image is null.
 */
package com.ur.polyscope.urcaps.internal.resources;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import com.ur.polyscope.urcaps.internal.ImageLoader;

import java.awt.MediaTracker;
import java.net.URL;

import javax.swing.Icon;
import javax.swing.ImageIcon;

import org.junit.Test;

public class ImageResourceTest {

  @Test
  public void warningIconIsLoadedFromTheClasspath() {
    ImageIcon icon = (ImageIcon) ImageResource.warningBigger();
    // COMPLETE means the image data finished loading, not just that an icon object exists.
    assertEquals(MediaTracker.COMPLETE, icon.getImageLoadStatus());
    URL resource = ImageResource.class.getResource("/images/icons/warning-bigger.png");
    assertNotNull(resource);
    assertEquals(resource, ImageResource.asResource(icon));
  }

  @Test
  public void missingImageGivesACachedIconWithoutImage() {
    Icon icon = ImageLoader.getIconImage("/images/icons/", "missing.png");
    assertNull(((ImageIcon) icon).getImage());
    // Getting the same instance on a second call means even a failed load is cached.
    assertSame(icon, ImageLoader.getIconImage("/images/icons/", "missing.png"));
  }
}
