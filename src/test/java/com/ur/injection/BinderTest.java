/*
 * Checks that Binder wraps a failed reflective creation in an IllegalStateException that names the
 * class.
 */
package com.ur.injection;

import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.ur.polyscope.urcaps.URCapErrorPanel;

import org.junit.Test;

public class BinderTest {

  @Test
  public void typeThatCannotBeCreatedFailsNamingIt() {
    try {
      // Nothing is bound, so the abstract panel class itself is instantiated, which reflection
      // refuses.
      new Binder().getInstance(URCapErrorPanel.class);
      fail();
    } catch (IllegalStateException e) {
      assertTrue(e.getMessage(), e.getMessage().contains(URCapErrorPanel.class.getName()));
    }
  }
}
