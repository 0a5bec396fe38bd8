// Stand-in for the IDE's platform API: just what this plug-in calls. State stays in memory: writing
// it to the storage that @State names is the IDE's own work.
package com.intellij.openapi.components

import kotlin.properties.Delegates
import kotlin.properties.ReadWriteProperty

enum class RoamingType { DISABLED }

annotation class Storage(val value: String, val roamingType: RoamingType)

annotation class State(val name: String, val storages: Array<Storage>)

abstract class BaseState {
  protected fun <T> property(default: T): ReadWriteProperty<Any?, T> = Delegates.observable(default) { _, _, _ -> }

  protected fun <T : Enum<T>> enum(default: T) = property(default)
}

abstract class SimplePersistentStateComponent<T : BaseState>(val state: T)
