/*
 * Wraps a compose process in a killable, colored handler that filters its output. Short stderr
 * chunks matching a compose lifecycle status pattern are logged at debug level and dropped, and
 * all other text goes to the base handler unchanged.
 */
package com.intellij.docker.remote.ruby.compose

import com.intellij.execution.configurations.GeneralCommandLine
import com.intellij.execution.process.KillableColoredProcessHandler
import com.intellij.execution.process.ProcessOutputType
import com.intellij.openapi.diagnostic.logger
import com.intellij.openapi.util.Key

internal val LOG = logger<RubyDockerComposeRunProcessHandler>()

class RubyDockerComposeRunProcessHandler(commandLine: GeneralCommandLine) : KillableColoredProcessHandler(commandLine) {
  override fun coloredTextAvailable(text: String, type: Key<*>) {
    // Short stderr lines reporting container/network/volume lifecycle status are not shown
    if (ProcessOutputType.isStderr(type)
        && text.length <= COMPOSE_STATUS_MAX_LENGTH
        && COMPOSE_STATUS_REGEX.containsMatchIn(text)) {
      LOG.debug("Dropping compose status line in stderr: ", text)
    }
    else {
      super.coloredTextAvailable(text, type)
    }
  }

  companion object {
    /**
     * Matches a resource kind, a name without spaces, then a verb stem ending in "ing" or "ed"
     * anywhere in the chunk, e.g. "Container web-1  Started" or "Network app_default Creating".
     */
    private val COMPOSE_STATUS_REGEX =
      "(?:Container|Network|Volume)\\s+\\S+\\s+(?:Creat|Start|Runn|Exit|Restart|Stopp|Kill|Remov)(?:ing|ed)".toRegex()
    /**
     * Chunks over 512 characters are forwarded even when the pattern matches.
     */
    private const val COMPOSE_STATUS_MAX_LENGTH = 512
  }
}
