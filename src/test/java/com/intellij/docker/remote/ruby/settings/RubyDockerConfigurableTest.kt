/*
 * Drives the settings page through its Swing buttons, found by their bundle captions, and checks
 * the round trip with the shared RubyDockerSettings. The page opens on the stored mode, clicks
 * mark it modified, apply writes the mode and deps choice, and reset restores the stored
 * selection; a second test ties isStatefulExecution to the mode.
 */
package com.intellij.docker.remote.ruby.settings

import com.intellij.docker.remote.ruby.RubyDockerBundle
import com.intellij.docker.remote.ruby.run.RubyDockerComposeCommandType
import java.awt.Container
import javax.swing.AbstractButton
import org.junit.Assert.*
import org.junit.Test

class RubyDockerConfigurableTest {
  /**
   * Depth-first search through nested containers for the first button whose text equals the bundle
   * text for key; gives null when none matches.
   */
  private fun Container.button(key: String): AbstractButton? = components.firstNotNullOfOrNull {
    if (it is AbstractButton && it.text == RubyDockerBundle.message(key)) it else (it as? Container)?.button(key)
  }

  @Test
  fun pageShowsAppliesAndResetsStoredChoices() {
    // Stored values are set first because the settings object is shared, and the other test leaves
    // its last mode in it.
    RubyDockerSettings.instanceState.apply { internalCommandMode = RubyDockerComposeCommandType.MIXED; noDeps = false }
    val configurable = RubyDockerConfigurable()
    assertFalse(configurable.isModified())
    val page = configurable.createComponent()!!
    assertTrue(page.button("configurable.internal.command.mode.mixed")!!.isSelected)

    page.button("configurable.internal.command.mode.run")!!.doClick()
    page.button("configurable.do.deps.caption")!!.doClick()
    assertTrue(configurable.isModified())
    configurable.apply()
    assertEquals(RubyDockerComposeCommandType.RUN, RubyDockerSettings.internalCommandMode)
    assertTrue(RubyDockerSettings.isNoDeps)
    assertFalse(configurable.isModified())

    page.button("configurable.internal.command.mode.exec")!!.doClick()
    // Drops the unapplied exec click and reselects the stored run mode.
    configurable.reset()
    assertTrue(page.button("configurable.internal.command.mode.run")!!.isSelected)
  }

  @Test
  fun everyModeButRunIsStateful() {
    for (mode in RubyDockerComposeCommandType.entries) {
      RubyDockerSettings.instanceState.internalCommandMode = mode
      assertEquals(mode != RubyDockerComposeCommandType.RUN, RubyDockerSettings.isStatefulExecution)
    }
  }
}
