package com.ur.injection;

/**
 * Handed to {@link ServicesBinder#load} once the bindings are made.
 */
public interface Builder {
}
