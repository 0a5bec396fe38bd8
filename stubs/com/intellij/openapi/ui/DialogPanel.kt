// Stand-in for the IDE's platform API: just what this plug-in calls.
package com.intellij.openapi.ui

import java.awt.GridLayout
import javax.swing.JPanel
import kotlin.reflect.KMutableProperty0

class DialogPanel : JPanel(GridLayout(0, 1)) {
  private val bindings = mutableListOf<Binding<*>>()

  fun <T> bind(property: KMutableProperty0<T>, read: () -> T, show: (T) -> Unit) {
    bindings += Binding(property, read, show).also { it.reset() }
  }

  fun isModified() = bindings.any { it.isModified() }

  fun apply() = bindings.forEach { it.apply() }

  fun reset() = bindings.forEach { it.reset() }

  private class Binding<T>(val property: KMutableProperty0<T>, val read: () -> T, val show: (T) -> Unit) {
    fun isModified() = read() != property.get()

    fun apply() = property.set(read())

    fun reset() = show(property.get())
  }
}
