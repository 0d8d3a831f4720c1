/*
 * Covers offline package storage: the directory and zip paths built from a package's type and key,
 * the MMKV store that keeps package beans as JSON, the move of entries out of the older Parcelable
 * store named downloadpkg, and small stream helpers. MMKV is initialised before every test because
 * each test reaches it.
 */
package app.download

import com.didichuxing.pkg.download.core.DownloadMgr
import com.didichuxing.pkg.download.pojo.UpdateBean
import com.tencent.mmkv.MMKV
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.io.ByteArrayInputStream
import java.io.File

/** Offline packages: where they sit on disk, their metadata store with its one-time migration, and the stream helpers. */
@RunWith(RobolectricTestRunner::class)
class DownloadStoreTest {

    private val app = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        MMKV.initialize(app)
    }

    private fun bean(type: String?, key: String) = UpdateBean.PkgsBean().apply { this.type = type; this.key = key }

    @Test
    fun packageDirsByTypeAndKey() {
        // the start hands the Application to the download manager; the roots are resolved once per process
        assertSame(app, DownloadMgr.application())
        // An empty type puts the package dir straight under the root, so its parent is the root
        // itself; with type t and key k the dir is root/t/k.
        val root = DownloadPaths.getPkgDir(bean("", "k")).parentFile!!
        assertEquals("pkgdownload", root.name)
        assertEquals(File(root, "t/k"), DownloadPaths.getPkgDir(bean("t", "k")))
        val zip = DownloadPaths.getPkgsZip(bean("t", "k"))
        assertEquals("pkgs.zip", zip.name)
        // The zip sits in a sibling tree beside the root: for type t and key k it is
        // pkgsdownload_temp/t/k/pkgs.zip.
        assertEquals("pkgsdownload_temp/t/k", zip.parentFile!!.relativeTo(root.parentFile!!).path)
    }

    @Test
    fun storesBeansAsJsonAndIgnoresEmptyKeys() {
        // initMmkv returns null when there is nothing to migrate; a bean with an empty key is not
        // stored, so only key a shows up.
        assertNull(PkgMmkvUtils.initMmkv())
        PkgMmkvUtils.putPkg(bean("t", "a"))
        PkgMmkvUtils.putPkg(bean("t", ""))
        assertEquals(setOf("a"), PkgMmkvUtils.getAllPkgs()!!.keys)
        assertEquals("t", PkgMmkvUtils.getAllPkgs()!!["a"]!!.type)
        PkgMmkvUtils.removePkg(bean("t", "a"))
        assertTrue(PkgMmkvUtils.getAllPkgs()!!.isEmpty())
    }

    @Test
    fun migratesTheOldParcelableStore() {
        val old = MMKV.mmkvWithID("downloadpkg")
        old.encode("a", bean("t", "a"))
        old.encode("b", bean("u", "b"))
        // Both beans are written to the old store before init, which copies them into the JSON
        // store under the same keys and then empties the old store.
        assertNull(PkgMmkvUtils.initMmkv())
        assertEquals(setOf("a", "b"), PkgMmkvUtils.getAllPkgs()!!.keys)
        assertEquals("u", PkgMmkvUtils.getAllPkgs()!!["b"]!!.type)
        assertEquals(0, old.allKeys().size)
    }

    @Test
    fun streamHelpers() {
        assertEquals("héllo", StreamUtils.readString(ByteArrayInputStream("héllo".toByteArray())))
        val bytes = ByteArray(16) { it.toByte() }
        assertArrayEquals(bytes, StreamUtils.readBytes(ByteArrayInputStream(bytes), 16))
        // A null stream is accepted without throwing.
        StreamUtils.flushAndClose(null)
    }
}
