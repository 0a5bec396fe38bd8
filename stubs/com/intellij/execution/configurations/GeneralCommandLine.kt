// Stand-in for the IDE's platform API: just what this plug-in calls.
package com.intellij.execution.configurations

class GeneralCommandLine(vararg val command: String) {
  fun createProcess(): Process = ProcessBuilder(*command).start()
}
