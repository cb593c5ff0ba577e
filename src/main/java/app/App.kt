/*
 * Creates the app-wide ServiceLocator when the application starts, holding the application
 * context. Calling getInstance before Application.onCreate throws, because the lateinit instance
 * is still unset.
 */
package app

import android.app.Application
import android.content.Context

class App : Application() {
    override fun onCreate() {
        super.onCreate()
        ServiceLocator.init(this)
    }
}

class ServiceLocator private constructor(val context: Context) {
    companion object {
        private lateinit var instance: ServiceLocator

        fun init(context: Context) {
            instance = ServiceLocator(context)
        }

        fun getInstance(): ServiceLocator = instance
    }
}
