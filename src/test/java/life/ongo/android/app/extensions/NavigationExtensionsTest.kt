package life.ongo.android.app.extensions

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavAction
import androidx.navigation.NavDestination
import androidx.navigation.NavGraph
import androidx.navigation.NavGraphNavigator
import androidx.navigation.NavHostController
import androidx.navigation.Navigator
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class NavigationExtensionsTest {

    @Navigator.Name("screen")
    class ScreenNavigator : Navigator<NavDestination>() {
        override fun createDestination() = NavDestination(this)
    }

    @Test
    fun safeNavigateIgnoresADestinationThatLacksTheAction() {
        val controller = NavHostController(RuntimeEnvironment.getApplication())
        val screens = ScreenNavigator()
        controller.navigatorProvider.addNavigator(screens)
        val graph = NavGraph(controller.navigatorProvider.getNavigator(NavGraphNavigator::class.java))
        graph.addDestination(NavDestination(screens).apply { id = 1; putAction(10, NavAction(2)) })
        graph.addDestination(NavDestination(screens).apply { id = 2 })
        graph.setStartDestination(1)
        controller.setGraph(graph, Bundle())

        controller.safeNavigate(ActionOnlyNavDirections(10))
        assertEquals(2, controller.currentDestination?.id)

        // A second tap arrives after the first one already left destination 1.
        controller.safeNavigate(ActionOnlyNavDirections(10))
        assertEquals(2, controller.currentDestination?.id)
    }
}
