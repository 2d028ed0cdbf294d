/*
 * Base class for the session's page fragments: it holds the ImmersiveSessionViewModel reference
 * that subclasses read. It switches off parent-hierarchy animation on the root view's layout
 * transition. It also offers a helper that colors a next button for readability, and a companion
 * helper that builds a node page's arguments.
 */
package com.telvora.session.features.immersive_session.fragment

import android.animation.LayoutTransition
import android.content.res.ColorStateList
import android.graphics.PorterDuff
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageButton
import androidx.core.view.ViewCompat
import androidx.fragment.app.Fragment
import app.ongo.client.android_b1809c7fdc28416caaf9996dff07feed.R
import com.telvora.session.features.immersive_session.ImmersiveSessionViewModel
import androidx.core.graphics.ColorUtils
import app.session.node.SessionNode

abstract class ImmersiveSessionBaseFragment : Fragment() {
    var immersiveSession: ImmersiveSessionViewModel? = null

    /**
     * Declared final, so subclasses cannot override this hook and the transition setting is
     * applied for every page; nothing changes when the root is not a ViewGroup or has no
     * layoutTransition.
     */
    final override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Configure AnimateLayoutChanges behavior
        val viewGroup = view as? ViewGroup ?: return

        // Layout changes here should not animate the parent hierarchy
        viewGroup.layoutTransition?.setAnimateParentHierarchy(false)
    }

    /**
     * Does nothing once the fragment is detached and context is null; otherwise it fills the
     * button with the primary action color.
     */
    fun tintNextButton(nextButton: AppCompatImageButton) {
        val context = context ?: return

        // Create colored button
        val actionButtonColor = context.getColor(R.color.og_primary_action)
        val actionButtonTextColor = context.getColor(R.color.og_text_light_on_dark)
        val darkTextColor = context.getColor(R.color.og_text_dark_on_light)
        val darkTextOnLightColorContrast = ColorUtils.calculateContrast(
            darkTextColor,
            actionButtonColor
        )
        val lightTextOnDarkColorContrast = ColorUtils.calculateContrast(
            actionButtonTextColor,
            actionButtonColor
        )
        // The arrow takes whichever text color contrasts more with the action color: with light
        // text at 4.5:1 and dark text at 3:1, 3 < 4.5 picks the light color, and a tie picks the
        // dark one.
        val arrowColor = when {
            darkTextOnLightColorContrast < lightTextOnDarkColorContrast ->
                actionButtonTextColor
            else -> darkTextColor
        }


        // ADD sums the tint color with the background drawable's pixels rather than replacing
        // them.
        ViewCompat.setBackgroundTintMode(nextButton, PorterDuff.Mode.ADD)
        ViewCompat.setBackgroundTintList(nextButton, ColorStateList.valueOf(actionButtonColor))
        nextButton.imageTintList = ColorStateList.valueOf(arrowColor)
    }

    companion object {
        const val DEFAULT_VALUE = 0

        /** The arguments every node page starts from: the node's id, which tells whether it was completed. */
        fun createNodeArguments(node: SessionNode): Bundle = Bundle().apply {
            // Only the id is stored, under the key "nodeId", so readers must use that exact key.
            putString("nodeId", node.id)
        }
    }
}
