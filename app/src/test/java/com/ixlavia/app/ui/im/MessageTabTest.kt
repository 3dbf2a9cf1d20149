/*
 * Exercises the main screen's message tab and the IM chat screens, using helpers inherited from
 * ScreenTest to launch activities, settle the looper, poll, seed the server's answers by path, and
 * read the recorded requests. The Before step marks the user signed in, grants phone-state and
 * location permissions, and registers the three IM routes. Routing to the conversation list, a
 * one-to-one chat or a team chat then resolves to the app's own activities. Tests seed answers or
 * IM messages first, open screens with launch, and follow each started Intent with nextStarted,
 * launching its target to check what it shows. The After step empties a static listener list.
 */
package com.ixlavia.app.ui.im

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.ixlavia.app.R
import com.ixlavia.app.app.MyApplication
import com.ixlavia.app.app.NimSDKOptionConfig
import com.ixlavia.app.ui.ChatGroupTeamActivity
import com.ixlavia.app.ui.ChatListActivity
import com.ixlavia.app.ui.ChatPersonalActivity
import com.ixlavia.app.ui.CustomWebActivity
import com.ixlavia.app.ui.Main2Activity
import com.ixlavia.app.ui.ServiceAccountMessageActivity
import com.ixlavia.app.ui.adapter.ChatMessageAdapter
import com.ixlavia.app.ui.adapter.TodoAdapter
import com.ixlavia.app.ui.login.ScreenTest
import com.ixlavia.app.view.CustomWebView
import com.ixlavia.app.view.LottieBottomNavbar
import com.ixlavia.app.view.ServiceAttachment
import com.ixlavia.base.imId
import com.ixlavia.base.imToken
import com.ixlavia.base.setLoginState
import com.ixlavia.base.setLogoDisplay
import com.netease.nimlib.sdk.NIMClient
import com.netease.nimlib.sdk.msg.MessageBuilder
import com.netease.nimlib.sdk.msg.MsgService
import com.netease.nimlib.sdk.msg.MsgServiceObserve
import com.netease.nimlib.sdk.msg.attachment.MsgAttachment
import com.netease.nimlib.sdk.msg.constant.MsgDirectionEnum
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum
import com.netease.nimlib.sdk.msg.model.IMMessage
import com.netease.yunxin.kit.corekit.im.IMKitClient
import com.netease.yunxin.kit.corekit.route.XKitRouter
import com.netease.yunxin.nertc.ui.CallKitUI
import com.wuhenzhizao.titlebar.widget.CommonTitleBar
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * The message tab of the main screen (its to-do list and its way to the conversations) and the IM
 * chats over the IM stand-in's in-memory conversations, and the notice of a message the IM server
 * pushes. WelcomeActivity.initSDK sets up the IM and registers its routes behind the signature check,
 * which fails here: the tests do it as initSDK does.
 */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35], application = MyApplication::class)
class MessageTabTest : ScreenTest() {

