/*
 * Runs UpdateHttpUtil against a local MockWebServer whose root URL is put into the system property
 * ixlavia.server before each test and cleared after it. asyncGet is given JSON in place of a URL
 * and must hand it straight back through onResponse, with no request made. download is given a URL
 * on another host, yet the request reaches the mock server with only the file's path. So the
 * server address comes from that property, and the body is written to the named file under a
 * TemporaryFolder.
 */
package com.ixlavia.app.util

import com.vector.update_app.HttpManager
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import java.io.File
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit

/**
 * The update check's HTTP manager: the screens hand it the version answer as JSON, which it gives
 * back; the apk is downloaded from the server into the given file.
 */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35], application = android.app.Application::class)
class UpdateHttpUtilTest {

    @get:Rule
    val folder = TemporaryFolder()

    private val server = MockWebServer()

    @Before
    fun setUp() {
        server.start()
        // The property is set before any UpdateHttpUtil is made. Its value is the server's root
        // URL, including the trailing slash.
        System.setProperty("ixlavia.server", server.url("/").toString())
    }

    @After
    fun tearDown() {
        System.clearProperty("ixlavia.server")
        server.shutdown()
    }

    @Test
    fun theJsonGivenAsUrlIsTheAnswer() {
        var answer: String? = null
        UpdateHttpUtil().asyncGet("""{"update":"Yes"}""", emptyMap(), object : HttpManager.Callback {
            override fun onResponse(result: String) { answer = result }
            override fun onError(error: String) {}
        })
        // answer is read right after asyncGet returns, with no waiting, so the callback must have
        // run synchronously.
        assertEquals("""{"update":"Yes"}""", answer)
        assertEquals(0, server.requestCount)
    }

    @Test
    fun downloadWritesTheApk() {
        server.enqueue(MockResponse().setBody("apk-bytes"))
        val done = CountDownLatch(1)
        var file: File? = null
        var progress = 0f
        UpdateHttpUtil().download("http://apk.example/app.apk", folder.root.path, "app.apk", object : HttpManager.FileCallback {
            override fun onProgress(p: Float, total: Long) { progress = p }
            override fun onError(error: String) { done.countDown() }
            override fun onResponse(f: File) { file = f; done.countDown() }
            override fun onBefore() {}
        })
        // The download completes on another thread. onError also counts the latch down, so a
        // failure shows up in the file assertion rather than as a timeout.
        assertTrue(done.await(5, TimeUnit.SECONDS))
        assertEquals("apk-bytes", file!!.readText())
        // The last progress value reported must be 1f, meaning the whole body was read.
        assertEquals(1f, progress)
        // Only the file's path is requested. The host in the given URL is never contacted.
        assertEquals("/app.apk", server.takeRequest().path)
    }
}
