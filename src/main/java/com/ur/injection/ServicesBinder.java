package com.ur.injection;

/**
 * Binds the services of a module.
 */
public interface ServicesBinder {

  /**
   * Makes the module's bindings, which must exist before load is called.
   */
  void bind(Binder binder);

  void load(Builder builder);
}
