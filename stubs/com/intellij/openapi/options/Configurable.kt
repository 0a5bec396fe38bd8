// Stand-in for the IDE's platform API: just what this plug-in calls.
package com.intellij.openapi.options

import javax.swing.JComponent

interface Configurable {
  fun getDisplayName(): String
  fun getHelpTopic(): String?
  fun createComponent(): JComponent?
  fun isModified(): Boolean
  fun apply()
  fun reset()

  interface NoScroll
}

interface SearchableConfigurable : Configurable {
  fun getId(): String
}
