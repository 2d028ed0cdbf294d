package life.ongo.android.app.activities

import android.view.View
import app.ongo.client.android_b1809c7fdc28416caaf9996dff07feed.R

/*
 * The shell's toolbar logo, toolbar container and bottom navigation as properties, the form in which
 * some screens show or hide them (the setters of OGActivity do the work).
 */
var OGActivity.toolbarLogoVisible: Boolean
    get() = findViewById<View>(R.id.og_toolbar_logo)?.visibility == View.VISIBLE
    set(value) = setToolbarLogoVisible(value)

var OGActivity.toolbarContainerVisible: Boolean
    get() = findViewById<View>(R.id.toolbarContainer)?.visibility == View.VISIBLE
    set(value) = setToolbarContainerVisible(value)

var OGActivity.bottomNavigationVisible: Boolean
    get() = bottomNavigationView.visibility == View.VISIBLE
    set(value) = setBottomNavigationVisible(value)
