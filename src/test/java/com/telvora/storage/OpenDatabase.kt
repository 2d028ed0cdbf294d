package com.telvora.storage

import app.di.SwitchingProviderRoom
import database.DatabaseModule
import javax.inject.Provider
import org.robolectric.RuntimeEnvironment

/** Opens OGDatabase through the app's database module factory, as the Dagger graph does. */
fun openDatabase(): OGDatabase =
    SwitchingProviderRoom(DatabaseModule(), Provider<Any> { RuntimeEnvironment.getApplication() }, 0).get() as OGDatabase
