package com.ur.lang.resources;

/**
 * Names the resource that a resource method gives.
 */
public @interface Key {
  /**
   * The only element, so it can be written without its name.
   */
  String value();
}
