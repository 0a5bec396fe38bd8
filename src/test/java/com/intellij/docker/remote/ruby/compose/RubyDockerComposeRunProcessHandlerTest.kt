/*
 * Runs a shell script through the handler and checks what listeners get on each stream: status
 * lines on stderr vanish, while the same text on stdout and ordinary or overlong stderr lines
 * stay, and waitFor yields exit code 3.
 */
package com.intellij.docker.remote.ruby.compose

import com.intellij.execution.configurations.GeneralCommandLine
import com.intellij.execution.process.ProcessOutputType
import org.junit.Assert.assertEquals
import org.junit.Test

class RubyDockerComposeRunProcessHandlerTest {
  @Test
  fun dropsOnlyShortStatusLinesOnStderr() {
    // Starts like a status line but is padded by 512 characters; because it is expected in stderr,
    // the filter also weighs line length.
    val long = "Volume v  Removed" + "x".repeat(512)
    val script = "echo out; echo 'Container app-1  Started'; echo error >&2; echo 'Container app-1  Started' >&2; " +
                 "echo 'Network web_default  Creating' >&2; echo '$long' >&2; exit 3"
    val handler = RubyDockerComposeRunProcessHandler(GeneralCommandLine("sh", "-c", script))
    val stdout = StringBuilder()
    val stderr = StringBuilder()
    handler.addListener { text, type -> (if (ProcessOutputType.isStderr(type)) stderr else stdout).append(text) }

    assertEquals(3, handler.waitFor())
    assertEquals("out\nContainer app-1  Started\n", stdout.toString())
    assertEquals("error\n$long\n", stderr.toString())
  }
}
