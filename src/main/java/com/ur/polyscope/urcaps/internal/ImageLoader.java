/*
 * Loads icons once per resource name and caches them in a static map. A load tries the classpath
 * first and then the file system. A wrapper is cached even when both attempts fail and the image
 * is null.
 */
package com.ur.polyscope.urcaps.internal;

import com.ur.swing.ImageIconWrapper;
import com.ur.util.logging.Log;

import java.awt.image.BufferedImage;
import java.io.File;
import java.util.HashMap;

import javax.imageio.ImageIO;
import javax.swing.Icon;

public class ImageLoader {
  private static final HashMap<String, Icon> cachedIconResources = new HashMap<String, Icon>();

  public static Icon getIconImage(String path, String resource) {
    // The key is the resource name alone, so the same name under a different path returns the icon
    // cached first.
    if (!cachedIconResources.containsKey(resource)) {
      final String resourcePath = path + resource;
      cachedIconResources.put(resource, new ImageIconWrapper(resourcePath, tryToLoadImage(resourcePath)));
    }
    return cachedIconResources.get(resource);
  }

  private static BufferedImage tryToLoadImage(String resource) {
    try {
      return ImageIO.read(ImageLoader.class.getResource(resource));
    } catch (Exception e) {
    }

    try {
      return ImageIO.read(new File(resource));
    } catch (Exception e) {
    }

    Log.debug("Failed to load image '" + resource + "'.");
    return null;
  }
}