    @Before
    fun signInAndRegisterTheImRoutes() {
        // Both flags are set before any launch, so the main screen opens as for a signed-in user.
        setLogoDisplay(true)
        setLoginState(true)
        // Granted up front, so permission checks made while the screen starts see them as held.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
            android.Manifest.permission.READ_PHONE_STATE, android.Manifest.permission.ACCESS_FINE_LOCATION)
        // The route strings are the keys that routing looks up; each maps to the activity the
        // tests expect to be started.
        XKitRouter.registerRouter("imkit://conversation/conversation.fun.page", ChatListActivity::class.java)
        XKitRouter.registerRouter("imkit://chat/p2pChat.fun.page", ChatPersonalActivity::class.java)
        XKitRouter.registerRouter("imkit://chat/teamChat.fun.page", ChatGroupTeamActivity::class.java)
    }

    /**
     * Container 2 of the bottom bar is the message tab. Its fragment is then found by the tag
     * fragment2, and !! fails the test if the fragment was never added.
     */
    private fun messageTab(): Pair<Main2Activity, View> {
        val main = launch(Main2Activity::class.java)
        main.findViewById<LottieBottomNavbar>(R.id.bottom_nav_view).containerList[2].performClick()
        settle()
        return main to main.supportFragmentManager.findFragmentByTag("fragment2")!!.requireView()
    }

    /**
     * Measures with unspecified specs and lays out at 1080 by 1920 so that the RecyclerView binds
     * rows and findViewHolderForAdapterPosition can return them. It is called again after data
     * changes so new rows are bound.
     */
    private fun shown(list: RecyclerView) = list.apply { measure(0, 0); layout(0, 0, 1080, 1920) }

    /**
     * Locked because the server's threads add to requests. clone reads a copy of each body, so the
     * buffer is not drained and the same request can be read again.
     */
    private fun toDoBodies() = synchronized(requests) {
        requests.filter { it.path == "/api/base/app/imMsgItem/queryImPage" }.map { it.body.clone().readUtf8() }
    }

    @Test
    fun toDoListShowsBothKindsPagesAndATapMarksOneHandled() {
        // The same two records answer every page request and pages is 2. handleState 2 on t1 and 1
        // on t2 give the two rows different view types.
        answers["/api/base/app/imMsgItem/queryImPage"] = """{"code":0,"msg":"","data":{"pages":2,"records":[
            {"id":"t1","title":"请假审批","content":"张三的请假申请","createdTime":"2024-05-01 10:00","handleState":2,"url":"https://m.example/todo/t1"},
            {"id":"t2","title":"入职通知","content":"已阅","createdTime":"2024-04-30 09:00","handleState":1}]}}"""
        // The unhandled count, which appears on the red point.
        answers["/api/base/app/imMsgItem/getUnHandleCount"] = """{"code":0,"msg":"","data":"1"}"""
        val (main, tab) = messageTab()
        val list = shown(tab.findViewById(R.id.recyclerView))
        val adapter = list.adapter as TodoAdapter
        waitFor { toDoBodies().size >= 2 }
        settle()
        // page 1, then the next page when the list's end shows; page 2 is the last
        assertTrue(toDoBodies()[0].contains("\"current\":1") && toDoBodies()[0].contains("\"size\":20"))
        assertTrue(toDoBodies()[1].contains("\"current\":2"))
        // Two answered pages of two records each make 4 items, and loading stops because pages is
        // 2.
        assertEquals(4, adapter.data.size)
        assertEquals(listOf(1, 2), listOf(adapter.getItemViewType(0), adapter.getItemViewType(1)))
        // shown is called again so the rows bound after loading are laid out before being read.
        assertEquals("请假审批", shown(list).findViewHolderForAdapterPosition(0)!!.itemView.findViewById<TextView>(R.id.tvTitle).text.toString())
        assertEquals("1", tab.findViewById<TextView>(R.id.tvRedPointTodoNum).text.toString())

        // Tapping t1 marks it handled (handleState=1 in the query) and opens its url in the web
        // screen.
        list.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        waitFor { paths.contains("/api/base/app/imMsgItem/updateHandleState") }
        assertTrue(request("/api/base/app/imMsgItem/updateHandleState").path!!.endsWith("?id=t1&handleState=1"))
        val web = nextStarted(main)!!
        assertEquals(CustomWebActivity::class.java.name, web.component!!.className)
        assertEquals("https://m.example/todo/t1", web.getStringExtra("URL"))

        // the list is narrowed to the unhandled ones
        tab.findViewById<View>(R.id.llTodo).performClick()
        // tvUndo is looked up on the activity rather than the tab, because the filter choices open
        // outside the fragment's view.
        main.findViewById<View>(R.id.tvUndo).performClick()
        // The narrowed request asks for handleState 2, and the toggle's label changes to 未办 with
        // its arrow.
        waitFor { toDoBodies().any { it.contains("\"handleState\":2") } }
        assertEquals("未办 ▾", tab.findViewById<TextView>(R.id.tvTodo).text.toString())
    }

    @Test
    fun conversationsAreListedLatestFirstAndOpenTheirChat() {
        // Messages sent before the tab opens are what the conversation list reads, each
        // conversation showing its last message.
        val messages = NIMClient.getService(MsgService::class.java)
        messages.sendMessage(MessageBuilder.createTextMessage("acc-c1", SessionTypeEnum.P2P, "在吗"), false)
        // The pause gives the team message a strictly later time than the personal one.
        Thread.sleep(5)
        messages.sendMessage(MessageBuilder.createTextMessage("team-c2", SessionTypeEnum.Team, "大家好"), false)
        val (main, tab) = messageTab()
        // The conversation entry starts the list screen through its registered route.
        tab.findViewById<View>(R.id.rlConversation).performClick()
        val toList = nextStarted(main)!!
        assertEquals(ChatListActivity::class.java.name, toList.component!!.className)

        val chats = launch(ChatListActivity::class.java, toList)
        val list = shown(chats.findViewById(R.id.recyclerView))
        val rows = (0..1).map { list.findViewHolderForAdapterPosition(it)!!.itemView }
        // Latest first: team-c2, sent second, is on top.
        assertEquals(listOf("team-c2", "acc-c1"), rows.map { it.findViewById<TextView>(R.id.tvConversationName).text.toString() })
        assertEquals(listOf("大家好", "在吗"), rows.map { it.findViewById<TextView>(R.id.tvConversationContent).text.toString() })

        // The team row opens the team chat, whose adapter holds only that conversation's single
        // message.
        rows[0].performClick()
        val toTeam = nextStarted(chats)!!
        assertEquals(ChatGroupTeamActivity::class.java.name, toTeam.component!!.className)
        val team = launch(ChatGroupTeamActivity::class.java, toTeam)
        assertEquals(listOf("大家好"), (team.findViewById<RecyclerView>(R.id.recyclerView).adapter as ChatMessageAdapter).data.map { it.content })
    }

    @Test
    fun pagesChatRoomOpensThePersonalChatWhereASentMessageIsKept() {
        val web = launch(CustomWebActivity::class.java, Intent(RuntimeEnvironment.getApplication(), CustomWebActivity::class.java)
            .putExtra("URL", "https://m.example/pages/teacher"))
        // Fetches the object the web view registered under the JavaScript name Phone, to call it
        // by reflection as a page script would.
        val bridge = shadowOf(web.findViewById<CustomWebView>(R.id.webView).view as android.webkit.WebView).getJavascriptInterface("Phone")
        Thread.sleep(1001) // the bridge takes one call a second
        // chatRoom takes an account, a display name and a third value, here 2. The name becomes
        // the chat's title.
        bridge.javaClass.getMethod("chatRoom", String::class.java, String::class.java, String::class.java)
            .invoke(bridge, "acc-t1", "王老师", "2")
        settle()
        val toChat = nextStarted(web)!!
        assertEquals(ChatPersonalActivity::class.java.name, toChat.component!!.className)

        val chat = launch(ChatPersonalActivity::class.java, toChat)
        assertEquals("王老师", chat.findViewById<CommonTitleBar>(R.id.titleBar).centerTextView.text.toString())
        chat.findViewById<EditText>(R.id.etMessage).setText("老师好")
        // Sending shows the message in the first row and empties the input.
        chat.findViewById<View>(R.id.tvSend).performClick()
        val shown = shown(chat.findViewById(R.id.recyclerView)).findViewHolderForAdapterPosition(0)!!.itemView
        assertEquals("老师好", shown.findViewById<TextView>(R.id.tvContent).text.toString())
        assertEquals("", chat.findViewById<EditText>(R.id.etMessage).text.toString())

        // kept: the chat opened again shows it
        val again = launch(ChatPersonalActivity::class.java, toChat)
        // A fresh launch with the same intent lists the sent message, so it was stored and not
        // only drawn.
        assertEquals(listOf("老师好"), (again.findViewById<RecyclerView>(R.id.recyclerView).adapter as ChatMessageAdapter).data.map { it.content })
    }

    /** A one-to-one message as the IM server pushes it to this account. */
    private fun pushed(from: String, nick: String, attachment: MsgAttachment?) = object : IMMessage {
        override fun getSessionId() = from
        override fun getSessionType() = SessionTypeEnum.P2P
        override fun getFromAccount() = from
        override fun getFromNick() = nick
        override fun getContent() = "您好"
        override fun getAttachment() = attachment
        override fun getTime() = System.currentTimeMillis()
        // Direction In marks the message as received by this account rather than sent by it.
        override fun getDirect() = MsgDirectionEnum.In
    }

    /** Checks the notice at the top of the screen and taps its "点击查看". */
    private fun tapNotice(activity: Main2Activity, message: String) {
        // The notice is taken to be the last child added to the content frame, laid over the
        // screen.
        val content = activity.findViewById<ViewGroup>(android.R.id.content)
        val bar = content.getChildAt(content.childCount - 1) as ViewGroup
        // Only direct TextView children are read, in order: the message text, then the button.
        val texts = (0 until bar.childCount).map { bar.getChildAt(it) }.filterIsInstance<TextView>()
        assertEquals(listOf(message, "点击查看"), texts.map { it.text.toString() })
        texts[1].performClick()
    }

    @Test
    fun signedInMainScreenSignsInToImAndAPushedMessagesNoticeOpensItsChat() {
        // IM credentials are set before launch, so the main screen has an account and a token to
        // sign in with.
        imId = "acc-me"
        imToken = "tok-me"
        val app = RuntimeEnvironment.getApplication()
        // IMKitClient is initialised with the options the app builds for an app key, as the
        // welcome step would.
        IMKitClient.init(app, null, NimSDKOptionConfig.getSDKOptions(app, "im-key"))
        val main = launch(Main2Activity::class.java)
        // the IM sign-in's success registers the observers and sets up the call kit last
        waitFor { CallKitUI.init }
        // The sign-in has succeeded by the time the call kit is set up.
        assertTrue(IMKitClient.hasLogin())
        // The cast reaches the registered receive-message observers; the last one registered is
        // the one that gets the pushes below.
        val received = (NIMClient.getService(MsgServiceObserve::class.java) as NIMClient.Observers).receiveMessage.last()

        // A plain pushed message; the notice names the sender by nick.
        received.onEvent(listOf(pushed("acc-li", "李老师", null)))
        tapNotice(main, "李老师发来一条消息")
        val toChat = nextStarted(main)!!
        assertEquals(ChatPersonalActivity::class.java.name, toChat.component!!.className)
        // The sender's account goes to the personal chat in chat_account_id.
        assertEquals("acc-li", toChat.getStringExtra("chat_account_id"))

        // a service account's message carries its custom attachment (type 1002)
        received.onEvent(listOf(pushed("svc1", "企业服务号", ServiceAttachment())))
        // With a ServiceAttachment, the same tap opens the service account screen instead, with
        // the session id svc1.
        tapNotice(main, "企业服务号发来一条消息")
        val toService = nextStarted(main)!!
        assertEquals(ServiceAccountMessageActivity::class.java.name, toService.component!!.className)
        assertEquals("svc1", toService.getStringExtra("sessionId"))
    }

    /**
     * The main screen registers app foreground/background listeners with AndroidUtilCode, which keeps
     * them in a static list for good; drop them so that they do not call out during later tests.
     */
    @After
    fun forgetAppStatusListeners() {
        val impl = Class.forName("com.blankj.utilcode.util.UtilsActivityLifecycleImpl")
        // INSTANCE is a static field, so get(null) reads the singleton whose listener list is then
        // emptied.
        val instance = impl.getDeclaredField("INSTANCE").apply { isAccessible = true }.get(null)
        (impl.getDeclaredField("mStatusListeners").apply { isAccessible = true }.get(instance) as MutableList<*>).clear()
    }
}
