// Stand-in for the IDE's platform API: just what this plug-in calls.
package com.intellij.openapi.util

open class Key<T>(val name: String)
