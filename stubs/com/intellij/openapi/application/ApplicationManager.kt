// Stand-in for the IDE's platform API: just what this plug-in calls.
package com.intellij.openapi.application

object ApplicationManager {
  @JvmStatic fun getApplication() = Application
}

object Application {
  private val services = mutableMapOf<Class<*>, Any>()

  @Synchronized
  fun <T : Any> getService(cls: Class<T>): T = cls.cast(services.getOrPut(cls) {
    val plugin = javaClass.getResource("/META-INF/plugin.xml")!!.readText()
    // Unlike the IDE, lookups by serviceInterface fail here.
    check("serviceImplementation=\"${cls.name}\"" in plugin) { "${cls.name} is not an applicationService in plugin.xml" }
    cls.getDeclaredConstructor().newInstance()
  })
}
