/*
 * Sets up the Koin dependency graph for the data layer. A receiver lambda registers one shared
 * RemoteDataSource and one repository per feature. The public appModule list turns that lambda
 * into a Koin module and pairs it with viewModelModule, so the application can load both together.
 * Every repository is built from a single get() call, so the loaded modules must be able to supply
 * whatever type each repository constructor takes. Koin resolves single definitions lazily on
 * first request, so the order of the entries below does not affect construction; only the presence
 * of a matching definition does.
 */
package com.ixlavia.app.app

import com.ixlavia.app.data.repository.AddCourseNoteRepository
import com.ixlavia.app.data.repository.CourseAppraiseRepository
import com.ixlavia.app.data.repository.QaAddRepository
import com.ixlavia.app.data.repository.VerifyFaceRepository
import com.ixlavia.app.data.repository.ApplyJoinCompanyRepository
import com.ixlavia.app.data.repository.BindPhoneCodeRepository
import com.ixlavia.app.data.repository.BindPhoneRepository
import com.ixlavia.app.data.repository.CeCollegeRepository
import com.ixlavia.app.data.repository.ChatTodoRepository
import com.ixlavia.app.data.repository.CourseCatalogueRepository
import com.ixlavia.app.data.repository.CourseNoteRepository
import com.ixlavia.app.data.repository.CourseQaRepository
import com.ixlavia.app.data.repository.CourseRepository
import com.ixlavia.app.data.repository.CustomWebRepository
import com.ixlavia.app.data.repository.ForgetPassWordRepository
import com.ixlavia.app.data.repository.HomeIndexRepository
import com.ixlavia.app.data.repository.JoinCompanySuccessRepository
import com.ixlavia.app.data.repository.SearchJoinCompanyRepository
import com.ixlavia.app.data.repository.SetPassWordRepository
import com.ixlavia.app.data.repository.SwitchCompanyRepository
import com.ixlavia.app.data.repository.TodoRepository
import com.ixlavia.app.data.repository.FeedbackRepository
import com.ixlavia.app.data.repository.UserDataRepository
import com.ixlavia.app.data.repository.OrgAddressRepository
import com.ixlavia.app.data.repository.EnterpriseDetailRepository
import com.ixlavia.app.data.repository.AuditRecordsRepository
import com.ixlavia.app.data.repository.TemporaryAccessRepository
import com.ixlavia.app.data.repository.ServiceAccountMessageRepository
import com.ixlavia.app.data.repository.SchoolMapRepository
import com.ixlavia.app.data.repository.SchoolAlbumRepository
import com.ixlavia.app.data.repository.OtherCourseRepository
import com.ixlavia.app.data.repository.CourseTwoRepository
import com.ixlavia.app.data.repository.LiveWhiteBoardRepository
import com.ixlavia.app.data.repository.VodWhiteBoardRepository
import com.ixlavia.app.data.repository.JoinSchoolRepository
import com.ixlavia.app.data.repository.Main2Repository
import com.ixlavia.app.data.repository.PassWordLoginRepository
import com.ixlavia.app.data.repository.PhoneLoginRepository
import com.ixlavia.app.data.repository.ResetPassWordRepository
import com.ixlavia.app.data.repository.SelectSiteRepository
import com.ixlavia.app.data.repository.SettingRepository
import com.ixlavia.app.data.repository.WelcomeRepository
import com.ixlavia.app.data.repository.base.RemoteDataSource

import org.koin.core.module.Module
import org.koin.dsl.module

/**
 * This stays a Module receiver lambda, and appModule turns it into a Module through
 * module(moduleDeclaration = ...); being internal, it cannot be used outside this compilation
 * module. Each single creates its instance once per Koin container and returns that same object on
 * every later request, so repositories whose constructor takes RemoteDataSource all share one
 * instance. get() picks a definition by the inferred parameter type. If a type is missing from the
 * loaded modules, Koin fails when that repository is first resolved, not when the module is
 * declared.
 */
internal val repositoryModule: Module.() -> Unit = {
    single { RemoteDataSource() }
    single { Main2Repository(get()) }
    single { TodoRepository(get()) }
    single { ChatTodoRepository(get()) }
    single { SettingRepository(get()) }
    single { PhoneLoginRepository(get()) }
    single { PassWordLoginRepository(get()) }
    single { ForgetPassWordRepository(get()) }
    single { ResetPassWordRepository(get()) }
    single { CustomWebRepository(get()) }
    single { CeCollegeRepository(get()) }
    single { CourseRepository(get()) }
    single { CourseCatalogueRepository(get()) }
    single { CourseQaRepository(get()) }
    single { CourseNoteRepository(get()) }
    single { AddCourseNoteRepository(get()) }
    single { QaAddRepository(get()) }
    single { CourseAppraiseRepository(get()) }
    single { VerifyFaceRepository(get()) }
    single { SelectSiteRepository(get()) }
    single { HomeIndexRepository(get()) }
    single { WelcomeRepository(get()) }
    single { ApplyJoinCompanyRepository(get()) }
    single { JoinCompanySuccessRepository(get()) }
    single { SetPassWordRepository(get()) }
    single { SearchJoinCompanyRepository(get()) }
    single { SwitchCompanyRepository(get()) }
    single { FeedbackRepository(get()) }
    single { UserDataRepository(get()) }
    single { OrgAddressRepository(get()) }
    single { EnterpriseDetailRepository(get()) }
    single { AuditRecordsRepository(get()) }
    single { TemporaryAccessRepository(get()) }
    single { ServiceAccountMessageRepository(get()) }
    single { SchoolMapRepository(get()) }
    single { SchoolAlbumRepository(get()) }
    single { OtherCourseRepository(get()) }
    single { CourseTwoRepository(get()) }
    single { LiveWhiteBoardRepository(get()) }
    single { VodWhiteBoardRepository(get()) }
    single { BindPhoneRepository(get()) }
    single { BindPhoneCodeRepository(get()) }
    single { JoinSchoolRepository(get()) }
}

/**
 * MyApplication 加载的全部模块: 仓库 (repositoryModule) 与 ViewModel (viewModelModule)
 */
val appModule = listOf(module(moduleDeclaration = repositoryModule), viewModelModule)
