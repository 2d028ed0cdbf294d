package validation

import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class OGStringUtilsTest {
    @Test
    fun signInNeedsAWellFormedEmail() {
        assertTrue(OGStringUtils.isValidEmail("runner@example.com"))
        assertFalse(OGStringUtils.isValidEmail("runner@"))
    }

    @Test
    fun aNewPasswordNeedsEightCharacters() {
        assertTrue(OGStringUtils.isValidPassword("abcd1234"))
        assertFalse(OGStringUtils.isValidPassword("abc1234"))
    }
}
