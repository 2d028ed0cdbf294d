package holders

import factories.StatelessProviderFactory

/**
 * Holds the one StatelessProviderFactory instance, which needs no dependencies.
 */
object StatelessProviderHolder {
    @JvmField
    val INSTANCE = StatelessProviderFactory()
}
