/*
 * Runs one of many unrelated small jobs: run() switches on kind and casts payload1 and payload2 to
 * the types that branch needs, so a payload of the wrong type fails with ClassCastException. The
 * class keeps no state beyond its three constructor values. The branches that touch shared objects
 * do so under those objects' own monitors or locks. Several branches hand a value or a caught
 * Exception to a pending result.
 */
package app.task2

import a8.RefreshListener
import android.database.sqlite.SQLiteDatabase
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Process
import android.os.StrictMode
import android.util.Log
import android.view.View
import android.view.ViewGroup
import androidx.core.view.get
import androidx.lifecycle.x_2
import androidx.mediarouter.app.o0_2
import androidx.recyclerview.widget.RecyclerView
import com.google.android.datatransport.Priority
import com.google.firebase.messaging.FirebaseMessaging
import com.onesignal.core.activities.PermissionsActivity
import com.rudderstack.android.repository.b_2
import com.rudderstack.android.sdk.core.h_2
import com.rudderstack.android.sdk.core.z_2
import io.intercom.android.sdk.databinding.IntercomFragmentHelpCenterArticleBinding
import io.intercom.android.sdk.helpcenter.articles.`ArticleFragment$renderContent$1$2`
import io.intercom.android.sdk.overlay.OverlayPresenter
import java.util.concurrent.Callable
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit
import k5.DefaultTransport
import k5.DeliveryRuntime
import lb.FutureHolder
import lc.ProviderHandler
import lc.ValueProvider
import life.ongo.android.app.models.api.common.OGResourceFile
import life.ongo.android.app.adapters.home.holder.CarouselHolder
import life.ongo.android.app.adapters.session_summary.holder.PromptViewHolder
import o9.TaskResultSource
import zb.ReportSender

/**
 * Runs one of several small deferred tasks, chosen by [kind], on the two captured payloads.
 */
