/*
 * Sets up process-wide libraries once, when the application starts. These are the Koin container
 * with appModule, the default refresh header and load-more view, MMKV storage, SmartShow,
 * FileDownloader, the video player engine and two analytics SDKs. Each setting is global, so it
 * must be in place before any activity, adapter or layout reads it.
 */
package com.ixlavia.app.app

import com.analysys.AnalysysAgent
import com.analysys.AnalysysConfig
import com.chad.library.adapter.base.module.LoadMoreModuleConfig
import com.coder.zzq.smartshow.core.SmartShow
import com.ixlavia.app.R
import com.ixlavia.app.view.CustomLoadMoreView
import com.ixlavia.base.BaseApplication
import com.ixlavia.base.BaseConstants
import com.ixlavia.base.ManifestPlaceholdersUtil
import com.jeremyliao.liveeventbus.LiveEventBus
import com.liulishuo.filedownloader.FileDownloader
import com.scwang.smart.refresh.header.ClassicsHeader
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.tencent.mmkv.MMKV
import com.umeng.commonsdk.UMConfigure
import org.koin.android.ext.koin.androidContext
import org.koin.android.ext.koin.androidLogger
import org.koin.core.context.startKoin
import org.koin.core.logger.Level
import xyz.doikki.videoplayer.exo.ExoMediaPlayerFactory
import xyz.doikki.videoplayer.player.VideoViewConfig
import xyz.doikki.videoplayer.player.VideoViewManager

class MyApplication : BaseApplication() {

    override fun onCreate() {
        super.onCreate()

        ActivityHelper.init(this)
        // Koin can be started only once per process. appModule must declare every repository the
        // view-model definitions resolve, or their creation fails at runtime.
        startKoin {
            androidLogger(Level.INFO)
            androidContext(this@MyApplication)
            modules(appModule)
        }
        // Registers the factory used for every SmartRefreshLayout created afterwards. Each layout
        // gets a ClassicsHeader with white as the primary colour and color_333 as the accent.
        SmartRefreshLayout.setDefaultRefreshHeaderCreator { context, layout ->
            layout.setPrimaryColorsId(R.color.white, R.color.color_333)
            return@setDefaultRefreshHeaderCreator ClassicsHeader(context)
        }
        LoadMoreModuleConfig.defLoadMoreView = CustomLoadMoreView()
        // Must run before any code reads MMKV storage, or those reads fail.
        MMKV.initialize(this)
        LiveEventBus
            .config()
        //初始化SmartShow库
        SmartShow.init(this)

        // 初始化FileDownloader组件
        FileDownloader.setupOnApplicationOnCreate(this)

        // Global setting: every video view built after this point plays through the
        // ExoPlayer-based factory.
        VideoViewManager.setConfig(
            VideoViewConfig.newBuilder()
                .setPlayerFactory(ExoMediaPlayerFactory.create())
                .build()
        )
        ManifestPlaceholdersUtil.getInstance().setApplication(this)
        // 预初始化
        UMConfigure.preInit(
            this,
            BaseConstants.UMENG_APPKEY,
            BaseConstants.UMENG_CHANNEL
        )

        AnalysysAgent.setDebugMode(this, 0)

        // Every option is set before AnalysysAgent.init, which takes the finished config. It turns
        // on automatic tracking of clicks, page views and fragment page views.
        val mConfig = AnalysysConfig()
        mConfig.setAppKey("YOUR_ANALYSYS_APP_KEY")
        mConfig.setChannel("default")
        mConfig.setAutoTrackClick(true)
        mConfig.setAutoTrackFragmentPageView(true)
        mConfig.setAutoTrackPageView(true)

        //初始化SDK
        AnalysysAgent.init(this, mConfig)
        //设置上传地址
        AnalysysAgent.setUploadURL(this, "https://saas.example")


    }
}
