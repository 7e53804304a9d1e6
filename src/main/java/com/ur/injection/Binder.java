package com.ur.injection;

import java.lang.reflect.Constructor;
import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

/**
 * Binds types to the classes that implement them and creates those classes.
 */
public class Binder {

  private final Map<Class<?>, Class<?>> bindings = new HashMap<Class<?>, Class<?>>();

  /**
   * A later binding of the same type replaces this one.
   */
  public <T> void bindClass(Class<T> type, Class<? extends T> implementation) {
    bindings.put(type, implementation);
  }

  /**
   * Creates the class bound to the type (the type itself when unbound) through its @Inject
   * constructor, else its no-argument one, creating each parameter the same way.
   */
  public <T> T getInstance(Class<T> type) {
    // An unbound type is created as itself. An interface then fails in findConstructor, and an
    // abstract class fails in newInstance.
    Class<?> implementation = bindings.containsKey(type) ? bindings.get(type) : type;
    try {
      Constructor<?> constructor = findConstructor(implementation);
      Class<?>[] parameterTypes = constructor.getParameterTypes();
      Object[] arguments = new Object[parameterTypes.length];
      for (int i = 0; i < parameterTypes.length; i++) {
        // Each parameter gets a new instance, built the same way. Nothing is cached or shared
        // between calls.
        arguments[i] = getInstance(parameterTypes[i]);
      }
      return type.cast(constructor.newInstance(arguments));
    } catch (ReflectiveOperationException e) {
      // A nested failure is already an IllegalStateException, so it passes through. The message
      // then names the innermost class that failed.
      throw new IllegalStateException("Cannot create " + implementation.getName(), e);
    }
  }

  private static Constructor<?> findConstructor(Class<?> implementation) throws NoSuchMethodException {
    // Only public constructors are searched. The first @Inject one found is used.
    for (Constructor<?> constructor : implementation.getConstructors()) {
      if (constructor.isAnnotationPresent(Inject.class)) {
        return constructor;
      }
    }
    // Throws NoSuchMethodException when there is no public constructor without parameters.
    return implementation.getConstructor();
  }
}
