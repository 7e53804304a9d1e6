/*
 * Exposes named icons from /images/icons/ through ImageLoader's cache. The static block loads the
 * warning icon when the class is initialized, so later calls return that cached instance.
 */
package com.ur.polyscope.urcaps.internal.resources;

import com.ur.lang.resources.Key;
import com.ur.polyscope.urcaps.internal.ImageLoader;

import java.net.URL;

import javax.swing.Icon;
import javax.swing.ImageIcon;

public class ImageResource {

  static {
    tryGetImage("warning-bigger.png");
  }

  private static Icon tryGetImage(String fileName) {
    return ImageLoader.getIconImage("/images/icons/", fileName);
  }

  @Key("warning-bigger.png")
  public static Icon warningBigger() {
    return tryGetImage("warning-bigger.png");
  }

  public static URL asResource(Icon iconFromImageResource) {
    // The icon's description is used as the resource path, so only ImageIcon instances can be
    // passed.
    return ImageResource.class.getResource(((ImageIcon) iconFromImageResource).getDescription());
  }
}
