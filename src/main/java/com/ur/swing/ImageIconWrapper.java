package com.ur.swing;

import java.awt.image.BufferedImage;

import javax.swing.ImageIcon;

/**
 * Icon whose description is the path it was loaded from; the image is null when the load failed.
 */
public class ImageIconWrapper extends ImageIcon {

  public ImageIconWrapper(String description, BufferedImage image) {
    setDescription(description);
    // When the load failed there is no image, so getImage() returns null.
    if (image != null) {
      setImage(image);
    }
  }
}
