package com.intellij.docker.remote.ruby.compose

import com.intellij.openapi.diagnostic.logger

/**
 * Shared by the package; its category is the handler class, so debug output is enabled under that
 * name.
 */
internal val LOG = logger<RubyDockerComposeRunProcessHandler>()
