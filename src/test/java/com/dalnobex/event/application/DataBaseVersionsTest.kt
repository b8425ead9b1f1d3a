/*
 * Checks that DataBaseVersions.getDataBaseVersion returns 10 for this build.
 */
package com.dalnobex.event.application

import org.junit.Assert.assertEquals
import org.junit.Test

class DataBaseVersionsTest {

    @Test
    fun theDubaiOtologyBuildUsesVersion10() {
        assertEquals(10, DataBaseVersions.getDataBaseVersion())
    }
}
