package app.ui.databinding

import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.databinding.DataBindingUtil
import org.robolectric.RuntimeEnvironment
import app.ongo.client.android_b1809c7fdc28416caaf9996dff07feed.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class OnboardingLandingBindingTest {

    /**
     * The onboarding landing screen (start of the log-in job) binds its layout the way the app's
     * mapper does, `new OnboardingLandingBindingImpl(view)`, on the real data binding runtime.
     */
    @Test
    fun landingLayoutBindsItsViewsToTheBindingFields() {
        val context = RuntimeEnvironment.getApplication()
        context.setTheme(com.google.android.material.R.style.Theme_MaterialComponents_Light_NoActionBar)
        val root = LayoutInflater.from(context).inflate(R.layout.fragment_onboarding_landing, FrameLayout(context), false)

        val binding: OnboardingLandingBinding = OnboardingLandingBindingImpl(root)

        assertSame(root.findViewById(R.id.onboardingCreateAccountButton), binding.createAccountButton)
        assertSame(root.findViewById(R.id.onboardingLandingDescription), binding.descriptionText)
        assertSame(root.findViewById(R.id.onboardingLandingLoginContainer), binding.loginContainer)
        assertSame(root.findViewById(R.id.onboardingLandingLoginDesc), binding.loginDescText)
        assertSame(root.findViewById(R.id.onboardingLandingPoweredByOngo), binding.poweredByLogo)
        assertSame(root, binding.root)
        // The binding registers itself on its root, where DataBindingUtil finds it.
        assertSame(binding, DataBindingUtil.getBinding(root))
        assertEquals(null, root.tag)

        binding.executePendingBindings()
        assertFalse(binding.hasPendingBindings())
    }
}
