// Stand-in for the IDE's platform API: just what this plug-in calls, on java.util.logging.
package com.intellij.openapi.diagnostic

class Logger(name: String) {
  private val log = java.util.logging.Logger.getLogger(name)

  fun debug(message: String, vararg details: Any?) {
    log.fine { message + details.joinToString("") }
  }
}

inline fun <reified T : Any> logger() = Logger(T::class.java.name)
