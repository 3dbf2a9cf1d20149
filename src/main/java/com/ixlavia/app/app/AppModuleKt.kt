package com.ixlavia.app.app

import com.ixlavia.app.data.vm.AddCourseNoteViewModel
import com.ixlavia.app.data.vm.CourseAppraiseViewModel
import com.ixlavia.app.data.vm.NoteDetailViewModel
import com.ixlavia.app.data.vm.QaAddViewModel
import com.ixlavia.app.data.vm.VerifyFaceViewModel
import com.ixlavia.app.data.vm.ApplyJoinCompanyViewModel
import com.ixlavia.app.data.vm.BindPhoneCodeViewModel
import com.ixlavia.app.data.vm.BindPhoneViewModel
import com.ixlavia.app.data.vm.CeCollegeViewModel
import com.ixlavia.app.data.vm.ChatTodoViewModel
import com.ixlavia.app.data.vm.CourseCatalogueViewModel
import com.ixlavia.app.data.vm.CourseNoteViewModel
import com.ixlavia.app.data.vm.CourseQaViewModel
import com.ixlavia.app.data.vm.CourseViewModel
import com.ixlavia.app.data.vm.CustomWebViewModel
import com.ixlavia.app.data.vm.ForgetPassWordViewModel
import com.ixlavia.app.data.vm.HomeIndexViewModel
import com.ixlavia.app.data.vm.JoinCompanySuccessViewModel
import com.ixlavia.app.data.vm.JoinSchoolViewModel
import com.ixlavia.app.data.vm.SearchJoinCompanyViewModel
import com.ixlavia.app.data.vm.SetPassWordViewModel
import com.ixlavia.app.data.vm.SwitchCompanyViewModel
import com.ixlavia.app.data.vm.TodoViewModel
import com.ixlavia.app.data.vm.FeedbackViewModel
import com.ixlavia.app.data.vm.UserDataViewModel
import com.ixlavia.app.data.vm.OrgAddressViewModel
import com.ixlavia.app.data.vm.EnterpriseDetailViewModel
import com.ixlavia.app.data.vm.AuditRecordsViewModel
import com.ixlavia.app.data.vm.TemporaryAccessViewModel
import com.ixlavia.app.data.vm.ServiceAccountMessageViewModel
import com.ixlavia.app.data.vm.SchoolMapViewModel
import com.ixlavia.app.data.vm.SchoolAlbumViewModel
import com.ixlavia.app.data.vm.OtherCourseViewModel
import com.ixlavia.app.data.vm.CourseTwoViewModel
import com.ixlavia.app.data.vm.LiveWhiteBoardViewModel
import com.ixlavia.app.data.vm.VodWhiteBoardViewModel
import com.ixlavia.app.data.vm.Main2ViewModel
import com.ixlavia.app.data.vm.PassWordLoginViewModel
import com.ixlavia.app.data.vm.PhoneLoginViewModel
import com.ixlavia.app.data.vm.ResetPassWordViewModel
import com.ixlavia.app.data.vm.SelectSiteViewModel
import com.ixlavia.app.data.vm.SettingViewModel
import com.ixlavia.app.data.vm.WelcomeViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

/**
 * Registers every screen's view model with Koin. Nothing here is built when the module loads. Each
 * block runs only when a view model is requested through Koin, so a wrong dependency shows up at
 * that moment rather than at startup. This module must be among those passed when Koin starts, or
 * every request for these classes fails. The order of entries has no effect, because nothing is
 * resolved until a block runs.
 */
val viewModelModule = module {
    // Every entry follows one rule: the constructor takes exactly one argument, and get() resolves
    // it by the parameter's declared type from whatever modules are loaded. If a constructor gains
    // or loses a parameter, the entry stops compiling and needs a matching number of get() calls.
    // If the parameter type is not defined in any loaded module, the build still succeeds but
    // requesting the view model throws Koin's missing definition error.
    viewModel { Main2ViewModel(get()) }
    viewModel { TodoViewModel(get()) }
    viewModel { ChatTodoViewModel(get()) }
    // The viewModel builder makes a fresh instance for each owner's view model store rather than
    // one shared object. The same owner keeps its instance until that store is cleared, so state
    // held here outlives a configuration change but is not shared between screens.
    viewModel { SettingViewModel(get()) }
    viewModel { PhoneLoginViewModel(get()) }
    viewModel { PassWordLoginViewModel(get()) }
    viewModel { ForgetPassWordViewModel(get()) }
    viewModel { ResetPassWordViewModel(get()) }
    viewModel { CustomWebViewModel(get()) }
    viewModel { CeCollegeViewModel(get()) }
    viewModel { CourseViewModel(get()) }
    viewModel { CourseCatalogueViewModel(get()) }
    viewModel { CourseQaViewModel(get()) }
    viewModel { CourseNoteViewModel(get()) }
    viewModel { AddCourseNoteViewModel(get()) }
    viewModel { NoteDetailViewModel(get()) }
    viewModel { QaAddViewModel(get()) }
    viewModel { CourseAppraiseViewModel(get()) }
    viewModel { VerifyFaceViewModel(get()) }
    viewModel { SelectSiteViewModel(get()) }
    viewModel { HomeIndexViewModel(get()) }
    viewModel { WelcomeViewModel(get()) }
    viewModel { ApplyJoinCompanyViewModel(get()) }
    viewModel { BindPhoneViewModel(get()) }
    viewModel { BindPhoneCodeViewModel(get()) }
    viewModel { JoinSchoolViewModel(get()) }
    viewModel { SetPassWordViewModel(get()) }
    viewModel { SearchJoinCompanyViewModel(get()) }
    viewModel { JoinCompanySuccessViewModel(get()) }
    viewModel { SwitchCompanyViewModel(get()) }
    viewModel { FeedbackViewModel(get()) }
    viewModel { UserDataViewModel(get()) }
    viewModel { OrgAddressViewModel(get()) }
    viewModel { EnterpriseDetailViewModel(get()) }
    viewModel { AuditRecordsViewModel(get()) }
    viewModel { TemporaryAccessViewModel(get()) }
    viewModel { ServiceAccountMessageViewModel(get()) }
    viewModel { SchoolMapViewModel(get()) }
    viewModel { SchoolAlbumViewModel(get()) }
    viewModel { OtherCourseViewModel(get()) }
    viewModel { CourseTwoViewModel(get()) }
    viewModel { LiveWhiteBoardViewModel(get()) }
    viewModel { VodWhiteBoardViewModel(get()) }
    // The Cloud-prefixed classes are separate types from the similarly named ones above, so each
    // needs its own entry. Sharing a name stem does not make them resolve to each other.
    // Numbered variants such as CloudSchool2ViewModel and AuditRecords2ViewModel are distinct
    // classes. Removing an entry because a similarly named one exists breaks only the screen that
    // asks for that exact class.
    // A new view model must be added here, with one get() for each constructor parameter. A class
    // with no entry can still compile in the screen that asks for it, but the request fails when
    // that screen runs.

}
