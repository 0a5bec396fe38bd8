package com.intellij.docker.remote.ruby.run

/**
 * How the plug-in's own commands reach a docker compose service; chosen on the settings page.
 */
enum class RubyDockerComposeCommandType {
  MIXED,
  EXEC,
  SDK_CONTAINER,
  RUN,
}