class TaskRunnable(
    @JvmField val payload1: Any?,
    @JvmField val payload2: Any?,
    @JvmField val kind: Int
) : Runnable {
    override fun run() {
        // Kinds 2 and 6, and any value without its own branch, take the final else branch.
        when (kind) {
            
            0 -> {
                // Kind 0 installs ptcImpl as the provider, throwing if something other than EMPTY
                // is already installed.
                val lock = payload1 as CommunityEntityTypeSwitchMap
                val ptcImpl = payload2 as ValueProvider

                if (lock.provider !== CommunityEntityTypeSwitchMap.EMPTY) {
                    throw IllegalStateException("provide() can be called only once.")
                }
                val delegate: ProviderHandler
                // Taking and clearing the handler happens under the same lock as installing the
                // provider, so all three change together; the handler is then called after the
                // lock is released.
                synchronized(lock) {
                    delegate = lock.handler
                    lock.handler = null
                    lock.provider = ptcImpl
                }
                delegate.handle(ptcImpl)
            }
            1-> {
                val ptcImpl = payload1 as LazyValueSet
                val x = payload2 as ValueProvider
                synchronized (ptcImpl) {
                    // While values is null, the provider itself is queued in providers; once
                    // values exists, its get() result is added there instead. The lock keeps
                    // values from appearing between the check and the add.
                    val target = (if (ptcImpl.values == null) ptcImpl.providers else ptcImpl.values)
                    val p = (if (ptcImpl.values == null) x else x.get())
                    target.add(p)
                }
            }
            3 -> {
                val data = payload1 as com.google.firebase.concurrent.a
                val cmd = payload2 as Runnable
                // Kind 3 applies data's thread priority and, if present, its StrictMode policy
                // before cmd, so cmd runs under them; they remain on the thread afterwards.
                Process.setThreadPriority(data.c)
                val policy = data.d
                if (policy != null) {
                    StrictMode.setThreadPolicy(policy)
                }

                cmd.run()
            }
            4 -> {
                val task = payload1 as Callable<*>
                val task1 = payload2 as FutureHolder

                // Kind 4 passes the Callable's result to i, or a caught Exception to j; Errors are
                // not caught.
                try {
                    val result = task.call()
                    (task1.future as com.google.firebase.concurrent.g_2<Any?>).i(result)
                } catch (e: Exception) {
                    (task1.future as com.google.firebase.concurrent.g_2<Any?>).j(e)
                }
            }
            5 -> {
                val sender = payload1 as ReportSender
                val latch = payload2 as CountDownLatch

                try {
                    val transport = sender.transport
                    val priority = Priority.HIGHEST
                    // Kind 5 can force an upload only for a DefaultTransport, whose target is
                    // given HIGHEST priority; other transports are logged at Log.WARN when that
                    // tag is loggable.
                    if (transport is DefaultTransport) {
                        val target = transport.target.withPriority(priority)
                        DeliveryRuntime.getInstance().uploader.upload(target, 1)
                    } else {
                        val tag = o0_2.r("ForcedSender")
                        if (Log.isLoggable(tag, 5)) {
                            Log.w(tag, String.format("Expected instance of `TransportImpl`, got `%s`.", transport))
                        }
                    }
                } catch (e: Exception) {
                    // Failures are ignored; the latch is released either way.
                }
                latch.countDown()
            }
            7 -> {
                val service = payload1 as FirebaseMessaging
                val newToken = payload2 as TaskResultSource
                // Kinds 7 and 8 set a()'s return value as the result of the source, or a thrown
                // Exception as its failure.
                try {
                    newToken.setResult(service.a())
                } catch (e: Exception) {
                    newToken.setException(e)
                }
            }
            8 -> {
                val task = payload1 as com.google.firebase.messaging.o_2
                val taskCompletionSource = payload2 as TaskResultSource

                try {
                    taskCompletionSource.setResult(task.a())
                } catch (e: Exception) {
                    taskCompletionSource.setException(e)
                }
            }
            9 -> {
                val fragment = payload2 as PermissionsActivity
                val currentSituations = payload1 as IntArray

                // Kind 9 forwards the int array and the activity to the static a.
                PermissionsActivity.a(currentSituations, fragment)
            }
            10 -> {
                val repo = payload1 as b_2
                val database = payload2 as SQLiteDatabase

                // Kind 10 does its setup under the shared b_2.n monitor: it runs the statement
                // from c and the optional one from b, stores the database in j, and takes f before
                // leaving.
                synchronized(b_2.n) {
                    val createStatement = b_2.c(repo.i, repo.h)
                    // takeIf skips execSQL silently when the database is closed.
                    database.takeIf { it.isOpen }?.execSQL(createStatement)

                    b_2.b(repo.i, repo.h)?.let {
                        database.takeIf { db -> db.isOpen }?.execSQL(it)
                    }

                    repo.j = database
                    repo.f.lock()
                }

                // f stays held across the whole drain and is released in finally.
                try {
                    while (repo.k.isNotEmpty()) {
                        try {
                            // Each poll waits at most 50 ms; a taken Runnable goes to e unless e
                            // is shut down, and the loop ends once k is empty.
                            val next = repo.k.poll(50, TimeUnit.MILLISECONDS) as Runnable?
                            repo.e.takeUnless { it.isShutdown }?.submit(next)
                        } catch (e: InterruptedException) {
                            // An interrupt is only printed; the loop then keeps draining.
                            e.printStackTrace()
                        }
                    }
                } finally {
                    repo.f.unlock()
                }
            }
            11 -> {
                val lambda = payload1 as (SQLiteDatabase) -> Unit
                val database = payload2 as SQLiteDatabase

                lambda.invoke(database)
            }
            12 -> {
                val repo = payload1 as b_2
                val lambda = payload2 as (SQLiteDatabase) -> Unit

                // Kind 12 calls the lambda only when repo.j() returns a non-null database.
                repo.j()?.let { lambda.invoke(it) }
            }
            13 -> {
                val client = payload1 as h_2

                // Kinds 13 and 15 to 18 only hand their payloads to the calls shown, adding no
                // logic of their own.
                h_2.a(client)
            }
            14 -> {
                val holder = payload1 as z_2
                val listener = payload2 as RefreshListener

                val lock = z_2.h
                // Kind 14 holds z_2.h while reading holder.b() and passing it, with the listener's
                // client cast to h_2, to h_2.b.
                lock.lock()
                val config = holder.b()
                h_2.b(listener.client as h_2, config)
                lock.unlock()
            }
            15 -> {
                val client = payload1 as com.segment.analytics.c_2
                val errorCallback = payload2 as x_2

                errorCallback.a(client.o)
            }
            16 -> {
                val binding = payload1 as IntercomFragmentHelpCenterArticleBinding
                val contentView = payload2 as `ArticleFragment$renderContent$1$2`

                `ArticleFragment$renderContent$1$2`.a(binding, contentView)
            }
            17 -> {
                val presenter = payload1 as OverlayPresenter
                val view = payload2 as View

                OverlayPresenter.a(presenter, view)
            }
            18 -> {
                val presenter = payload1 as OverlayPresenter
                val viewGroup = payload2 as ViewGroup

                OverlayPresenter.d(presenter, viewGroup)
            }

            19 -> {
                val recyclerView = payload1 as RecyclerView
                val holder = payload2 as CarouselHolder
                // recyclerView[0] needs at least one child. For example, a 1080 px list with a 600
                // px first child scrolls by (1080 - 600) / 2 = 240 px, and then the adapter is
                // attached.
                if (recyclerView.childCount != 0) {
                    // Centers the first child horizontally.
                    val width = recyclerView.width
                    recyclerView.scrollBy((width - recyclerView[0].width) / 2, 0)
                    holder.carouselAdapter.attach(recyclerView)
                }
            }

            else -> {
                // Builds a Drawable request from the request manager for the container's context,
                // feeds it the Uri parsed from file.imageLocal through the chained calls, and ends
                // by passing holder.binding.imageView to K.
                val holder = payload1 as PromptViewHolder
                val file = payload2 as OGResourceFile

                val requestManager = com.bumptech.glide.b_2.e(holder.binding.container.context)
                val uri = Uri.parse(file.imageLocal)
                (com.bumptech.glide.i_2<Drawable>(requestManager.c, requestManager, Drawable::class.java, requestManager.d)
                    .O(uri)
                    .R(g4.c_2.b())
                    .b() as com.bumptech.glide.i_2<*>)
                    .K(holder.binding.imageView)
            }
        }
    }
}
