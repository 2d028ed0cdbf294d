package app.ui.databinding

import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.databinding.DataBindingUtil
import org.robolectric.RuntimeEnvironment
import app.ongo.client.android_b1809c7fdc28416caaf9996dff07feed.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class OnboardingLandingBindingTest {

    /**
     * The onboarding landing screen (start of logging in) inflates as its fragment does,
     * through DataBindingUtil: the data binding runtime hands the layout to the app's mapper
     * (life.ongo.android.app.DataBinderMapperImpl), which binds it into the app's own binding class.
     */
    @Test
    fun landingLayoutInflatesIntoTheAppsBindingWithItsViewsMapped() {
        val context = RuntimeEnvironment.getApplication()
        context.setTheme(com.google.android.material.R.style.Theme_MaterialComponents_Light_NoActionBar)

        val binding = DataBindingUtil.inflate<OnboardingLandingBinding>(
            LayoutInflater.from(context), R.layout.fragment_onboarding_landing, FrameLayout(context), false
        )

        assertTrue(binding is OnboardingLandingBindingImpl)
        val root = binding.root
        assertSame(root.findViewById(R.id.onboardingCreateAccountButton), binding.createAccountButton)
        assertSame(root.findViewById(R.id.onboardingLandingDescription), binding.descriptionText)
        assertSame(root.findViewById(R.id.onboardingLandingLoginContainer), binding.loginContainer)
        assertSame(root.findViewById(R.id.onboardingLandingLoginDesc), binding.loginDescText)
        assertSame(root.findViewById(R.id.onboardingLandingPoweredByOngo), binding.poweredByLogo)
        // The binding registers itself on its root, where DataBindingUtil finds it.
        assertSame(binding, DataBindingUtil.getBinding(root))
        assertEquals(null, root.tag)

        binding.executePendingBindings()
        assertFalse(binding.hasPendingBindings())
    }
}
