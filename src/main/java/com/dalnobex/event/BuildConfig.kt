package com.dalnobex.event

/**
 * What Gradle generates for a flavor build, written by hand for the Maven build of the
 * dubaiotology flavor.
 */
object BuildConfig {
    const val FLAVOR = "dubaiotology"
}
