/*
 * Drives PhoneLoginRepository.smsLogin against a local MockWebServer, whose address reaches the
 * network layer through the ixlavia.server system property. setUp starts the server and sets the
 * property before any request is built. Each test enqueues one canned reply and runs smsLogin to
 * completion. It then inspects the recorded request, the sequence of states the repository posted,
 * and the token read back through getToken. tearDown clears the property, shuts the server down
 * and stops the Koin container that MyApplication started.
 */
package com.ixlavia.app.data

import androidx.lifecycle.MutableLiveData
import com.ixlavia.app.app.MyApplication
import com.ixlavia.app.data.repository.PhoneLoginRepository
import com.ixlavia.app.data.repository.base.RemoteDataSource
import com.ixlavia.base.ListModel
import com.ixlavia.base.getToken
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * The SMS login (PhoneLoginActivity's job) through RemoteDataSource and RetrofitClient to the
 * server named by ixlavia.server: the states the repository posts, and the user it keeps.
 */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35], application = MyApplication::class)
class PhoneLoginRepositoryTest {

    /**
     * JUnit builds a new test object for each test, so every test gets a fresh server. Replies are
     * served in enqueue order, one per request.
     */
    private val server = MockWebServer()

    /** Every state the repository posts, in order (LiveData would only hand on the last one). */
    private val posted = mutableListOf<ListModel<Int>>()
    /**
     * postValue is overridden to record instead of dispatching, so no main looper is needed and no
     * state is lost. The !! makes a null post fail the test.
     */
    private val status = object : MutableLiveData<ListModel<Int>>() {
        override fun postValue(value: ListModel<Int>?) {
            posted.add(value!!)
        }
    }

    @Before
    fun setUp() {
        server.start()
        // The URL ends with a slash, so the paths asserted below are relative to the server root.
        System.setProperty("ixlavia.server", server.url("/").toString())
    }

    @After
    fun tearDown() {
        System.clearProperty("ixlavia.server")
        server.shutdown()
        stopKoin()
    }

    /**
     * runBlocking waits for the suspend call to return, so every state is already in posted when
     * the assertions run.
     */
    private fun smsLogin() = runBlocking(Dispatchers.IO) {
        PhoneLoginRepository(RemoteDataSource()).smsLogin("13800000000", "1234", status)
    }

    @Test
    fun loginPostsLoadingThenSuccessAndKeepsTheToken() {
        server.enqueue(
            MockResponse().setBody(
                """{"code":0,"msg":"","data":{"userId":"u1","token":"t-1","hasSetPassword":1}}"""
            )
        )

        smsLogin()

        val request = server.takeRequest()
        // Fixes the endpoint the SMS login goes to; the phone number travels in the JSON body
        // under the key mobile.
        assertEquals("/api/oauth/anyTenant/login", request.path)
        assertTrue(request.body.readUtf8().contains("\"mobile\":\"13800000000\""))
        // Exactly two posts on success: a loading state before the reply, then an end state with
        // no error.
        assertEquals(2, posted.size)
        assertTrue(posted[0].showLoading)
        assertTrue(posted[1].showEnd)
        assertNull(posted[1].showError)
        // The token from the reply's data is what getToken returns afterwards.
        assertEquals("t-1", getToken())
    }

    @Test
    fun serverRefusalShowsItsMessageAndCode() {
        // A reply with a non-zero code is a refusal even though the HTTP status is 200.
        server.enqueue(MockResponse().setBody("""{"code":40005,"msg":"验证码错误","data":null}"""))

        smsLogin()

        val last = posted.last()
        // The error state carries the server's own msg text and its code 40005, with neither the
        // loading nor the end flag set.
        assertEquals("验证码错误", last.showError)
        assertEquals(40005, last.errorCode)
        assertTrue(!last.showEnd && !last.showLoading)
        // Nothing from the refused login is kept, so the token stays empty.
        assertEquals("", getToken())
    }

    @Test
    fun serverErrorShowsTheBusyMessage() {
        // An HTTP 500 with an empty JSON object as its body.
        server.enqueue(MockResponse().setResponseCode(500).setBody("{}"))

        smsLogin()

        // Instead of anything from the body, the repository posts this fixed message.
        assertEquals("系统繁忙~请稍后再试~", posted.last().showError)
        assertEquals("", getToken())
    }
}
