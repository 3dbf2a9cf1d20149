/*
 * Checks the live and playback whiteboard screens, each reached through fromBridge, which calls
 * the web page's bridge and returns the Intent it started. The live screen loads the room, then a
 * checksum for the whiteboard page's address, then a token whose channel stream gives the pull
 * address the video view plays. Both screens report a view log that names their viewType.
 * ShadowMediaPlayer plays only sources registered with playable, so each test registers the
 * address its screen will play before launching.
 */
package com.ixlavia.app.ui.pages

import com.ixlavia.app.R
import com.ixlavia.app.app.MyApplication
import com.ixlavia.app.ui.LiveWhiteBoardActivity
import com.ixlavia.app.ui.VodWhiteBoardActivity
import com.ixlavia.base.setUserId
import com.ixlavia.whiteboard.app.WhiteBoardConstant
import com.tencent.smtt.sdk.WebView
import com.wuhenzhizao.titlebar.widget.CommonTitleBar
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.util.DataSource
import xyz.doikki.videoplayer.player.VideoView

/**
 * The whiteboard live lesson and its playback, opened by the web pages' goEEBoard and goEEBoardRecord.
 */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35], application = MyApplication::class)
class WhiteBoardTest : PagesTest() {

    /**
     * Room reply shared by both tests: its liveName, not the one in the bridge JSON, becomes the
     * title, and its cid and roomId feed the token request and the whiteboard channel.
     */
    private val room = """{"code":0,"msg":"","data":{"liveId":"l1","liveName":"会计直播课","cid":"c1","roomId":"r1"}}"""

    @Before
    fun signIn() = setUserId("u1")

    /** The platform player here plays what it is told of: a stream or video of a minute. */
    private fun playable(url: String) = ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(url), ShadowMediaPlayer.MediaInfo(60_000, 0))

    @Test
    fun liveLessonSignsTheWhiteboardInAndPullsTheStream() {
        // The app key goes into the whiteboard page's query string as appKey.
        WhiteBoardConstant.APP_KEY = "key1"
        playable("http://pull.example/c1.flv")
        answers["/api/liveStreaming/anyone/liveRoomData/getLiveRoom/l1"] = room
        answers["/api/liveStreaming/anyone/vCloud163Live/getCheckSum"] = """{"code":0,"msg":"","data":{"nonce":"n1","curTime":"100","checksum":"cs1"}}"""
        answers["/api/liveStreaming/anyone/vCloud163Live/getToken"] = """{"code":0,"msg":"","data":"tok1"}"""
        answers["/api/liveStreaming/anyone/vCloud163Live/getChannelStream"] = """{"code":0,"msg":"","data":{"httpPullUrl":"http://pull.example/c1.flv"}}"""
        // The bridge JSON names room l1 with a liveName that differs from the room reply's.
        val intent = fromBridge("goEEBoard", """{"liveId":"l1","liveName":"直播"}""")
        val activity = launch(LiveWhiteBoardActivity::class.java, intent)
        val board = activity.findViewById<WebView>(R.id.whiteBoardView).view as android.webkit.WebView
        // The board address and the stream request depend on separate replies, so the test waits
        // for both.
        waitFor { shadowOf(board).lastLoadedUrl != null && paths.contains("/api/liveStreaming/anyone/vCloud163Live/getChannelStream") }
        // The address joins the app key, roomId as channelName, the user id, and the checksum
        // reply's nonce, curTime and checksum.
        assertEquals("https://whiteboard.example/webview/g2/webview.html?appKey=key1&channelName=r1&uid=u1&nonce=n1&curTime=100&checksum=cs1",
            shadowOf(board).lastLoadedUrl)
        assertEquals("会计直播课", activity.findViewById<CommonTitleBar>(R.id.titleBar).centerTextView.text)
        val video = activity.findViewById<VideoView>(R.id.videoView)
        // The video can play only once the stream reply has given the pull address registered
        // above.
        waitFor { video.isPlaying }
        assertTrue(video.isPlaying)
        // The token request sends cid and the user; the stream request then sends cid with the
        // token from that reply.
        assertEquals("""{"cid":"c1","uid":"u1"}""", request("/api/liveStreaming/anyone/vCloud163Live/getToken").body.readUtf8())
        assertEquals("""{"cid":"c1","token":"tok1"}""", request("/api/liveStreaming/anyone/vCloud163Live/getChannelStream").body.readUtf8())
        // viewType is LIVE here and PLAYBACK in the playback test.
        assertEquals("""{"liveId":"l1","userId":"u1","viewType":"LIVE"}""",
            request("/api/teaching/anyone/classroomLive/reportLiveViewLog").body.readUtf8())
    }

    @Test
    fun playbackIsTitledByItsRoomAndLogged() {
        answers["/api/liveStreaming/anyone/liveRoomData/getLiveRoom/l1"] = room
        playable("https://vod.example/l1.mp4")
        val intent = fromBridge("goEEBoardRecord", """{"liveId":"l1","videoUrl":"https://vod.example/l1.mp4"}""")
        val activity = launch(VodWhiteBoardActivity::class.java, intent)
        // The title comes only from the room reply, because the playback bridge JSON has no
        // liveName.
        waitFor { activity.findViewById<CommonTitleBar>(R.id.titleBar).centerTextView.text == "会计直播课" }
        assertEquals("""{"liveId":"l1","userId":"u1","viewType":"PLAYBACK"}""",
            request("/api/teaching/anyone/classroomLive/reportLiveViewLog").body.readUtf8())
    }
}
