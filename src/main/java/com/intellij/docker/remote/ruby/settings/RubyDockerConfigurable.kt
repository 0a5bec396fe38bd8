/*
 * Builds the Docker settings page with the Kotlin UI DSL and binds its controls straight to the
 * application-wide settings state. There are two radio groups, one for the internal compose
 * command mode and one for how gems are copied, and a checkbox for noDeps. createComponent must
 * run first because it stores the DialogPanel that isModified, apply and reset delegate to. While
 * that panel is null they do nothing or report no change. Edits reach the stored state only on
 * apply.
 */
package com.intellij.docker.remote.ruby.settings

import com.intellij.docker.remote.ruby.RubyDockerBundle
import com.intellij.docker.remote.ruby.run.RubyDockerComposeCommandType
import com.intellij.openapi.options.Configurable
import com.intellij.openapi.options.SearchableConfigurable
import com.intellij.openapi.ui.DialogPanel
import com.intellij.ui.dsl.builder.RightGap
import com.intellij.ui.dsl.builder.bind
import com.intellij.ui.dsl.builder.bindSelected
import com.intellij.ui.dsl.builder.panel
import javax.swing.JComponent

class RubyDockerConfigurable : SearchableConfigurable, Configurable.NoScroll {
  /**
   * Set by createComponent; null before that call, which the safe calls below rely on.
   */
  private var panel: DialogPanel? = null

  override fun getDisplayName(): String {
    return RubyDockerBundle.message("configurable.name")
  }

  override fun getId(): String {
    return "ruby.docker.id"
  }

  override fun getHelpTopic(): String {
    return "reference.settings.project.settings.ruby.docker"
  }

  override fun createComponent(): JComponent? {
    // Fetched once; the bindings keep references to this object's properties and read or write
    // them on reset and apply.
    val settingsState = RubyDockerSettings.instanceState
    panel = panel {
      groupRowsRange(RubyDockerBundle.message("configurable.title.docker.compose")) {
        row {
          label(RubyDockerBundle.message("configurable.internal.command.mode.caption")).gap(RightGap.SMALL)
          contextHelp(RubyDockerBundle.message("configurable.internal.command.mode.description"))
        }
        buttonsGroup(indent = true) {
          row {
            radioButton(RubyDockerBundle.message("configurable.internal.command.mode.mixed"),
                        RubyDockerComposeCommandType.MIXED)
          }
          row {
            radioButton(RubyDockerBundle.message("configurable.internal.command.mode.exec"),
                        RubyDockerComposeCommandType.EXEC)
          }
          row {
            radioButton(RubyDockerBundle.message("configurable.internal.command.mode.sdk.container"),
                        RubyDockerComposeCommandType.SDK_CONTAINER)
          }
          row {
            radioButton(RubyDockerBundle.message("configurable.internal.command.mode.run"),
                        RubyDockerComposeCommandType.RUN)
          }
        }.bind(settingsState::internalCommandMode)
        buttonsGroup(RubyDockerBundle.message("configurable.gems.copy.mode.caption")) {
          row {
            radioButton(RubyDockerBundle.message("configurable.gems.copy.mode.mixed"),
                        RubyDockerSettings.RubyDockerGemsCopyMode.RUNNING_CONTAINER_OR_IMAGE)
          }
          row {
            radioButton(RubyDockerBundle.message("configurable.gems.copy.mode.run"),
                        RubyDockerSettings.RubyDockerGemsCopyMode.ALWAYS_IMAGE)
          }
        }.bind(settingsState::gemsCopyMode)
        row {
          // Checked state maps directly to the stored noDeps boolean.
          checkBox(RubyDockerBundle.message("configurable.do.deps.caption")).bindSelected(settingsState::noDeps)
          contextHelp(RubyDockerBundle.message("configurable.do.deps.description"))
        }
      }
    }
    return panel
  }

  /**
   * Reports false until createComponent has built the panel.
   */
  override fun isModified(): Boolean {
    return panel?.isModified() ?: false
  }

  /**
   * Pushes all bound control values into the settings state at once.
   */
  override fun apply() {
    panel?.apply()
  }

  /**
   * Reloads every control from the current settings state, discarding unapplied edits.
   */
  override fun reset() {
    panel?.reset()
  }
}
