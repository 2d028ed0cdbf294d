/*
 * Builds a fixed sample of content as a track holding one pack, which holds one session, which
 * holds two elements. Each builder constructs new instances on every call, so callers never share
 * objects. track() calls pack(), which calls session(), which calls elements(), so a single
 * track() call creates the whole tree. Separate calls give objects that are not the same instance
 * but carry the same session id and the same element data.
 */
package life.ongo.android.app.models.local

import life.ongo.android.app.models.api.session.OGElement
import life.ongo.android.app.models.api.session.OGElementContent
import life.ongo.android.app.models.api.session.OGPack
import life.ongo.android.app.models.api.session.OGSession
import life.ongo.android.app.models.api.session.OGTrack

object OGDebugSession {

    /**
     * Every session() result gets this same objectId, even though each call creates a new
     * OGSession.
     */
    const val sessionId = "debug_b9088935-fb8b-4bbc-9210-ea5195ab75ac"

    /**
     * Returns a new two-element list on each call. The elements are ordered explicitly through
     * their ordering values rather than relying on list position alone.
     */
    fun elements(): List<OGElement> {
        return listOf(
            OGElement().apply {
                // The markdown element keeps its text in description and sets no content object.
                type = "og.markdown"
                description = "Hello world!"
                // Ordering 0 places this element before the quote, which uses ordering 1.
                ordering = 0
            },
            OGElement().apply {
                // The quote element keeps its text and author inside an OGElementContent rather
                // than in description.
                type = "og.quote"
                content = OGElementContent().apply {
                    // The body is five paragraphs joined with "\n". The last paragraph ends with a
                    // trailing space and no newline.
                    quote = "Lorem ipsum dolor sit amet, consectetur adipiscing elit. Nullam fringilla, dolor vitae rutrum tempor, urna ex venenatis odio, eu rhoncus libero justo ut ligula. Pellentesque habitant morbi tristique senectus et netus et malesuada fames ac turpis egestas. Duis blandit euismod quam. Nam vehicula arcu a neque fringilla, vel pellentesque libero dignissim. Sed consequat facilisis gravida. Ut feugiat, sem non elementum porta, velit ipsum ultricies ligula, non dignissim magna libero eget est. Suspendisse eget tempus leo. Donec mi nunc, ornare non tempus eget, congue eu enim. Duis a volutpat metus, in sollicitudin tellus. Aenean turpis ipsum, venenatis quis nulla quis, ultrices tincidunt leo.\n" +
                            "In quis quam nunc. Morbi a dignissim dolor, in mattis dolor. Etiam augue tellus, pharetra in mi vel, maximus efficitur nisi. Nam vel viverra ante. Pellentesque ac lobortis diam, ac fringilla magna. Aenean ultrices consectetur dolor, posuere efficitur felis sodales sit amet. Sed metus urna, accumsan ut mauris nec, efficitur volutpat velit. In dapibus urna ac ipsum tincidunt suscipit.\n" +
                            "Praesent finibus purus in consectetur consectetur. Maecenas convallis ante nibh, sit amet pulvinar massa dapibus et. Aenean non magna non quam volutpat congue. Aliquam sollicitudin, augue vel pulvinar egestas, libero ligula scelerisque arcu, vitae pretium nisi mauris varius elit. Sed in finibus nisl, vel rhoncus justo. Nullam accumsan enim sed dictum rhoncus. Aenean vulputate blandit massa ornare eleifend. Aenean tincidunt nulla vel vulputate hendrerit. Nunc sollicitudin pharetra ipsum at varius. Aliquam ligula nisi, accumsan sit amet varius eu, porta ac ipsum. Sed risus urna, viverra eu justo in, ultricies aliquet neque. Ut cursus finibus libero at accumsan. Aliquam aliquam, quam at lacinia suscipit, nibh purus luctus velit, non facilisis nibh risus pretium enim.\n" +
                            "Sed egestas nisl non blandit maximus. Nam bibendum mi quis ligula maximus consequat. Etiam egestas quam vel sem tincidunt, quis auctor est pulvinar. Nunc fringilla iaculis orci, at dictum neque luctus sit amet. Nunc eu sapien et erat commodo facilisis. In vel dapibus sem. Proin non rutrum odio. Aenean eget tortor at velit faucibus ultricies in ut urna. Cras a egestas turpis. Integer eget ante sit amet felis commodo ultrices.\n" +
                            "Maecenas tincidunt pharetra commodo. Vestibulum lacinia egestas neque ac laoreet. Cras imperdiet est mi, nec sagittis arcu vulputate eget. In sit amet cursus purus. Etiam id tellus arcu. Vivamus eget lobortis est. Morbi scelerisque quis ipsum et vestibulum. Proin sed libero sed lacus laoreet pellentesque. Cras faucibus malesuada odio, vel pulvinar libero. Aliquam dignissim felis consectetur leo vulputate hendrerit. Vestibulum tempus lacus ut nulla laoreet sollicitudin. Nullam risus erat, cursus vel convallis ac, pretium quis ante. In porta eros arcu, sit amet aliquet orci interdum nec. Nullam feugiat euismod sem tempor semper. "
                    author = "Some guy on the internet"
                }
                // Ordering is the only element field set here after content.
                ordering = 1
            }
        )
    }

    /**
     * The pack wraps exactly one freshly built session.
     */
    fun pack(): OGPack {
        return OGPack().apply {
            sessions = listOf(session())
        }
    }

    /**
     * The session gets the fixed id and a new element list from elements().
     */
    fun session(): OGSession {
        return OGSession().also {
            it.objectId = sessionId
            it.elements = elements()
        }
    }

    /**
     * Top of the hierarchy. Only packs and apiVersion are set on the track.
     */
    fun track(): OGTrack {
        return OGTrack().apply {
            packs = listOf(pack())
            apiVersion = 6
        }
    }
}
