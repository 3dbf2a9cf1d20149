package com.ixlavia.app.app

import com.ixlavia.app.data.vm.AcceptFriendViewModel
import com.ixlavia.app.data.vm.AddCourseNoteViewModel
import com.ixlavia.app.data.vm.AddFriendSubViewModel
import com.ixlavia.app.data.vm.AddFriendViewModel
import com.ixlavia.app.data.vm.AddressBookViewModel
import com.ixlavia.app.data.vm.ApplyJoinCompanyViewModel
import com.ixlavia.app.data.vm.AuditRecords2ViewModel
import com.ixlavia.app.data.vm.AuditRecordsViewModel
import com.ixlavia.app.data.vm.BindCompanyStatusViewModel
import com.ixlavia.app.data.vm.BindCompanyViewModel
import com.ixlavia.app.data.vm.BindPhoneCodeViewModel
import com.ixlavia.app.data.vm.BindPhoneViewModel
import com.ixlavia.app.data.vm.CeCollegeViewModel
import com.ixlavia.app.data.vm.CeMessageViewModel
import com.ixlavia.app.data.vm.ChangePassWordCodeViewModel
import com.ixlavia.app.data.vm.ChangePassWordViewModel
import com.ixlavia.app.data.vm.ChatGroupTeamViewModel
import com.ixlavia.app.data.vm.ChatListViewModel
import com.ixlavia.app.data.vm.ChatPersonalViewModel
import com.ixlavia.app.data.vm.ChatTodoViewModel
import com.ixlavia.app.data.vm.CloudBindPhoneViewModel
import com.ixlavia.app.data.vm.CloudForgetPassWordViewModel
import com.ixlavia.app.data.vm.CloudInviteCodeViewModel
import com.ixlavia.app.data.vm.CloudPassWordLoginViewModel
import com.ixlavia.app.data.vm.CloudPhoneLoginViewModel
import com.ixlavia.app.data.vm.CloudReSetPassWordViewModel
import com.ixlavia.app.data.vm.CloudSchool2ViewModel
import com.ixlavia.app.data.vm.CloudSchoolViewModel
import com.ixlavia.app.data.vm.CloudSearchSchoolViewModel
import com.ixlavia.app.data.vm.CloudSelectSchoolViewModel
import com.ixlavia.app.data.vm.CourseAddAppraiseViewModel
import com.ixlavia.app.data.vm.CourseAppraiseViewModel
import com.ixlavia.app.data.vm.CourseBordViewModel
import com.ixlavia.app.data.vm.CourseCatalogueViewModel
import com.ixlavia.app.data.vm.CourseHandoutViewModel
import com.ixlavia.app.data.vm.CourseNoteViewModel
import com.ixlavia.app.data.vm.CoursePlayerViewModel
import com.ixlavia.app.data.vm.CourseQaViewModel
import com.ixlavia.app.data.vm.CourseTwoViewModel
import com.ixlavia.app.data.vm.CourseViewModel
import com.ixlavia.app.data.vm.CreateGroupTeamNameViewModel
import com.ixlavia.app.data.vm.CreateGroupTeamViewModel
import com.ixlavia.app.data.vm.CustomWebViewModel
import com.ixlavia.app.data.vm.DoAddFriendViewModel
import com.ixlavia.app.data.vm.EeBoardViewModel
import com.ixlavia.app.data.vm.EmployeeVerifyViewModel
import com.ixlavia.app.data.vm.EnterpriseDetailViewModel
import com.ixlavia.app.data.vm.EnterpriseSecondaryViewModel
import com.ixlavia.app.data.vm.FeedbackViewModel
import com.ixlavia.app.data.vm.ForgetPassWordViewModel
import com.ixlavia.app.data.vm.FriendSearchViewModel
import com.ixlavia.app.data.vm.GroupAllViewModel
import com.ixlavia.app.data.vm.GroupMeViewModel
import com.ixlavia.app.data.vm.HomeConversationViewModel
import com.ixlavia.app.data.vm.HomeIndexViewModel
import com.ixlavia.app.data.vm.HomeSystemMessageViewModel
import com.ixlavia.app.data.vm.InCloudSchoolViewModel
import com.ixlavia.app.data.vm.JoinCompanySuccessViewModel
import com.ixlavia.app.data.vm.JoinSchoolViewModel
import com.ixlavia.app.data.vm.LiveWhiteBoardViewModel
import com.ixlavia.app.data.vm.Main2ViewModel
import com.ixlavia.app.data.vm.MyCloudRecommendSchoolViewModel
import com.ixlavia.app.data.vm.MyCloudSchoolViewModel
import com.ixlavia.app.data.vm.MyGroupTeamDetailViewModel
import com.ixlavia.app.data.vm.MyGroupTeamViewModel
import com.ixlavia.app.data.vm.MySchoolViewModel
import com.ixlavia.app.data.vm.NewFriendViewModel
import com.ixlavia.app.data.vm.NoteDetailViewModel
import com.ixlavia.app.data.vm.NoticeDetailViewModel
import com.ixlavia.app.data.vm.NoticeListViewModel
import com.ixlavia.app.data.vm.OrgAddressDetailViewModel
import com.ixlavia.app.data.vm.OrgAddressViewModel
import com.ixlavia.app.data.vm.OtherCourseViewModel
import com.ixlavia.app.data.vm.PassWordLoginViewModel
import com.ixlavia.app.data.vm.PhoneLoginViewModel
import com.ixlavia.app.data.vm.QaAddViewModel
import com.ixlavia.app.data.vm.RecommendSchoolViewModel
import com.ixlavia.app.data.vm.ResetPassWordViewModel
import com.ixlavia.app.data.vm.SchoolAlbumLookViewModel
import com.ixlavia.app.data.vm.SchoolAlbumViewModel
import com.ixlavia.app.data.vm.SchoolApplyViewModel
import com.ixlavia.app.data.vm.SchoolMapViewModel
import com.ixlavia.app.data.vm.SearchJoinCompanyViewModel
import com.ixlavia.app.data.vm.SelectCityViewModel
import com.ixlavia.app.data.vm.SelectCompanyViewModel
import com.ixlavia.app.data.vm.SelectSiteViewModel
import com.ixlavia.app.data.vm.ServiceAccountMessageViewModel
import com.ixlavia.app.data.vm.ServiceAccountViewModel
import com.ixlavia.app.data.vm.SetPassWordViewModel
import com.ixlavia.app.data.vm.SetUserInfoViewModel
import com.ixlavia.app.data.vm.SettingViewModel
import com.ixlavia.app.data.vm.SwitchCompanyViewModel
import com.ixlavia.app.data.vm.TemporaryAccessViewModel
import com.ixlavia.app.data.vm.TemporaryViewModel
import com.ixlavia.app.data.vm.TodoViewModel
import com.ixlavia.app.data.vm.UserDataViewModel
import com.ixlavia.app.data.vm.UserHeadViewModel
import com.ixlavia.app.data.vm.VerifyCodeViewModel
import com.ixlavia.app.data.vm.VerifyFaceViewModel
import com.ixlavia.app.data.vm.VodWhiteBoardViewModel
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
    // The viewModel builder makes a fresh instance for each owner's view model store rather than
    // one shared object. The same owner keeps its instance until that store is cleared, so state
    // held here outlives a configuration change but is not shared between screens.
    viewModel { SettingViewModel(get()) }
    viewModel { PhoneLoginViewModel(get()) }
    viewModel { PassWordLoginViewModel(get()) }
    viewModel { ForgetPassWordViewModel(get()) }
    viewModel { ResetPassWordViewModel(get()) }
    viewModel { SelectCityViewModel(get()) }
    viewModel { CoursePlayerViewModel(get()) }
    viewModel { EeBoardViewModel(get()) }
    viewModel { CustomWebViewModel(get()) }
    viewModel { CeCollegeViewModel(get()) }
    viewModel { CourseViewModel(get()) }
    viewModel { CourseCatalogueViewModel(get()) }
    viewModel { CourseHandoutViewModel(get()) }
    viewModel { CourseQaViewModel(get()) }
    viewModel { CourseNoteViewModel(get()) }
    viewModel { AddCourseNoteViewModel(get()) }
    viewModel { NoteDetailViewModel(get()) }
    viewModel { QaAddViewModel(get()) }
    viewModel { UserDataViewModel(get()) }
    viewModel { UserHeadViewModel(get()) }
    viewModel { SetUserInfoViewModel(get()) }
    viewModel { SetPassWordViewModel(get()) }
    viewModel { BindCompanyViewModel(get()) }
    viewModel { BindCompanyStatusViewModel(get()) }
    viewModel { SelectSiteViewModel(get()) }
    viewModel { HomeIndexViewModel(get()) }
    viewModel { ChangePassWordViewModel(get()) }
    viewModel { WelcomeViewModel(get()) }
    viewModel { SearchJoinCompanyViewModel(get()) }
    viewModel { ApplyJoinCompanyViewModel(get()) }
    viewModel { JoinCompanySuccessViewModel(get()) }
    viewModel { BindPhoneViewModel(get()) }
    viewModel { BindPhoneCodeViewModel(get()) }
    viewModel { CourseAppraiseViewModel(get()) }
    viewModel { CourseAddAppraiseViewModel(get()) }
    viewModel { OtherCourseViewModel(get()) }
    viewModel { JoinSchoolViewModel(get()) }
    viewModel { VerifyCodeViewModel(get()) }
    viewModel { VerifyFaceViewModel(get()) }
    viewModel { EmployeeVerifyViewModel(get()) }
    viewModel { FeedbackViewModel(get()) }
    viewModel { SwitchCompanyViewModel(get()) }
    viewModel { SelectCompanyViewModel(get()) }
    viewModel { CourseTwoViewModel(get()) }
    viewModel { CourseBordViewModel(get()) }
    viewModel { ChangePassWordCodeViewModel(get()) }
    viewModel { AuditRecordsViewModel(get()) }
    viewModel { TemporaryAccessViewModel(get()) }
    viewModel { SchoolApplyViewModel(get()) }
    // The Cloud-prefixed classes are separate types from the similarly named ones above, so each
    // needs its own entry. Sharing a name stem does not make them resolve to each other.
    viewModel { CloudPhoneLoginViewModel(get()) }
    viewModel { CloudPassWordLoginViewModel(get()) }
    viewModel { CloudForgetPassWordViewModel(get()) }
    viewModel { CloudReSetPassWordViewModel(get()) }
    viewModel { CloudBindPhoneViewModel(get()) }
    viewModel { CloudInviteCodeViewModel(get()) }
    viewModel { CloudSearchSchoolViewModel(get()) }
    viewModel { CloudSelectSchoolViewModel(get()) }
    viewModel { CloudSchoolViewModel(get()) }
    viewModel { MySchoolViewModel(get()) }
    viewModel { RecommendSchoolViewModel(get()) }
    viewModel { TemporaryViewModel(get()) }
    viewModel { LiveWhiteBoardViewModel(get()) }
    viewModel { VodWhiteBoardViewModel(get()) }
    viewModel { ChatPersonalViewModel(get()) }
    viewModel { ChatGroupTeamViewModel(get()) }
    viewModel { OrgAddressViewModel(get()) }
    viewModel { OrgAddressDetailViewModel(get()) }
    viewModel { GroupAllViewModel(get()) }
    viewModel { GroupMeViewModel(get()) }
    viewModel { HomeSystemMessageViewModel(get()) }
    viewModel { NoticeDetailViewModel(get()) }
    viewModel { NoticeListViewModel(get()) }
    viewModel { ChatListViewModel(get()) }
    viewModel { HomeConversationViewModel(get()) }
    viewModel { CeMessageViewModel(get()) }
    // Numbered variants such as CloudSchool2ViewModel and AuditRecords2ViewModel are distinct
    // classes. Removing an entry because a similarly named one exists breaks only the screen that
    // asks for that exact class.
    viewModel { CloudSchool2ViewModel(get()) }
    viewModel { MyCloudSchoolViewModel(get()) }
    viewModel { MyCloudRecommendSchoolViewModel(get()) }
    viewModel { InCloudSchoolViewModel(get()) }
    viewModel { AuditRecords2ViewModel(get()) }
    viewModel { NewFriendViewModel(get()) }
    viewModel { FriendSearchViewModel(get()) }
    viewModel { AddFriendViewModel(get()) }
    viewModel { AddFriendSubViewModel(get()) }
    viewModel { DoAddFriendViewModel(get()) }
    viewModel { AcceptFriendViewModel(get()) }
    viewModel { TodoViewModel(get()) }
    viewModel { ChatTodoViewModel(get()) }
    viewModel { AddressBookViewModel(get()) }
    viewModel { ServiceAccountViewModel(get()) }
    viewModel { ServiceAccountMessageViewModel(get()) }
    viewModel { MyGroupTeamViewModel(get()) }
    viewModel { MyGroupTeamDetailViewModel(get()) }
    viewModel { CreateGroupTeamViewModel(get()) }
    viewModel { CreateGroupTeamNameViewModel(get()) }
    viewModel { EnterpriseDetailViewModel(get()) }
    viewModel { EnterpriseSecondaryViewModel(get()) }
    viewModel { SchoolAlbumViewModel(get()) }
    viewModel { SchoolAlbumLookViewModel(get()) }
    // A new view model must be added here, with one get() for each constructor parameter. A class
    // with no entry can still compile in the screen that asks for it, but the request fails when
    // that screen runs.
    viewModel { SchoolMapViewModel(get()) }

}
