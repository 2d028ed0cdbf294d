package layout.constraint

import androidx.constraintlayout.core.SolverVariable
import androidx.constraintlayout.core.widgets.ConstraintAnchor.Type
import androidx.constraintlayout.core.widgets.analyzer.p_2
import kotlin.jvm.internal.q
import solver.Variable
import java.util.ArrayList
import java.util.HashSet

/**
 * Internal representation of a constraint anchor
 */
class Anchor(owner: LocationItem?, type: Type) {
    /**
     * Returns the owner of this anchor.
     *
     * @return The [LocationItem] holding this anchor.
     */
    @JvmField
    val owner: LocationItem?

    /**
     * Returns the type of this anchor.
     *
     * @return The type, between [Type], of this anchor.
     */
    @JvmField
    val type: Type
    /**
     * Anchors whose target is this one. connectWithMargin fills it on the target, and reset prunes
     * it. It is null rather than empty when there are none.
     */
    @JvmField
    var dependents: HashSet<Anchor?>? = null

    /**
     * Only meaningful while finalValueSet is true. Otherwise getResolvedMargin reports 0 whatever
     * is stored here.
     */
    @JvmField
    var finalValue = 0
    @JvmField
    var finalValueSet = false

    /**
     * Returns the anchor this anchor points to.
     *
     * @return [Anchor] to which this anchor points to.
     */
    @JvmField
    var target: Anchor? = null

    /**
     * Returns the margin set to this anchor.
     *
     * @return an integer, representing the margin in pixels.
     */
    @JvmField
    var margin = 0

    /**
     * margin when gone
     */
    @JvmField
    var goneMargin = Int.MIN_VALUE

    /**
     * Internal [Variable] solver variable used by the solver.
     */
    @JvmField
    var solverVariable: Variable? = null

    /**
     * Connect the anchor to another anchor
     *
     * @param target the anchor we are connecting to
     * @param margin the margin on the connection
     */
    fun connect(target: Anchor?, margin: Int) {
        // Int.MIN_VALUE marks "no gone margin", so getMargin falls back to margin. The connection
        // is still checked by isValidConnection.
        connectWithMargin(target, margin, Int.MIN_VALUE, false)
    }

    /**
     * Connect the anchor to another anchor with a specified margin when gone
     *
     * @param target     the anchor we are connecting to
     * @param margin     the margin on the connection
     * @param goneMargin the margin when the target object is gone
     * @param forceConnect does a bypass to isConnectionAllowed
     */
    fun connectWithMargin(
        target: Anchor?,
        margin: Int,
        goneMargin: Int,
        forceConnect: Boolean
    ): Boolean {
        // A null target disconnects this anchor through reset and still counts as success.
        if (target == null) {
            reset()
            return true
        }
        // Unless forced, an invalid pairing returns false and leaves every field unchanged.
        if (!forceConnect && !isValidConnection(target)) {
            return false
        }
        this.target = target
        // The target's set is created lazily, so an anchor nobody connects to keeps a null
        // dependents.
        if (target.dependents == null) {
            target.dependents = HashSet()
        }
        val targetDependents: MutableSet<Anchor?>? = this.target?.dependents
        targetDependents?.add(this)
        this.margin = margin
        this.goneMargin = goneMargin
        return true
    }

    /**
     * Passes the owner of each dependent anchor on, together with the given level,
     * state and groups.
     */
    fun addDependentsToSolver(numLevels: Int, dimensionState: p_2?, widgetGroups: ArrayList<LocationItem?>?) {
        if (dependents != null) {
            for (anchor in dependents!!) {
                // Each dependent's owner is passed on. The set itself is not changed here, and its
                // entries must be non-null.
                q.Z(anchor!!.owner, numLevels, widgetGroups, dimensionState)
            }
        }
    }

    /**
     * Returns the resolved margin value, or 0 if none has been set.
     *
     * @return the resolved margin value, in pixels.
     */
    fun getResolvedMargin(): Int {
        return if (finalValueSet) {
            finalValue
        } else 0
    }

    /**
     * Returns the margin of the anchor, taking gone widgets into account.
     *
     * @return an integer, representing the anchor's margin in pixels.
     */
    fun getMargin(): Int {
        // visibility 8 marks a gone widget
        if (owner!!.visibility == 8) {
            // A gone owner contributes no margin at all, even when goneMargin is set.
            return 0
        }
        // goneMargin applies only when set and the target's owner is gone. Example: margin 8,
        // goneMargin 16, target gone gives 16; target visible gives 8.
        if (goneMargin != Int.MIN_VALUE) {
            if (target != null && target!!.owner!!.visibility == 8) {
                return goneMargin
            }
        }
        return margin
    }

