/*
 * Rewrites a stored work spec with a new definition while keeping its runtime state. The state,
 * run attempt count, enqueue time, period count and schedule override come from the old spec, and
 * the generation goes up by one. The result is written through the work-spec DAO, then the tags
 * are replaced. When needsReschedule is false, it also resets the scheduled marker and drops saved
 * progress.
 */
package androidx.work.impl

import androidx.work.impl.model.WorkSpec

class l0_2(
    val workDatabase: WorkDatabase,
    val oldWorkSpec: WorkSpec,
    val newWorkSpec: WorkSpec,
    val schedulers: List<@JvmSuppressWildcards Scheduler>,
    val workSpecId: String,
    val tags: Set<@JvmSuppressWildcards String>,
    val needsReschedule: Boolean
) : Runnable {

    override fun run() {
        val workSpecDao = workDatabase.workSpecDao()
        val workTagDao = workDatabase.workTagDao()

        val newWorkSpec = newWorkSpec.copy(
            state = oldWorkSpec.state,
            runAttemptCount = oldWorkSpec.runAttemptCount,
            lastEnqueueTime = oldWorkSpec.lastEnqueueTime,
            periodCount = oldWorkSpec.periodCount,
            generation = oldWorkSpec.generation + 1,
            nextScheduleTimeOverride = oldWorkSpec.nextScheduleTimeOverride,
            nextScheduleTimeOverrideGeneration =
            oldWorkSpec.nextScheduleTimeOverrideGeneration
        )
        // A new spec with override generation 1 supplies its own override time, and the kept
        // generation is incremented: for example, old generation 3 becomes 4.
        if (this.newWorkSpec.nextScheduleTimeOverrideGeneration == 1) {
            newWorkSpec.nextScheduleTimeOverride = this.newWorkSpec.nextScheduleTimeOverride
            newWorkSpec.nextScheduleTimeOverrideGeneration++
        }

        workSpecDao.updateWorkSpec(newWorkSpec)
        // Tags are deleted before inserting, so tags from the old definition do not stay next to
        // the new ones.
        workTagDao.deleteByWorkSpecId(workSpecId)
        workTagDao.insertTags(workSpecId, tags)

        // Mark the work as not yet scheduled and drop its stored progress.
        if (!needsReschedule) {
            workSpecDao.markWorkSpecScheduled(workSpecId, -1)
            workDatabase.workProgressDao().delete(workSpecId)
        }
    }
}
