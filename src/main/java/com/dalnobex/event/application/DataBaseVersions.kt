/*
 * Maps the flavor this build was made for to a database version number. Flavors that share a
 * version are grouped, and 0 is returned for any flavor not named.
 */
package com.dalnobex.event.application

import com.dalnobex.event.BuildConfig
import com.dalnobex.event.annotations.AppFlavors

object DataBaseVersions {

    /**
     * database version of the current flavor
     * 0 : default for flavors not listed
     * **/

    fun getDataBaseVersion(): Int {

        // Matches by string equality, so a flavor that appears in no branch, such as "tgfm", falls
        // to else and yields 0.
        return when (BuildConfig.FLAVOR) {

            AppFlavors.FOCP,
            AppFlavors.HEMAYA,
            AppFlavors.INDEX_IT,
            AppFlavors.IFM,
            AppFlavors.IFED,
            AppFlavors.INNOVATION_ARABIA,
            AppFlavors.IUCC,
            AppFlavors.MAKKAH,
            AppFlavors.SIDC
                -> {
                10
            }
            AppFlavors.DUPHAT,
            AppFlavors.ARM,
            AppFlavors.EPSC,
            AppFlavors.AEEDC,
            AppFlavors.ASIA_DERMA,
            AppFlavors.DERMA
            -> {
                11
            }

            AppFlavors.HFS
                -> {
                1
            }

            // This group returns the same 10 as the first group.
            AppFlavors.DIHAD,
            AppFlavors.EIOC,
            AppFlavors.APGCS,
            AppFlavors.APBCS,
            AppFlavors.DUBAI_OTOLOGY
                -> {
                10
            }

            else -> {


                0
            }
        }


    }

}
