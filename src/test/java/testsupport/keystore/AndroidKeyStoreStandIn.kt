package testsupport.keystore

import java.io.InputStream
import java.io.OutputStream
import java.security.Key
import java.security.KeyStore
import java.security.KeyStoreSpi
import java.security.Provider
import java.security.SecureRandom
import java.security.Security
import java.security.cert.Certificate
import java.security.spec.AlgorithmParameterSpec
import java.util.Collections
import java.util.Date
import java.util.concurrent.ConcurrentHashMap
import javax.crypto.KeyGeneratorSpi
import javax.crypto.SecretKey
import javax.crypto.spec.SecretKeySpec
import org.robolectric.pluginapi.TestEnvironmentLifecyclePlugin

/**
 * Stands in for the device's Android Keystore, which Robolectric does not have: a JCA provider
 * named "AndroidKeyStore" with a KeyStore and an AES KeyGenerator that keep plain AES keys in
 * memory. androidx.security-crypto (MasterKey, EncryptedSharedPreferences, EncryptedFile) and
 * Tink reach the keystore through these two services only. Registered before each Robolectric
 * test (META-INF/services).
 */
class AndroidKeyStoreStandIn : TestEnvironmentLifecyclePlugin {
    override fun onSetupApplicationState() {
        if (Security.getProvider(NAME) == null) Security.addProvider(KeystoreProvider())
    }

    class KeystoreProvider : Provider(NAME, "1.0", "In-memory stand-in for the Android Keystore") {
        init {
            put("KeyStore.$NAME", Store::class.java.name)
            put("KeyGenerator.AES", AesGenerator::class.java.name)
        }
    }

    class Store : KeyStoreSpi() {
        override fun engineGetKey(alias: String, password: CharArray?): Key? = keys[alias]
        override fun engineGetCertificateChain(alias: String): Array<Certificate>? = null
        override fun engineGetCertificate(alias: String): Certificate? = null
        override fun engineGetCreationDate(alias: String): Date? = if (keys.containsKey(alias)) Date() else null
        override fun engineSetKeyEntry(alias: String, key: Key, password: CharArray?, chain: Array<Certificate>?) {
            keys[alias] = key as SecretKey
        }
        override fun engineSetKeyEntry(alias: String, key: ByteArray, chain: Array<Certificate>?) =
            throw UnsupportedOperationException()
        override fun engineSetCertificateEntry(alias: String, cert: Certificate) = throw UnsupportedOperationException()
        override fun engineDeleteEntry(alias: String) {
            keys.remove(alias)
        }
        override fun engineAliases(): java.util.Enumeration<String> = Collections.enumeration(keys.keys)
        override fun engineContainsAlias(alias: String) = keys.containsKey(alias)
        override fun engineSize() = keys.size
        override fun engineIsKeyEntry(alias: String) = keys.containsKey(alias)
        override fun engineIsCertificateEntry(alias: String) = false
        override fun engineGetCertificateAlias(cert: Certificate): String? = null
        override fun engineStore(stream: OutputStream?, password: CharArray?) {}
        override fun engineLoad(stream: InputStream?, password: CharArray?) {}
        override fun engineLoad(param: KeyStore.LoadStoreParameter?) {}
    }

    /**
     * Takes the alias and size from the KeyGenParameterSpec (read by reflection, since the spec
     * class belongs to the Android framework) and stores the new key under that alias.
     */
    class AesGenerator : KeyGeneratorSpi() {
        private var alias: String? = null
        private var size = 256
        private var random: SecureRandom = SecureRandom()

        override fun engineInit(random: SecureRandom?) {
            random?.let { this.random = it }
        }

        override fun engineInit(params: AlgorithmParameterSpec, random: SecureRandom?) {
            alias = params.javaClass.getMethod("getKeystoreAlias").invoke(params) as String
            (params.javaClass.getMethod("getKeySize").invoke(params) as Int).takeIf { it > 0 }?.let { size = it }
            engineInit(random)
        }

        override fun engineInit(keysize: Int, random: SecureRandom?) {
            size = keysize
            engineInit(random)
        }

        override fun engineGenerateKey(): SecretKey {
            val bytes = ByteArray(size / 8).also { random.nextBytes(it) }
            return SecretKeySpec(bytes, "AES").also { key -> alias?.let { keys[it] = key } }
        }
    }

    companion object {
        const val NAME = "AndroidKeyStore"
        val keys = ConcurrentHashMap<String, SecretKey>()
    }
}
