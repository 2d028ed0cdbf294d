package app.data

import dagger.internal.Factory
import life.ongo.android.app.utils.file.OGFileUtil

/**
 * The factory of OGFileUtil's no-argument constructor: a new file util on every get().
 */
object StatelessDataFactory : Factory<OGFileUtil> {
    override fun get(): OGFileUtil = OGFileUtil()
}
