/*
 * Holds application-level settings for Ruby Docker compose, persisted in other.xml with roaming
 * disabled. SimplePersistentStateComponent owns one RubyDockerSettingsState, whose delegated
 * properties track changes for saving. The companion accessors fetch the service and its current
 * state on every read, so they never cache values.
 */
package com.intellij.docker.remote.ruby.settings

import com.intellij.docker.remote.ruby.run.RubyDockerComposeCommandType
import com.intellij.openapi.application.ApplicationManager
import com.intellij.openapi.components.BaseState
import com.intellij.openapi.components.RoamingType
import com.intellij.openapi.components.SimplePersistentStateComponent
import com.intellij.openapi.components.State
import com.intellij.openapi.components.Storage

@State(name = "RubyDocker", storages = [Storage(value = "other.xml", roamingType = RoamingType.DISABLED)])
class RubyDockerSettings : SimplePersistentStateComponent<RubyDockerSettings.RubyDockerSettingsState>(RubyDockerSettingsState()) {
  class RubyDockerSettingsState : BaseState() {
    /**
     * Defaults used when nothing is stored: MIXED command mode, RUNNING_CONTAINER_OR_IMAGE gems
     * copying, and noDeps false.
     */
    var internalCommandMode by enum(RubyDockerComposeCommandType.MIXED)
    var gemsCopyMode by enum(RubyDockerGemsCopyMode.RUNNING_CONTAINER_OR_IMAGE)
    var noDeps by property(false)
  }

  enum class RubyDockerGemsCopyMode {
    RUNNING_CONTAINER_OR_IMAGE,
    ALWAYS_IMAGE,
  }

  companion object {
    @JvmStatic val instance: RubyDockerSettings
      get() = ApplicationManager.getApplication().getService(RubyDockerSettings::class.java)

    @JvmStatic val instanceState: RubyDockerSettingsState get() = instance.state

    @JvmStatic val gemsCopyMode get() = instanceState.gemsCopyMode

    @JvmStatic val isNoDeps get() = instanceState.noDeps

    @JvmStatic val internalCommandMode get() = instanceState.internalCommandMode

    /**
     * True for EXEC, MIXED and SDK_CONTAINER. Any other mode, such as RUN, gives false.
     */
    @JvmStatic val isStatefulExecution
      get() = internalCommandMode.let {
        it == RubyDockerComposeCommandType.EXEC || it == RubyDockerComposeCommandType.MIXED || it == RubyDockerComposeCommandType.SDK_CONTAINER
      }
  }
}
