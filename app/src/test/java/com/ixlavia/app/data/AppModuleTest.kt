/*
 * Checks the dependency wiring that starting MyApplication sets up. Robolectric starts the
 * application, which starts Koin. The test then asks the global Koin container for the view model
 * and for the repository, and requires the view model to hold that very repository instance.
 */
package com.ixlavia.app.data

import com.ixlavia.app.app.MyApplication
import com.ixlavia.app.data.repository.PhoneLoginRepository
import com.ixlavia.app.data.vm.PhoneLoginViewModel
import org.junit.After
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * MyApplication starts Koin with appModule: a screen's view model is built with its repository.
 */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35], application = MyApplication::class)
class AppModuleTest {

    @After
    fun tearDown() {
        // Koin's global context outlives a single test. Without stopKoin, the next MyApplication
        // start would find Koin already started.
        stopKoin()
    }

    @Test
    fun viewModelIsBuiltWithItsRepository() {
        val koin = GlobalContext.get()
        val viewModel = koin.get<PhoneLoginViewModel>()
        // assertSame compares identity, so this passes only when the container hands out one
        // shared repository instance and the view model received that same instance.
        assertSame(koin.get<PhoneLoginRepository>(), viewModel.repository)
    }
}
