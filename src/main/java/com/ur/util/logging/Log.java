/*
 * Routes debug messages to one shared JDK logger at FINE level.
 */
package com.ur.util.logging;

import java.util.logging.Logger;

public class Log {

  private static final Logger LOGGER = Logger.getLogger(Log.class.getName());

  public static void debug(String message) {
    LOGGER.fine(message);
  }
}