    /**
     * Get the anchor of the owner that is paired with this anchor's type.
     *
     * @return the paired anchor of the owner; null for types without one
     */
    fun getTargetAnchor(): Anchor? {
        // Side types return the owner's anchor of the opposite side. Center, baseline and none
        // types return null.
        when (type) {
            Type.LEFT -> return owner!!.right
            Type.TOP -> return owner!!.bottom
            Type.RIGHT -> return owner!!.left
            Type.BOTTOM -> return owner!!.top
            Type.CENTER, Type.BASELINE -> return null
            Type.CENTER_X, Type.CENTER_Y, Type.NONE -> {}
        }
        return null
    }

    /**
     * @return true if one of our dependents is connected
     */
    fun hasDependentConnected(): Boolean {
        if (dependents == null) return false
        for (anchor in dependents!!) {
            // Expects every dependent to be a side anchor, because other types make
            // getTargetAnchor return null and the !! throws.
            if (anchor!!.getTargetAnchor()!!.isConnected()) {
                return true
            }
        }
        return false
    }

    /**
     * Returns whether this anchor is connected or not.
     *
     * @return true if this anchor points to something, false else.
     */
    fun isConnected(): Boolean {
        return target != null
    }

    /**
     * Returns whether the given to-be-connected anchor is a valid connection for this anchor.
     *
     * @param toAnchor the anchor to which the connection is required
     * @return true if the connection is legal
     */
    fun isValidConnection(toAnchor: Anchor?): Boolean {
        if (toAnchor == null) {
            return false
        }
        val fromType = type
        val toType = toAnchor.type
        // Same-type pairs are allowed, but baseline to baseline also needs both owners to have a
        // baseline.
        if (toType === fromType) {
            if (fromType === Type.BASELINE) {
                return toAnchor.owner!!.hasBaseline && owner!!.hasBaseline
            }
            return true
        }
        when (fromType) {
            // Horizontal sides accept only horizontal sides. CENTER_X is accepted as well when the
            // target's owner is a SessionCompleteV2FragmentArgs. The vertical case below mirrors
            // this.
            Type.LEFT, Type.RIGHT -> return if (toAnchor.owner is SessionCompleteV2FragmentArgs
            ) toAnchor.type === Type.RIGHT || toAnchor.type === Type.LEFT || toAnchor.type === Type.CENTER_X else toAnchor.type === Type.LEFT || toAnchor.type === Type.RIGHT
            Type.TOP, Type.BOTTOM -> return if (toAnchor.owner is SessionCompleteV2FragmentArgs
            ) toAnchor.type === Type.TOP || toAnchor.type === Type.BOTTOM || toAnchor.type === Type.CENTER_Y else toAnchor.type === Type.TOP || toAnchor.type === Type.BOTTOM
            // Axis-center and NONE anchors can never start a connection.
            Type.CENTER_X, Type.CENTER_Y, Type.NONE -> return false
            // Same-type pairs were handled above, so baseline here accepts anything except left
            // and right.
            Type.BASELINE -> return toAnchor.type !== Type.LEFT && toAnchor.type !== Type.RIGHT
            Type.CENTER -> return toAnchor.type !== Type.BASELINE &&
                    toAnchor.type !== Type.CENTER_X && toAnchor.type !== Type.CENTER_Y
        }
        return false
    }

    /**
     * Reinitialize the anchor
     * */
    fun reset() {
        // Leave the target's dependents first, and drop its set once empty so null keeps meaning
        // "no dependents".
        if (target != null) {
            val dependents: MutableSet<*>? = target!!.dependents
            if (dependents != null) {
                dependents.remove(this)
                if (dependents.size == 0) {
                    target!!.dependents = null
                }
            }
        }
        // Only this reference is cleared, and anchors that pointed here keep their own target.
        dependents = null
        target = null
        margin = 0
        // Restores the construction defaults, including the unset goneMargin marker and the
        // unresolved final value.
        goneMargin = Int.MIN_VALUE
        finalValueSet = false
        finalValue = 0
    }

    /**
     * Create a solver variable associated with this anchor.
     * Creation is lazy - the variable is created only if this method is called.
     * An existing variable is reset instead.
     */
    fun ensureSolverVariable() {
        if (solverVariable == null) {
            solverVariable = Variable(SolverVariable.Type.UNRESTRICTED)
        } else {
            solverVariable!!.reset()
        }
    }

    /**
     * Sets the final margin for this anchor.
     *
     * @param finalValue the margin to be assigned to the anchor, in pixels.
     */
    fun setResolvedMargin(finalValue: Int) {
        this.finalValue = finalValue
        finalValueSet = true
    }

    /**
     * @return a string representation of the anchor
     */
    override fun toString(): String {
        // Requires an owner, because owner!! throws for an anchor built with null.
        return owner!!.debugName + ":" + type.toString()
    }

    init {
        this.owner = owner
        this.type = type
    }
}
