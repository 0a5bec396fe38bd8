/*
 * Gives the plug-in two routes without the IDE. With arguments, they become one process, and each
 * output piece goes to this program's stdout or stderr by its type. Without arguments, a window
 * shows the settings page with an Apply button that stores the choices and prints the resulting
 * settings.
 */
import com.intellij.docker.remote.ruby.compose.RubyDockerComposeRunProcessHandler
import com.intellij.docker.remote.ruby.settings.RubyDockerConfigurable
import com.intellij.docker.remote.ruby.settings.RubyDockerSettings
import com.intellij.execution.configurations.GeneralCommandLine
import com.intellij.execution.process.ProcessOutputType
import java.awt.BorderLayout
import javax.swing.*
import kotlin.system.exitProcess

/**
 * Does the IDE's part: runs the arguments through the handler, or opens the settings page.
 */
fun main(args: Array<String>) {
  if (args.isNotEmpty()) {
    RubyDockerComposeRunProcessHandler(GeneralCommandLine(*args)).run {
      addListener { text, type -> (if (ProcessOutputType.isStderr(type)) System.err else System.out).print(text) }
      // exitProcess does not return, so the child's exit code ends the program and the window
      // below opens only when no arguments are given.
      exitProcess(waitFor())
    }
  }
  SwingUtilities.invokeLater {
    val configurable = RubyDockerConfigurable()
    val apply = JButton("Apply")
    apply.addActionListener {
      configurable.apply()
      RubyDockerSettings.run { println("$internalCommandMode $gemsCopyMode noDeps=$isNoDeps stateful=$isStatefulExecution") }
    }
    // Runs every 200 ms on the Swing thread, so Apply is enabled only while the page's controls
    // differ from the stored settings.
    Timer(200) { apply.isEnabled = configurable.isModified() }.start()
    JFrame(configurable.getDisplayName()).apply {
      add(configurable.createComponent())
      add(apply, BorderLayout.SOUTH)
      defaultCloseOperation = JFrame.EXIT_ON_CLOSE
      pack()
      isVisible = true
    }
  }
}
