// Stand-in for the IDE's platform API: just what this plug-in calls. No colour decoding, no kill.
package com.intellij.execution.process

import com.intellij.execution.configurations.GeneralCommandLine
import com.intellij.openapi.util.Key
import java.util.Scanner
import kotlin.concurrent.thread

class ProcessOutputType(name: String) : Key<Any>(name) {
  companion object {
    val STDOUT = ProcessOutputType("stdout")
    val STDERR = ProcessOutputType("stderr")

    fun isStderr(key: Key<*>) = key == STDERR
  }
}

open class KillableColoredProcessHandler(commandLine: GeneralCommandLine) {
  private val process = commandLine.createProcess()
  private val listeners = mutableListOf<(String, Key<*>) -> Unit>()

  fun addListener(listener: (String, Key<*>) -> Unit) {
    listeners += listener
  }

  open fun coloredTextAvailable(text: String, type: Key<*>) {
    listeners.forEach { it(text, type) }
  }

  /**
   * Output is read only once this is called, and the exit code is returned; the platform's
   * ProcessHandler starts reading on startNotify, and its waitFor returns a boolean.
   */
  fun waitFor(): Int {
    mapOf(process.inputStream to ProcessOutputType.STDOUT, process.errorStream to ProcessOutputType.STDERR).map { (stream, type) ->
      thread { Scanner(stream).useDelimiter("(?<=\n)").forEach { synchronized(this) { coloredTextAvailable(it, type) } } }
    }.forEach { it.join() }
    return process.waitFor()
  }
}
