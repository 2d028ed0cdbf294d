package bindings

import android.content.ClipboardManager
import android.content.Context
import kotlin.reflect.jvm.internal.impl.descriptors.i_2
import kotlin.reflect.jvm.internal.impl.load.kotlin.p_2
import life.ongo.android.app.utils.ClipboardChangeListener
import life.ongo.android.app.utils.PrimaryClipChangeHandler
import modules.KotlinClassFinder
import java.lang.reflect.Method
import java.util.concurrent.ConcurrentHashMap

/*
 * The constructors of ChoiceItemBinding that belong to library internals R8 merged into it (kotlin-reflect's
 * argument unboxing, classifier descriptors and class finder, and a clipboard listener's holder), moved here
 * unchanged from ChoiceItemBinding.kt so the binding's kinds (0 to 4) compile. Their classes are not served
 * under these names: this file stays on left-out.txt.
 */
class ChoiceItemBindingLibraryKinds {
    @JvmField val kind: Int
    @JvmField val rootView: Any?
    @JvmField val options: Any?
    @JvmField val title: Any?

    constructor(context: Context, listener: ClipboardChangeListener) {
        kind = 8
        rootView = listener
        options = context.getSystemService("clipboard") as ClipboardManager
        // The handler receives this while construction is still running. kind, rootView and
        // options are already set at that point; title is not.
        title = PrimaryClipChangeHandler(this)
    }

    constructor(argumentRange: IntRange, unboxParameters: Array<out List<*>?>, method: Method?) {
        kind = 5
        rootView = argumentRange
        options = unboxParameters
        title = method
    }

    constructor(classifierDescriptor: i_2, arguments: List<*>, enclosing: ChoiceItemBinding?) {
        kind = 6
        rootView = classifierDescriptor
        options = arguments
        title = enclosing
    }

    constructor(resolver: p_2, kotlinClassFinder: KotlinClassFinder) {
        kind = 7
        rootView = resolver
        options = kotlinClassFinder
        title = ConcurrentHashMap<Any, Any>()
    }
}
