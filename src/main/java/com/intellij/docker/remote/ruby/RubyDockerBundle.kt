/*
 * Fetches a text by key and fills its {0}-style placeholders through MessageFormat; an unknown key
 * makes getString throw MissingResourceException.
 */
package com.intellij.docker.remote.ruby

import java.text.MessageFormat
import java.util.ResourceBundle

/**
 * The plug-in's user-visible texts, kept in messages/RubyDockerBundle.properties.
 */
object RubyDockerBundle {
  private val bundle = ResourceBundle.getBundle("messages.RubyDockerBundle")

  fun message(key: String, vararg params: Any): String {
    return MessageFormat.format(bundle.getString(key), *params)
  }
}
