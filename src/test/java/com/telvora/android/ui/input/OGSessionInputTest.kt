package com.telvora.android.ui.input

import app.ongo.client.android_b1809c7fdc28416caaf9996dff07feed.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class OGSessionInputTest {

    /**
     * A session's number input (reps, RPE) takes its label and its bounds from the layout's
     * attributes, and refuses a value above the upper bound while it is typed.
     */
    @Test
    fun inputTakesItsBoundsFromTheLayoutAndRefusesAValueAboveThem() {
        val context = RuntimeEnvironment.getApplication()
        context.setTheme(com.google.android.material.R.style.Theme_MaterialComponents_Light_NoActionBar)
        val attrs = Robolectric.buildAttributeSet()
            .addAttribute(R.attr.sessionInputLabel, "Reps")
            .addAttribute(R.attr.sessionInputMin, "1")
            .addAttribute(R.attr.sessionInputMax, "10")
            .build()

        val input = OGSessionInput(context, attrs)

        assertEquals("Reps", input.label)
        assertEquals(1 to 10, input.valueRange)
        input.editText.setText("15")
        assertEquals("", input.editText.text.toString())
        input.editText.setText("7")
        assertEquals("7", input.editText.text.toString())
    }
}
