// Stand-in for the Google Cast framework's session provider (not served here). The app adds none.
package com.google.android.gms.cast.framework

abstract class SessionProvider
