/*
 * Defines source-only string constants that name the build flavors. DataBaseVersions compares
 * BuildConfig.FLAVOR against them to choose a database version for each flavor.
 */
package com.dalnobex.event.annotations

/**
 * SOURCE retention keeps the annotation out of the compiled class files, so at runtime only the
 * inlined constants matter.
 */
@Retention(AnnotationRetention.SOURCE)
annotation class AppFlavors {
    /**
     * Each value must equal a flavor name exactly, because matching is plain string equality.
     */
    companion object {
        const val FOCP = "focp"
        const val INDEX_IT = "indexit"
        const val HEMAYA = "hemaya"
        const val HFS = "hfs"
        const val DUPHAT = "duphat"
        const val DINC = "dinc"
        const val SIDC = "sidc"
        const val ARM = "arm"
        const val AQDAR = "aqdarworldsummit"
        const val IADC = "iadc"
        const val AEEDC = "aeedc"
        const val AEEDC_EDUCATION_CAIRO = "aeedceducationcairo"
        const val EPSC = "epsc"
        const val DUBAI_OTOLOGY = "dubaiotology"
        const val DIHAD = "dihad"
        const val IFED = "ifed"
        const val INNOVATION_ARABIA = "innovationarabia"
        const val DICM = "dicm"
        const val MAKKAH = "makkah"
        const val APGCS = "apgcs"
        const val APBCS ="apbcs"
        const val DERMA = "derma"
        const val ASIA_DERMA = "asiaderma"
        const val EIOC = "eioc"
        const val IUCC = "iucc"
        const val IFM = "ifm"
        const val TGFM = "tgfm"
    }

}
