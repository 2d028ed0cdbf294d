/*
 * Turns an inflated Android layout into its typed ViewDataBinding. A static SparseIntArray maps
 * each R.layout id to a local number from 1 to 126, and getDataBinder switches on that number to
 * construct the binding class for the layout. Before constructing anything it requires the root
 * view's tag to be exactly "layout/<name>_0", and it throws on a null or different tag. Numbers 1
 * to 50 are matched directly, 51 to 100 in a nested block, and 101 to 126 in
 * getThirdBlockDataBinder, with the block chosen by (id - 1) / 50. Layout ids missing from the
 * table give null, and collectDependencies names two further mappers to consult besides this one.
 */
package life.ongo.android.app;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.ongo.client.android_b1809c7fdc28416caaf9996dff07feed.R;

import java.util.ArrayList;
import java.util.List;

import app.ui.databinding.ActionsListBinding;
import app.ui.databinding.ActivityDateLabelBinding;
import app.ui.databinding.ActivityHistoryItemBindingImpl;
import app.ui.databinding.AccountSetupExperienceBinding;
import app.ui.databinding.AccountSetupGoalBinding;
import app.ui.databinding.AudioRunnerBindingImpl;
import app.ui.databinding.ActiveSubscriptionDialogBinding;
import app.ui.databinding.CatalogTagSelectorBinding;
import app.ui.databinding.CatalogToolbarBindingImpl;
import app.ui.databinding.ChangePasswordBinding;
import app.ui.databinding.CommunityDialogEditBinding;
import app.ui.databinding.CommunityEntityBinding;
import app.ui.databinding.CommunityInfoBinding;
import app.ui.databinding.CommunityItemBinding;
import app.ui.databinding.CommunityPostBinding;
import app.ui.databinding.CommunityQuestionBinding;
import app.ui.databinding.CommunityRecyclerBinding;
import app.ui.databinding.CommunityResponseItemBinding;
import app.ui.databinding.CommunitySearchBindingImpl;
import app.ui.databinding.CommunitySearchResultBinding;
import app.ui.databinding.CommunityShareBinding;
import app.ui.databinding.CtaButtonsBinding;
import app.ui.databinding.DeleteAccountBinding;
import app.ui.databinding.DeleteAccountDialogBinding;
import app.ui.databinding.DialogActionBindingImpl;
import app.ui.databinding.DialogBottomCommunityOptionsBinding;
import app.ui.databinding.DialogBottomReportBindingImpl;
import app.ui.databinding.DialogMeasurementBinding;
import app.ui.databinding.DialogReviewBindingImpl;
import app.ui.databinding.FeedbackBindingImpl;
import app.ui.databinding.HomeBindingImpl;
import app.ui.databinding.HomeCardBindingImpl;
import app.ui.databinding.HomeNotificationItemBindingImpl;
import app.ui.databinding.HomeProgramCarouselBindingImpl;
import app.ui.databinding.HomeProgramCarouselSessionBinding;
import app.ui.databinding.LibraryBindingImpl;
import app.ui.databinding.LibraryProgramOverviewBinding;
import app.ui.databinding.LibrarySessionOverviewBinding;
import app.ui.databinding.MediaInfoPreviewBinding;
import app.ui.databinding.MediaSessionV2Binding;
import app.ui.databinding.MyCommunitiesBinding;
import app.ui.databinding.OnboardingCreateAccountBinding;
import app.ui.databinding.OnboardingCreateBinding;
import app.ui.databinding.OnboardingEmailBinding;
import app.ui.databinding.OnboardingForgotPasswordBinding;
import app.ui.databinding.OnboardingLandingBindingImpl;
import app.ui.databinding.OnboardingLandingBinding2;
import app.ui.databinding.OnboardingLoginBinding;
import app.ui.databinding.OnboardingNewAccountDialogBinding;
import app.ui.databinding.PaymentPlanBindingImpl;
import app.ui.databinding.PaymentPlanItemBindingImpl;
import app.ui.databinding.PaymentsFragmentBindingImpl;
import app.ui.databinding.PermissionLocationDialogBinding;
import app.ui.databinding.PinReplacementDialogBinding;
import app.ui.databinding.ProfileBinding;
import app.ui.databinding.ProfileBindingImpl;
import app.ui.databinding.ProfileCompleteCardBinding;
import app.ui.databinding.ProfileGoalBinding;
import app.ui.databinding.ProfilePostBinding;
import app.ui.databinding.ProfileTimelineDateBinding;
import app.ui.databinding.ProfileWorkoutBinding;
import app.ui.databinding.ProgramLastCompletedBindingImpl;
import app.ui.databinding.ProgramPackHeaderBinding;
import app.ui.databinding.ProgramPackHeaderBinding2;
import app.ui.databinding.ProgramPreviewBinding;
import app.ui.databinding.ProgramPreviewCompletedBinding;
import app.ui.databinding.ProgramPreviewDescriptionBindingImpl;
import app.ui.databinding.ProgramPreviewListBindingImpl;
import app.ui.databinding.ProgramResetBinding;
import app.ui.databinding.ProgramResetDialogBindingImpl;
import app.ui.databinding.ProgramSessionCardBinding;
import app.ui.databinding.ProgramVideoBinding;
import app.ui.databinding.RunSummaryBinding;
import app.ui.databinding.RunTrackerBinding;
import app.ui.databinding.RunTrackerChooseModeBindingImpl;
import app.ui.databinding.RunTrackerTreadmillBinding;
import app.ui.databinding.RunTrackerV2Binding;
import app.ui.databinding.RunTreadmillInputBinding;
import app.ui.databinding.SavePasswordBinding;
import app.ui.databinding.ScrollTextBinding;
import app.ui.databinding.SearchPreviewBindingImpl;
import app.ui.databinding.SessionActivityInfoBinding;
import app.ui.databinding.SessionAudioBindingImpl;
import app.ui.databinding.SessionBinding;
import app.ui.databinding.SessionChecklistElementBindingImpl;
import app.ui.databinding.SessionCompleteBindingImpl;
import app.ui.databinding.SessionCompleteMediaItemBinding;
import app.ui.databinding.SessionCountdownBinding;
import app.ui.databinding.SessionCounterBinding;
import app.ui.databinding.SessionDownloadBindingImpl;
import app.ui.databinding.SessionLinkElementBinding;
import app.ui.databinding.SessionMultipleChoiceBinding;
import app.ui.databinding.SessionNotesBinding;
import app.ui.databinding.SessionPreviewBinding2;
import app.ui.databinding.SessionPreviewBinding3;
import app.ui.databinding.SessionPreviewBindingImpl;
import app.ui.databinding.SessionPreviewExpectationItemBinding;
import app.ui.databinding.SessionPreviewListBinding;
import app.ui.databinding.SessionPreviewPlanBindingImpl;
import app.ui.databinding.SessionPreviewPlanElementBindingImpl;
import app.ui.databinding.SessionPreviewSetHeaderBindingImpl;
import app.ui.databinding.SessionPreviewVideoBinding;
import app.ui.databinding.SessionRunTrackerBinding;
import app.ui.databinding.SessionStopwatchElementBinding;
import app.ui.databinding.SessionStrengthBindingImpl;
import app.ui.databinding.SessionSummaryBinding;
import app.ui.databinding.SessionSummaryBindingImpl;
import app.ui.databinding.SessionSummaryMeasurementItemBinding;
import app.ui.databinding.SessionSummaryMeasurementsBinding;
import app.ui.databinding.SessionSummaryMeasurementsBindingImpl;
import app.ui.databinding.SessionSummaryMediaBinding;
import app.ui.databinding.SessionSummaryNotesBindingImpl;
import app.ui.databinding.SessionSummaryProgressMediaBinding;
import app.ui.databinding.SessionTextChecklistElementBinding;
import app.ui.databinding.SessionV2Binding;
import app.ui.databinding.SessionYesNoBindingImpl;
import app.ui.databinding.SettingsProfileBinding;
import app.ui.databinding.SettingsSubscriptionBinding;
import app.ui.databinding.SubscriptionCancelConfirmationBinding;
import app.ui.databinding.SubscriptionCancellationSurveyBinding;
import app.ui.databinding.SubscriptionCancelModalBindingImpl;
import app.ui.databinding.SystemMaintenanceBindingImpl;
import app.ui.databinding.ShimmerLoadingBinding;
import app.ui.databinding.UpsellCardBinding;
import app.ui.databinding.ViewHeaderProgramPreviewBindingImpl;

/**
 * DataBinderMapper subclass holding three parts: the layout table, the dispatch in getDataBinder
 * and the dependency list. Because every method depends on the constants, adding a layout means
 * three matching edits. It needs a constant, a put in the static block, and a case in the switch
 * block that covers its number. Leaving out any one of the three makes the layout either unknown
 * (null) or unreachable.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local numbers start at 1, not 0, because SparseIntArray.get returns 0 for a missing key and
   * getDataBinder treats anything not above 0 as "not ours". A layout given the number 0 would
   * therefore never be bound.
   */
  private static final int LAYOUT_DIALOGACTIVESUBSCRIPTION = 1;

  private static final int LAYOUT_DIALOGBOTTOMCOMMUNITYOPTION = 2;

  private static final int LAYOUT_DIALOGBOTTOMCOMMUNITYREPORT = 3;

  private static final int LAYOUT_DIALOGCOMMUNITYEDIT = 4;

  private static final int LAYOUT_DIALOGCOMMUNITYINFOTIP = 5;

  private static final int LAYOUT_DIALOGDELETEACCOUNT = 6;

  private static final int LAYOUT_DIALOGMEASUREMENTINPUT = 7;

  private static final int LAYOUT_DIALOGONBOARDINGV2CREATE = 8;

  private static final int LAYOUT_DIALOGPERMISSIONLOCATION = 9;

  private static final int LAYOUT_DIALOGPINREPLACEMENT = 10;

  private static final int LAYOUT_DIALOGPROGRAMRESET = 11;

  private static final int LAYOUT_DIALOGREVIEW = 12;

  private static final int LAYOUT_DIALOGSUBSCRIPTIONCANCELLATION = 13;

  /**
   * The dialogs take 1 to 13 and the fragment layouts follow from 14. This split is only an
   * ordering, since dispatch depends on the numeric range a number falls into and not on the
   * layout's prefix.
   */
  private static final int LAYOUT_FRAGMENTACCOUNTSETUPEXP = 14;

  private static final int LAYOUT_FRAGMENTACCOUNTSETUPGOAL = 15;

  private static final int LAYOUT_FRAGMENTCHANGEPASSWORD = 16;

  private static final int LAYOUT_FRAGMENTCOMMUNITY = 17;

  private static final int LAYOUT_FRAGMENTCOMMUNITYENTITYDETAIL = 18;

  private static final int LAYOUT_FRAGMENTCOMMUNITYSEARCH = 19;

  private static final int LAYOUT_FRAGMENTCOMMUNITYSELECTOR = 20;

  private static final int LAYOUT_FRAGMENTCOMMUNITYSHARE = 21;

  private static final int LAYOUT_FRAGMENTCREATEPASSWORD = 22;

  private static final int LAYOUT_FRAGMENTDELETEACCOUNT = 23;

  private static final int LAYOUT_FRAGMENTFEEDBACKBOTTOMDRAWER = 24;

  private static final int LAYOUT_FRAGMENTHOME = 25;

  private static final int LAYOUT_FRAGMENTLIBRARY = 26;

  private static final int LAYOUT_FRAGMENTLIBRARYPROGRAMOVERVIEW = 27;

  private static final int LAYOUT_FRAGMENTLIBRARYSESSIONOVERVIEW = 28;

  private static final int LAYOUT_FRAGMENTMEDIAINFOPREVIEW = 29;

  private static final int LAYOUT_FRAGMENTONBOARDINGCREATEACCOUNT = 30;

  private static final int LAYOUT_FRAGMENTONBOARDINGFORGOTPASSWORD = 31;

  private static final int LAYOUT_FRAGMENTONBOARDINGLANDING = 32;

  private static final int LAYOUT_FRAGMENTONBOARDINGLOGIN = 33;

  private static final int LAYOUT_FRAGMENTONBOARDINGV2CREATEACCOUNT = 34;

  private static final int LAYOUT_FRAGMENTONBOARDINGV2EMAIL = 35;

  private static final int LAYOUT_FRAGMENTONBOARDINGV2LANDING = 36;

  private static final int LAYOUT_FRAGMENTPAYMENT = 37;

  private static final int LAYOUT_FRAGMENTPREVIEWTRACKS = 38;

  private static final int LAYOUT_FRAGMENTPROFILE = 39;

  private static final int LAYOUT_FRAGMENTPROGRAMPREVIEW = 40;

  private static final int LAYOUT_FRAGMENTPROGRAMRESETOPTION = 41;

  private static final int LAYOUT_FRAGMENTPROGRAMVIDEO = 42;

  private static final int LAYOUT_FRAGMENTRUNSUMMARY = 43;

  private static final int LAYOUT_FRAGMENTRUNTRACKER = 44;

  private static final int LAYOUT_FRAGMENTRUNTRACKERCHOOSEMODE = 45;

  private static final int LAYOUT_FRAGMENTRUNTRACKERTREADMILL = 46;

  private static final int LAYOUT_FRAGMENTRUNTRACKERV2 = 47;

  private static final int LAYOUT_FRAGMENTRUNTREADMILLINPUT = 48;

  private static final int LAYOUT_FRAGMENTSESSIONACTIVITYINFO = 49;

  /**
   * This is the last number handled by the first switch in getDataBinder. From 51 onward a number
   * is routed through the (id - 1) / 50 block test instead.
   */
  private static final int LAYOUT_FRAGMENTSESSIONAUDIOELEMENT = 50;

  /**
   * First number of the middle block: (51 - 1) / 50 = 1, so it is matched in the nested switch
   * under sourceId case 1.
   */
  private static final int LAYOUT_FRAGMENTSESSIONCHECKLISTELEMENT = 51;

  private static final int LAYOUT_FRAGMENTSESSIONCOMPLETE = 52;

  private static final int LAYOUT_FRAGMENTSESSIONCOUNTDOWNELEMENT = 53;

  private static final int LAYOUT_FRAGMENTSESSIONCOUNTERELEMENT = 54;

  private static final int LAYOUT_FRAGMENTSESSIONLINKELEMENT = 55;

  private static final int LAYOUT_FRAGMENTSESSIONMULTIPLECHOICEELEMENT = 56;

  private static final int LAYOUT_FRAGMENTSESSIONPAGER = 57;

  private static final int LAYOUT_FRAGMENTSESSIONPREVIEWV2 = 58;

  private static final int LAYOUT_FRAGMENTSESSIONPREVIEWVIDEO = 59;

  private static final int LAYOUT_FRAGMENTSESSIONQUOTEELEMENT = 60;

  private static final int LAYOUT_FRAGMENTSESSIONRUNTRACKERELEMENT = 61;

  private static final int LAYOUT_FRAGMENTSESSIONSTOPWATCHELEMENT = 62;

  private static final int LAYOUT_FRAGMENTSESSIONSTRENGTHELEMENT = 63;

  private static final int LAYOUT_FRAGMENTSESSIONSUMMARY = 64;

  private static final int LAYOUT_FRAGMENTSESSIONSUMMARYMEASUREMENTS = 65;

  private static final int LAYOUT_FRAGMENTSESSIONSUMMARYNOTES = 66;

  private static final int LAYOUT_FRAGMENTSESSIONSUMMARYPROGRESSMEDIA = 67;

  private static final int LAYOUT_FRAGMENTSESSIONTEXTCHECKLISTELEMENT = 68;

  private static final int LAYOUT_FRAGMENTSESSIONV2 = 69;

  private static final int LAYOUT_FRAGMENTSESSIONV2MEDIA = 70;

  private static final int LAYOUT_FRAGMENTSESSIONYESNOELEMENT = 71;

  private static final int LAYOUT_FRAGMENTSETTINGSPROFILE = 72;

  private static final int LAYOUT_FRAGMENTSUBSCRIPTIONCANCELLATIONSURVEY = 73;

  private static final int LAYOUT_FRAGMENTSUBSCRIPTIONCONFIRMATION = 74;

  private static final int LAYOUT_FRAGMENTSUBSCRIPTIONSETTINGS = 75;

  private static final int LAYOUT_FRAGMENTSYSTEMMAINTENANCE = 76;

  /**
   * The include_ and item_ layouts sit among the fragments in the middle block because the numbers
   * follow the names in sorted order up to 125. The prefix plays no part in the lookup.
   */
  private static final int LAYOUT_INCLUDEAUDIORUNNER = 77;

  private static final int LAYOUT_ITEMPAYMENTPLAN = 78;

  private static final int LAYOUT_VIEWACTIONSCOMMUNITY = 79;

  private static final int LAYOUT_VIEWACTIVITYDATE = 80;

  private static final int LAYOUT_VIEWACTIVITYLOG = 81;

  private static final int LAYOUT_VIEWACTIVITYPLACEHOLDER = 82;

  private static final int LAYOUT_VIEWCATALOGTAGSELECTOR = 83;

  private static final int LAYOUT_VIEWCATALOGTOOLBAR = 84;

  private static final int LAYOUT_VIEWCOMMUNITYPOST = 85;

  private static final int LAYOUT_VIEWCOMMUNITYQUESTION = 86;

  private static final int LAYOUT_VIEWCOMMUNITYRESPONSE = 87;

  private static final int LAYOUT_VIEWCOMMUNITYSEARCHRESULT = 88;

  private static final int LAYOUT_VIEWHOMECARD = 89;

  private static final int LAYOUT_VIEWHOMENOTIFICATION = 90;

  private static final int LAYOUT_VIEWHOMEPROGRAMCAROUSEL = 91;

  private static final int LAYOUT_VIEWHOMEPROGRAMCAROUSELSESSION = 92;

  private static final int LAYOUT_VIEWMYCOMMUNITY = 93;

  private static final int LAYOUT_VIEWOPTIONCOMMUNITY = 94;

  private static final int LAYOUT_VIEWPAYMENTPLAN = 95;

  private static final int LAYOUT_VIEWPROFILEDATE = 96;

  private static final int LAYOUT_VIEWPROFILEGOAL = 97;

  private static final int LAYOUT_VIEWPROFILEHEADER = 98;

  private static final int LAYOUT_VIEWPROFILETIMELINECOMPLETE = 99;

  /**
   * Last number of the middle block: (100 - 1) / 50 = 99 / 50 = 1 in integer division. 101 is the
   * first number that reaches getThirdBlockDataBinder.
   */
  private static final int LAYOUT_VIEWPROFILETIMELINEDATAWORKOUTRUN = 100;

  /**
   * (101 - 1) / 50 = 2, so this and every later number up to 150 go to getThirdBlockDataBinder. A
   * number of 151 or more would give sourceId 3, which no case handles, and would return null.
   */
  private static final int LAYOUT_VIEWPROFILETIMELINEPOST = 101;

  /**
   * Despite the trailing 2, this number belongs to view_program_pack_header and builds
   * ProgramPackHeaderBinding2. The unsuffixed ProgramPackHeaderBinding is built for
   * view_program_preview_pack (106).
   */
  private static final int LAYOUT_VIEWPROGRAMPACKHEADER2 = 102;

  private static final int LAYOUT_VIEWPROGRAMPREVIEWDESCRIPTION = 103;

  private static final int LAYOUT_VIEWPROGRAMPREVIEWHEADER = 104;

  private static final int LAYOUT_VIEWPROGRAMPREVIEWLIST = 105;

  private static final int LAYOUT_VIEWPROGRAMPREVIEWPACK = 106;

  private static final int LAYOUT_VIEWPROGRAMSESSIONACTION = 107;

  private static final int LAYOUT_VIEWPROGRAMSESSIONCARD = 108;

  private static final int LAYOUT_VIEWPROGRAMTRACKCOMPLETIONITEM = 109;

  private static final int LAYOUT_VIEWPROGRAMTRACKCOMPLETIONS = 110;

  private static final int LAYOUT_VIEWSESSIONDOWNLOAD = 111;

  private static final int LAYOUT_VIEWSESSIONPREVIEWDESCRIPTION = 112;

  private static final int LAYOUT_VIEWSESSIONPREVIEWEXPECTATIONITEM = 113;

  private static final int LAYOUT_VIEWSESSIONPREVIEWEXPECTATIONS = 114;

  private static final int LAYOUT_VIEWSESSIONPREVIEWLIST = 115;

  private static final int LAYOUT_VIEWSESSIONPREVIEWPLANELEMENT = 116;

  private static final int LAYOUT_VIEWSESSIONPREVIEWPLANHEADER = 117;

  private static final int LAYOUT_VIEWSESSIONPREVIEWSETHEADER = 118;

  private static final int LAYOUT_VIEWSESSIONSUMMARYHEADERCARD = 119;

  private static final int LAYOUT_VIEWSESSIONSUMMARYMEASUREMENTITEM = 120;

  private static final int LAYOUT_VIEWSESSIONSUMMARYMEASUREMENTS = 121;

  private static final int LAYOUT_VIEWSESSIONSUMMARYMEDIA = 122;

  private static final int LAYOUT_VIEWSESSIONSUMMARYMEDIAITEM = 123;

  private static final int LAYOUT_VIEWSESSIONSUMMARYNOTES = 124;

  /**
   * Last of the view_ layouts, which are numbered in name order. ongo_community_post follows at
   * 126 although its name sorts before view_, so the numbers do not follow name order all the way
   * to the end.
   */
  private static final int LAYOUT_VIEWUPSELLCARD = 125;

  // The community post card, which the community holders inflate through DataBindingUtil.
  private static final int LAYOUT_ONGOCOMMUNITYPOST = 126;

  /**
   * Keys are R.layout resource ids and values are the local numbers above, so a key that was never
   * put reads back as 0. The 125 is only the starting capacity. SparseIntArray grows on put, so
   * all 126 entries added below are stored.
   */
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(125);

  static {
    // Runs once when the class is loaded, so the table is full before any getDataBinder call reads
    // it. Each local number is put exactly once, which gives every listed layout exactly one
    // switch case.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_active_subscription, LAYOUT_DIALOGACTIVESUBSCRIPTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_bottom_community_option, LAYOUT_DIALOGBOTTOMCOMMUNITYOPTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_bottom_community_report, LAYOUT_DIALOGBOTTOMCOMMUNITYREPORT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_community_edit, LAYOUT_DIALOGCOMMUNITYEDIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_community_info_tip, LAYOUT_DIALOGCOMMUNITYINFOTIP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_delete_account, LAYOUT_DIALOGDELETEACCOUNT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_measurement_input, LAYOUT_DIALOGMEASUREMENTINPUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_onboarding_v2_create, LAYOUT_DIALOGONBOARDINGV2CREATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_permission_location, LAYOUT_DIALOGPERMISSIONLOCATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_pin_replacement, LAYOUT_DIALOGPINREPLACEMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_program_reset, LAYOUT_DIALOGPROGRAMRESET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_review, LAYOUT_DIALOGREVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_subscription_cancellation, LAYOUT_DIALOGSUBSCRIPTIONCANCELLATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_account_setup_exp, LAYOUT_FRAGMENTACCOUNTSETUPEXP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_account_setup_goal, LAYOUT_FRAGMENTACCOUNTSETUPGOAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_change_password, LAYOUT_FRAGMENTCHANGEPASSWORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_community, LAYOUT_FRAGMENTCOMMUNITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_community_entity_detail, LAYOUT_FRAGMENTCOMMUNITYENTITYDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_community_search, LAYOUT_FRAGMENTCOMMUNITYSEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_community_selector, LAYOUT_FRAGMENTCOMMUNITYSELECTOR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_community_share, LAYOUT_FRAGMENTCOMMUNITYSHARE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_create_password, LAYOUT_FRAGMENTCREATEPASSWORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_delete_account, LAYOUT_FRAGMENTDELETEACCOUNT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_feedback_bottom_drawer, LAYOUT_FRAGMENTFEEDBACKBOTTOMDRAWER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_home, LAYOUT_FRAGMENTHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_library, LAYOUT_FRAGMENTLIBRARY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_library_program_overview, LAYOUT_FRAGMENTLIBRARYPROGRAMOVERVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_library_session_overview, LAYOUT_FRAGMENTLIBRARYSESSIONOVERVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_media_info_preview, LAYOUT_FRAGMENTMEDIAINFOPREVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_onboarding_create_account, LAYOUT_FRAGMENTONBOARDINGCREATEACCOUNT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_onboarding_forgot_password, LAYOUT_FRAGMENTONBOARDINGFORGOTPASSWORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_onboarding_landing, LAYOUT_FRAGMENTONBOARDINGLANDING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_onboarding_login, LAYOUT_FRAGMENTONBOARDINGLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_onboarding_v2_create_account, LAYOUT_FRAGMENTONBOARDINGV2CREATEACCOUNT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_onboarding_v2_email, LAYOUT_FRAGMENTONBOARDINGV2EMAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_onboarding_v2_landing, LAYOUT_FRAGMENTONBOARDINGV2LANDING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_payment, LAYOUT_FRAGMENTPAYMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_preview_tracks, LAYOUT_FRAGMENTPREVIEWTRACKS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_profile, LAYOUT_FRAGMENTPROFILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_program_preview, LAYOUT_FRAGMENTPROGRAMPREVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_program_reset_option, LAYOUT_FRAGMENTPROGRAMRESETOPTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_program_video, LAYOUT_FRAGMENTPROGRAMVIDEO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_run_summary, LAYOUT_FRAGMENTRUNSUMMARY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_run_tracker, LAYOUT_FRAGMENTRUNTRACKER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_run_tracker_choose_mode, LAYOUT_FRAGMENTRUNTRACKERCHOOSEMODE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_run_tracker_treadmill, LAYOUT_FRAGMENTRUNTRACKERTREADMILL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_run_tracker_v2, LAYOUT_FRAGMENTRUNTRACKERV2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_run_treadmill_input, LAYOUT_FRAGMENTRUNTREADMILLINPUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_session_activity_info, LAYOUT_FRAGMENTSESSIONACTIVITYINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_session_audio_element, LAYOUT_FRAGMENTSESSIONAUDIOELEMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_session_checklist_element, LAYOUT_FRAGMENTSESSIONCHECKLISTELEMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_session_complete, LAYOUT_FRAGMENTSESSIONCOMPLETE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_session_countdown_element, LAYOUT_FRAGMENTSESSIONCOUNTDOWNELEMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_session_counter_element, LAYOUT_FRAGMENTSESSIONCOUNTERELEMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_session_link_element, LAYOUT_FRAGMENTSESSIONLINKELEMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_session_multiple_choice_element, LAYOUT_FRAGMENTSESSIONMULTIPLECHOICEELEMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_session_pager, LAYOUT_FRAGMENTSESSIONPAGER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_session_preview_v2, LAYOUT_FRAGMENTSESSIONPREVIEWV2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_session_preview_video, LAYOUT_FRAGMENTSESSIONPREVIEWVIDEO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_session_quote_element, LAYOUT_FRAGMENTSESSIONQUOTEELEMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_session_run_tracker_element, LAYOUT_FRAGMENTSESSIONRUNTRACKERELEMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_session_stopwatch_element, LAYOUT_FRAGMENTSESSIONSTOPWATCHELEMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_session_strength_element, LAYOUT_FRAGMENTSESSIONSTRENGTHELEMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_session_summary, LAYOUT_FRAGMENTSESSIONSUMMARY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_session_summary_measurements, LAYOUT_FRAGMENTSESSIONSUMMARYMEASUREMENTS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_session_summary_notes, LAYOUT_FRAGMENTSESSIONSUMMARYNOTES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_session_summary_progress_media, LAYOUT_FRAGMENTSESSIONSUMMARYPROGRESSMEDIA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_session_text_checklist_element, LAYOUT_FRAGMENTSESSIONTEXTCHECKLISTELEMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_session_v2, LAYOUT_FRAGMENTSESSIONV2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_session_v2_media, LAYOUT_FRAGMENTSESSIONV2MEDIA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_session_yesno_element, LAYOUT_FRAGMENTSESSIONYESNOELEMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_settings_profile, LAYOUT_FRAGMENTSETTINGSPROFILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_subscription_cancellation_survey, LAYOUT_FRAGMENTSUBSCRIPTIONCANCELLATIONSURVEY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_subscription_confirmation, LAYOUT_FRAGMENTSUBSCRIPTIONCONFIRMATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_subscription_settings, LAYOUT_FRAGMENTSUBSCRIPTIONSETTINGS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_system_maintenance, LAYOUT_FRAGMENTSYSTEMMAINTENANCE);
    // include_audio_runner is bound here like any other entry. Its root view must carry the tag
    // "layout/include_audio_runner_0" just as a fragment layout's root must.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.include_audio_runner, LAYOUT_INCLUDEAUDIORUNNER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_payment_plan, LAYOUT_ITEMPAYMENTPLAN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_actions_community, LAYOUT_VIEWACTIONSCOMMUNITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_activity_date, LAYOUT_VIEWACTIVITYDATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_activity_log, LAYOUT_VIEWACTIVITYLOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_activity_placeholder, LAYOUT_VIEWACTIVITYPLACEHOLDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_catalog_tag_selector, LAYOUT_VIEWCATALOGTAGSELECTOR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_catalog_toolbar, LAYOUT_VIEWCATALOGTOOLBAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_community_post, LAYOUT_VIEWCOMMUNITYPOST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_community_question, LAYOUT_VIEWCOMMUNITYQUESTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_community_response, LAYOUT_VIEWCOMMUNITYRESPONSE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_community_search_result, LAYOUT_VIEWCOMMUNITYSEARCHRESULT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_home_card, LAYOUT_VIEWHOMECARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_home_notification, LAYOUT_VIEWHOMENOTIFICATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_home_program_carousel, LAYOUT_VIEWHOMEPROGRAMCAROUSEL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_home_program_carousel_session, LAYOUT_VIEWHOMEPROGRAMCAROUSELSESSION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_my_community, LAYOUT_VIEWMYCOMMUNITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_option_community, LAYOUT_VIEWOPTIONCOMMUNITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_payment_plan, LAYOUT_VIEWPAYMENTPLAN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_profile_date, LAYOUT_VIEWPROFILEDATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_profile_goal, LAYOUT_VIEWPROFILEGOAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_profile_header, LAYOUT_VIEWPROFILEHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_profile_timeline_complete, LAYOUT_VIEWPROFILETIMELINECOMPLETE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_profile_timeline_data_workout_run, LAYOUT_VIEWPROFILETIMELINEDATAWORKOUTRUN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_profile_timeline_post, LAYOUT_VIEWPROFILETIMELINEPOST);
    // The key is view_program_pack_header but the value is the constant numbered 102, whose name
    // ends in 2. The table pairs each R.layout id with a number, so the constant's wording has no
    // effect on the lookup.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_program_pack_header, LAYOUT_VIEWPROGRAMPACKHEADER2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_program_preview_description, LAYOUT_VIEWPROGRAMPREVIEWDESCRIPTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_program_preview_header, LAYOUT_VIEWPROGRAMPREVIEWHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_program_preview_list, LAYOUT_VIEWPROGRAMPREVIEWLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_program_preview_pack, LAYOUT_VIEWPROGRAMPREVIEWPACK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_program_session_action, LAYOUT_VIEWPROGRAMSESSIONACTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_program_session_card, LAYOUT_VIEWPROGRAMSESSIONCARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_program_track_completion_item, LAYOUT_VIEWPROGRAMTRACKCOMPLETIONITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_program_track_completions, LAYOUT_VIEWPROGRAMTRACKCOMPLETIONS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_session_download, LAYOUT_VIEWSESSIONDOWNLOAD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_session_preview_description, LAYOUT_VIEWSESSIONPREVIEWDESCRIPTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_session_preview_expectation_item, LAYOUT_VIEWSESSIONPREVIEWEXPECTATIONITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_session_preview_expectations, LAYOUT_VIEWSESSIONPREVIEWEXPECTATIONS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_session_preview_list, LAYOUT_VIEWSESSIONPREVIEWLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_session_preview_plan_element, LAYOUT_VIEWSESSIONPREVIEWPLANELEMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_session_preview_plan_header, LAYOUT_VIEWSESSIONPREVIEWPLANHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_session_preview_set_header, LAYOUT_VIEWSESSIONPREVIEWSETHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_session_summary_header_card, LAYOUT_VIEWSESSIONSUMMARYHEADERCARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_session_summary_measurement_item, LAYOUT_VIEWSESSIONSUMMARYMEASUREMENTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_session_summary_measurements, LAYOUT_VIEWSESSIONSUMMARYMEASUREMENTS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_session_summary_media, LAYOUT_VIEWSESSIONSUMMARYMEDIA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_session_summary_media_item, LAYOUT_VIEWSESSIONSUMMARYMEDIAITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_session_summary_notes, LAYOUT_VIEWSESSIONSUMMARYNOTES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_upsell_card, LAYOUT_VIEWUPSELLCARD);
    // Put last, with number 126. Being above 100, this layout is bound through
    // getThirdBlockDataBinder and not through the nested block in getDataBinder.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ongo_community_post, LAYOUT_ONGOCOMMUNITYPOST);
  }

  // Binds the layouts numbered above 100.
  public static ViewDataBinding getThirdBlockDataBinder(View view, int localizedLayoutId, Object tag) {
    // Expects a number from 101 to 126 that getDataBinder has already checked. A null tag reaching
    // this switch fails the equals test and throws IllegalArgumentException with "Received: null",
    // not the "view must have a tag" error thrown by the caller.
    switch(localizedLayoutId) {
      case  LAYOUT_VIEWPROFILETIMELINEPOST: {
        // equals is called on the literal, so the comparison itself never throws on a null tag. A
        // tag that is not this exact String, such as "layout/view_profile_timeline_post_1" or an
        // Integer, takes the throw below.
        if ("layout/view_profile_timeline_post_0".equals(tag)) {
          return new ProfilePostBinding(view);
        }
        throw new IllegalArgumentException("The tag for view_profile_timeline_post is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWPROGRAMPACKHEADER2: {
        if ("layout/view_program_pack_header_0".equals(tag)) {
          // view_program_pack_header yields ProgramPackHeaderBinding2. The class without the
          // suffix belongs to view_program_preview_pack further down, so the two names should not
          // be matched by their wording.
          return new ProgramPackHeaderBinding2(view);
        }
        throw new IllegalArgumentException("The tag for view_program_pack_header is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWPROGRAMPREVIEWDESCRIPTION: {
        if ("layout/view_program_preview_description_0".equals(tag)) {
          // view_program_preview_description maps to ProgramPreviewDescriptionBindingImpl. Only
          // the exact "_0" tag is accepted, so a layout variant whose root carries another suffix
          // would throw here.
          return new ProgramPreviewDescriptionBindingImpl(view);
        }
        throw new IllegalArgumentException("The tag for view_program_preview_description is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWPROGRAMPREVIEWHEADER: {
        if ("layout/view_program_preview_header_0".equals(tag)) {
          // The preview header layout is bound by ViewHeaderProgramPreviewBindingImpl. Its class
          // name puts the words in a different order from the layout name.
          return new ViewHeaderProgramPreviewBindingImpl(view);
        }
        throw new IllegalArgumentException("The tag for view_program_preview_header is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWPROGRAMPREVIEWLIST: {
        if ("layout/view_program_preview_list_0".equals(tag)) {
          return new ProgramPreviewListBindingImpl(view);
        }
        throw new IllegalArgumentException("The tag for view_program_preview_list is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWPROGRAMPREVIEWPACK: {
        if ("layout/view_program_preview_pack_0".equals(tag)) {
          // view_program_preview_pack is built with ProgramPackHeaderBinding, the counterpart of
          // ProgramPackHeaderBinding2 used for view_program_pack_header (102).
          return new ProgramPackHeaderBinding(view);
        }
        throw new IllegalArgumentException("The tag for view_program_preview_pack is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWPROGRAMSESSIONACTION: {
        if ("layout/view_program_session_action_0".equals(tag)) {
          // The session action row is bound by CtaButtonsBinding. A search for a class named after
          // the layout would not find it.
          return new CtaButtonsBinding(view);
        }
        throw new IllegalArgumentException("The tag for view_program_session_action is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWPROGRAMSESSIONCARD: {
        if ("layout/view_program_session_card_0".equals(tag)) {
          return new ProgramSessionCardBinding(view);
        }
        throw new IllegalArgumentException("The tag for view_program_session_card is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWPROGRAMTRACKCOMPLETIONITEM: {
        if ("layout/view_program_track_completion_item_0".equals(tag)) {
          // A single completion item gets ProgramLastCompletedBindingImpl. The list layout
          // view_program_track_completions (110) gets ProgramPreviewCompletedBinding.
          return new ProgramLastCompletedBindingImpl(view);
        }
        throw new IllegalArgumentException("The tag for view_program_track_completion_item is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWPROGRAMTRACKCOMPLETIONS: {
        if ("layout/view_program_track_completions_0".equals(tag)) {
          return new ProgramPreviewCompletedBinding(view);
        }
        throw new IllegalArgumentException("The tag for view_program_track_completions is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWSESSIONDOWNLOAD: {
        if ("layout/view_session_download_0".equals(tag)) {
          // view_session_download maps to SessionDownloadBindingImpl. As with each case here, a
          // non-matching tag throws, and its text is included in the message for diagnosis.
          return new SessionDownloadBindingImpl(view);
        }
        throw new IllegalArgumentException("The tag for view_session_download is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWSESSIONPREVIEWDESCRIPTION: {
        if ("layout/view_session_preview_description_0".equals(tag)) {
          // Session preview layouts are split across numbered classes. The description is
          // SessionPreviewBinding2, the expectations container (114) is SessionPreviewBinding3,
          // and fragment_session_preview_v2 (58) is SessionPreviewBindingImpl.
          return new SessionPreviewBinding2(view);
        }
        throw new IllegalArgumentException("The tag for view_session_preview_description is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWSESSIONPREVIEWEXPECTATIONITEM: {
        if ("layout/view_session_preview_expectation_item_0".equals(tag)) {
          // One expectation row, with its own binding class separate from the
          // SessionPreviewBinding3 container built for number 114.
          return new SessionPreviewExpectationItemBinding(view);
        }
        throw new IllegalArgumentException("The tag for view_session_preview_expectation_item is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWSESSIONPREVIEWEXPECTATIONS: {
        if ("layout/view_session_preview_expectations_0".equals(tag)) {
          return new SessionPreviewBinding3(view);
        }
        throw new IllegalArgumentException("The tag for view_session_preview_expectations is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWSESSIONPREVIEWLIST: {
        if ("layout/view_session_preview_list_0".equals(tag)) {
          return new SessionPreviewListBinding(view);
        }
        throw new IllegalArgumentException("The tag for view_session_preview_list is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWSESSIONPREVIEWPLANELEMENT: {
        if ("layout/view_session_preview_plan_element_0".equals(tag)) {
          // A plan element row gets SessionPreviewPlanElementBindingImpl, while the plan header
          // (117) gets SessionPreviewPlanBindingImpl.
          return new SessionPreviewPlanElementBindingImpl(view);
        }
        throw new IllegalArgumentException("The tag for view_session_preview_plan_element is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWSESSIONPREVIEWPLANHEADER: {
        if ("layout/view_session_preview_plan_header_0".equals(tag)) {
          // view_session_preview_plan_header is built with SessionPreviewPlanBindingImpl, so the
          // class name drops the word header that the layout name carries.
          return new SessionPreviewPlanBindingImpl(view);
        }
        throw new IllegalArgumentException("The tag for view_session_preview_plan_header is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWSESSIONPREVIEWSETHEADER: {
        if ("layout/view_session_preview_set_header_0".equals(tag)) {
          return new SessionPreviewSetHeaderBindingImpl(view);
        }
        throw new IllegalArgumentException("The tag for view_session_preview_set_header is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWSESSIONSUMMARYHEADERCARD: {
        if ("layout/view_session_summary_header_card_0".equals(tag)) {
          // The summary header card uses SessionSummaryBinding. fragment_session_summary (64) uses
          // SessionSummaryBindingImpl, so two different layouts share the base class name.
          return new SessionSummaryBinding(view);
        }
        throw new IllegalArgumentException("The tag for view_session_summary_header_card is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWSESSIONSUMMARYMEASUREMENTITEM: {
        if ("layout/view_session_summary_measurement_item_0".equals(tag)) {
          return new SessionSummaryMeasurementItemBinding(view);
        }
        throw new IllegalArgumentException("The tag for view_session_summary_measurement_item is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWSESSIONSUMMARYMEASUREMENTS: {
        if ("layout/view_session_summary_measurements_0".equals(tag)) {
          // The measurements view gets SessionSummaryMeasurementsBinding, and
          // fragment_session_summary_measurements (65) gets SessionSummaryMeasurementsBindingImpl.
          // Single measurement rows (120) use SessionSummaryMeasurementItemBinding.
          return new SessionSummaryMeasurementsBinding(view);
        }
        throw new IllegalArgumentException("The tag for view_session_summary_measurements is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWSESSIONSUMMARYMEDIA: {
        if ("layout/view_session_summary_media_0".equals(tag)) {
          return new SessionSummaryMediaBinding(view);
        }
        throw new IllegalArgumentException("The tag for view_session_summary_media is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWSESSIONSUMMARYMEDIAITEM: {
        if ("layout/view_session_summary_media_item_0".equals(tag)) {
          // A summary media item is built with SessionCompleteMediaItemBinding, whose name says
          // Complete although the layout says summary.
          return new SessionCompleteMediaItemBinding(view);
        }
        throw new IllegalArgumentException("The tag for view_session_summary_media_item is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWSESSIONSUMMARYNOTES: {
        if ("layout/view_session_summary_notes_0".equals(tag)) {
          // The notes view gets SessionSummaryNotesBindingImpl, whereas the
          // fragment_session_summary_notes layout (66) gets SessionNotesBinding.
          return new SessionSummaryNotesBindingImpl(view);
        }
        throw new IllegalArgumentException("The tag for view_session_summary_notes is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWUPSELLCARD: {
        if ("layout/view_upsell_card_0".equals(tag)) {
          return new UpsellCardBinding(view);
        }
        throw new IllegalArgumentException("The tag for view_upsell_card is invalid. Received: " + tag);
      }
      case  LAYOUT_ONGOCOMMUNITYPOST: {
        if ("layout/ongo_community_post_0".equals(tag)) {
          // CommunityPostBinding2 is referenced by its bindings package name and not imported,
          // which keeps it apart from the imported CommunityPostBinding built for
          // view_community_post (85).
          return new bindings.CommunityPostBinding2(view);
        }
        throw new IllegalArgumentException("The tag for ongo_community_post is invalid. Received: " + tag);
      }
    }
    // Reached only when the number is outside 101 to 126, because every number in that range has a
    // case that returns or throws. getDataBinder passes this null straight back to its own caller.
    return null;
  }

  @Override
  public final List<DataBinderMapper> collectDependencies() {
    // Sized for exactly the two mappers added below. A new list and new mapper objects are created
    // on every call.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    // Adds the mapper for the data binding library's base adapters, so their layouts and ids are
    // resolved alongside this package's own.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    // Adds a second mapper from another package. Its layouts are not in INTERNAL_LAYOUT_ID_LOOKUP,
    // so they can only be bound through this dependency list.
    result.add(new com.telvora.android.ui.DataBinderMapperImpl());
    return result;
  }

  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Converts the resource id to a local number. For example, R.layout.fragment_home reads back
    // 25, while a layout never put in the table reads back 0.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Numbers start at 1, so this test rejects exactly the layouts absent from the table, and
    // those fall through to the null return at the end.
    if(localizedLayoutId > 0) {
      // The tag is read once and shared by every case below and by getThirdBlockDataBinder. It is
      // expected to be the "layout/<name>_0" string placed on the root view of a data-bound
      // layout.
      final Object tag = view.getTag();
      if(tag == null) {
        // A missing tag is reported as a plain RuntimeException before any case runs. A present
        // but wrong tag instead raises IllegalArgumentException inside its case, which lets the
        // two failures be told apart.
        throw new RuntimeException("view must have a tag");
      }
      // Handles numbers 1 to 50. Each case returns a binding or throws, so execution continues
      // past this switch only for numbers above 50.
      switch(localizedLayoutId) {
        case  LAYOUT_DIALOGACTIVESUBSCRIPTION: {
          if ("layout/dialog_active_subscription_0".equals(tag)) {
            return new ActiveSubscriptionDialogBinding(view);
          }
          throw new IllegalArgumentException("The tag for dialog_active_subscription is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGBOTTOMCOMMUNITYOPTION: {
          if ("layout/dialog_bottom_community_option_0".equals(tag)) {
            return new DialogBottomCommunityOptionsBinding(view);
          }
          throw new IllegalArgumentException("The tag for dialog_bottom_community_option is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGBOTTOMCOMMUNITYREPORT: {
          if ("layout/dialog_bottom_community_report_0".equals(tag)) {
            return new DialogBottomReportBindingImpl(view);
          }
          throw new IllegalArgumentException("The tag for dialog_bottom_community_report is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGCOMMUNITYEDIT: {
          if ("layout/dialog_community_edit_0".equals(tag)) {
            return new CommunityDialogEditBinding(view);
          }
          throw new IllegalArgumentException("The tag for dialog_community_edit is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGCOMMUNITYINFOTIP: {
          if ("layout/dialog_community_info_tip_0".equals(tag)) {
            // dialog_community_info_tip is bound by DialogActionBindingImpl, a class name that
            // does not mention community or tip.
            return new DialogActionBindingImpl(view);
          }
          throw new IllegalArgumentException("The tag for dialog_community_info_tip is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGDELETEACCOUNT: {
          if ("layout/dialog_delete_account_0".equals(tag)) {
            return new DeleteAccountDialogBinding(view);
          }
          throw new IllegalArgumentException("The tag for dialog_delete_account is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGMEASUREMENTINPUT: {
          if ("layout/dialog_measurement_input_0".equals(tag)) {
            return new DialogMeasurementBinding(view);
          }
          throw new IllegalArgumentException("The tag for dialog_measurement_input is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGONBOARDINGV2CREATE: {
          if ("layout/dialog_onboarding_v2_create_0".equals(tag)) {
            return new OnboardingNewAccountDialogBinding(view);
          }
          throw new IllegalArgumentException("The tag for dialog_onboarding_v2_create is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGPERMISSIONLOCATION: {
          if ("layout/dialog_permission_location_0".equals(tag)) {
            return new PermissionLocationDialogBinding(view);
          }
          throw new IllegalArgumentException("The tag for dialog_permission_location is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGPINREPLACEMENT: {
          if ("layout/dialog_pin_replacement_0".equals(tag)) {
            return new PinReplacementDialogBinding(view);
          }
          throw new IllegalArgumentException("The tag for dialog_pin_replacement is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGPROGRAMRESET: {
          if ("layout/dialog_program_reset_0".equals(tag)) {
            return new ProgramResetDialogBindingImpl(view);
          }
          throw new IllegalArgumentException("The tag for dialog_program_reset is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGREVIEW: {
          if ("layout/dialog_review_0".equals(tag)) {
            return new DialogReviewBindingImpl(view);
          }
          throw new IllegalArgumentException("The tag for dialog_review is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGSUBSCRIPTIONCANCELLATION: {
          if ("layout/dialog_subscription_cancellation_0".equals(tag)) {
            // dialog_subscription_cancellation maps to SubscriptionCancelModalBindingImpl. The
            // survey (73) and confirmation (74) fragments have their own binding classes.
            return new SubscriptionCancelModalBindingImpl(view);
          }
          throw new IllegalArgumentException("The tag for dialog_subscription_cancellation is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTACCOUNTSETUPEXP: {
          if ("layout/fragment_account_setup_exp_0".equals(tag)) {
            return new AccountSetupExperienceBinding(view);
          }
          throw new IllegalArgumentException("The tag for fragment_account_setup_exp is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTACCOUNTSETUPGOAL: {
          if ("layout/fragment_account_setup_goal_0".equals(tag)) {
            return new AccountSetupGoalBinding(view);
          }
          throw new IllegalArgumentException("The tag for fragment_account_setup_goal is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCHANGEPASSWORD: {
          if ("layout/fragment_change_password_0".equals(tag)) {
            return new ChangePasswordBinding(view);
          }
          throw new IllegalArgumentException("The tag for fragment_change_password is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCOMMUNITY: {
          if ("layout/fragment_community_0".equals(tag)) {
            // fragment_community uses CommunityRecyclerBinding. The search screen (19) uses
            // CommunitySearchBindingImpl and its result rows (88) use
            // CommunitySearchResultBinding.
            return new CommunityRecyclerBinding(view);
          }
          throw new IllegalArgumentException("The tag for fragment_community is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCOMMUNITYENTITYDETAIL: {
          if ("layout/fragment_community_entity_detail_0".equals(tag)) {
            return new CommunityEntityBinding(view);
          }
          throw new IllegalArgumentException("The tag for fragment_community_entity_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCOMMUNITYSEARCH: {
          if ("layout/fragment_community_search_0".equals(tag)) {
            return new CommunitySearchBindingImpl(view);
          }
          throw new IllegalArgumentException("The tag for fragment_community_search is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCOMMUNITYSELECTOR: {
          if ("layout/fragment_community_selector_0".equals(tag)) {
            // fragment_community_selector is built with MyCommunitiesBinding. Each item within it
            // is the separate view_my_community layout (93), which has its own
            // CommunityInfoBinding.
            return new MyCommunitiesBinding(view);
          }
          throw new IllegalArgumentException("The tag for fragment_community_selector is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCOMMUNITYSHARE: {
          if ("layout/fragment_community_share_0".equals(tag)) {
            return new CommunityShareBinding(view);
          }
          throw new IllegalArgumentException("The tag for fragment_community_share is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCREATEPASSWORD: {
          if ("layout/fragment_create_password_0".equals(tag)) {
            // fragment_create_password yields SavePasswordBinding, while fragment_change_password
            // (16) yields ChangePasswordBinding.
            return new SavePasswordBinding(view);
          }
          throw new IllegalArgumentException("The tag for fragment_create_password is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTDELETEACCOUNT: {
          if ("layout/fragment_delete_account_0".equals(tag)) {
            return new DeleteAccountBinding(view);
          }
          throw new IllegalArgumentException("The tag for fragment_delete_account is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTFEEDBACKBOTTOMDRAWER: {
          if ("layout/fragment_feedback_bottom_drawer_0".equals(tag)) {
            return new FeedbackBindingImpl(view);
          }
          throw new IllegalArgumentException("The tag for fragment_feedback_bottom_drawer is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTHOME: {
          if ("layout/fragment_home_0".equals(tag)) {
            return new HomeBindingImpl(view);
          }
          throw new IllegalArgumentException("The tag for fragment_home is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTLIBRARY: {
          if ("layout/fragment_library_0".equals(tag)) {
            return new LibraryBindingImpl(view);
          }
          throw new IllegalArgumentException("The tag for fragment_library is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTLIBRARYPROGRAMOVERVIEW: {
          if ("layout/fragment_library_program_overview_0".equals(tag)) {
            return new LibraryProgramOverviewBinding(view);
          }
          throw new IllegalArgumentException("The tag for fragment_library_program_overview is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTLIBRARYSESSIONOVERVIEW: {
          if ("layout/fragment_library_session_overview_0".equals(tag)) {
            return new LibrarySessionOverviewBinding(view);
          }
          throw new IllegalArgumentException("The tag for fragment_library_session_overview is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMEDIAINFOPREVIEW: {
          if ("layout/fragment_media_info_preview_0".equals(tag)) {
            return new MediaInfoPreviewBinding(view);
          }
          throw new IllegalArgumentException("The tag for fragment_media_info_preview is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTONBOARDINGCREATEACCOUNT: {
          if ("layout/fragment_onboarding_create_account_0".equals(tag)) {
            return new OnboardingCreateAccountBinding(view);
          }
          throw new IllegalArgumentException("The tag for fragment_onboarding_create_account is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTONBOARDINGFORGOTPASSWORD: {
          if ("layout/fragment_onboarding_forgot_password_0".equals(tag)) {
            return new OnboardingForgotPasswordBinding(view);
          }
          throw new IllegalArgumentException("The tag for fragment_onboarding_forgot_password is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTONBOARDINGLANDING: {
          if ("layout/fragment_onboarding_landing_0".equals(tag)) {
            return new OnboardingLandingBindingImpl(view);
          }
          throw new IllegalArgumentException("The tag for fragment_onboarding_landing is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTONBOARDINGLOGIN: {
          if ("layout/fragment_onboarding_login_0".equals(tag)) {
            return new OnboardingLoginBinding(view);
          }
          throw new IllegalArgumentException("The tag for fragment_onboarding_login is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTONBOARDINGV2CREATEACCOUNT: {
          if ("layout/fragment_onboarding_v2_create_account_0".equals(tag)) {
            // The v2 account creation fragment maps to OnboardingCreateBinding. The earlier
            // fragment_onboarding_create_account (30) maps to OnboardingCreateAccountBinding and
            // the v2 dialog (8) to OnboardingNewAccountDialogBinding.
            return new OnboardingCreateBinding(view);
          }
          throw new IllegalArgumentException("The tag for fragment_onboarding_v2_create_account is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTONBOARDINGV2EMAIL: {
          if ("layout/fragment_onboarding_v2_email_0".equals(tag)) {
            return new OnboardingEmailBinding(view);
          }
          throw new IllegalArgumentException("The tag for fragment_onboarding_v2_email is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTONBOARDINGV2LANDING: {
          if ("layout/fragment_onboarding_v2_landing_0".equals(tag)) {
            // The v2 landing layout is built with OnboardingLandingBinding2, while
            // fragment_onboarding_landing (32) uses OnboardingLandingBindingImpl.
            return new OnboardingLandingBinding2(view);
          }
          throw new IllegalArgumentException("The tag for fragment_onboarding_v2_landing is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPAYMENT: {
          if ("layout/fragment_payment_0".equals(tag)) {
            return new PaymentsFragmentBindingImpl(view);
          }
          throw new IllegalArgumentException("The tag for fragment_payment is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPREVIEWTRACKS: {
          if ("layout/fragment_preview_tracks_0".equals(tag)) {
            // fragment_preview_tracks is bound by SearchPreviewBindingImpl, a class name unrelated
            // to the layout name.
            return new SearchPreviewBindingImpl(view);
          }
          throw new IllegalArgumentException("The tag for fragment_preview_tracks is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPROFILE: {
          if ("layout/fragment_profile_0".equals(tag)) {
            // fragment_profile gets ProfileBindingImpl, and view_profile_header (98) gets
            // ProfileBinding. Both classes are imported, and they serve different layouts.
            return new ProfileBindingImpl(view);
          }
          throw new IllegalArgumentException("The tag for fragment_profile is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPROGRAMPREVIEW: {
          if ("layout/fragment_program_preview_0".equals(tag)) {
            return new ProgramPreviewBinding(view);
          }
          throw new IllegalArgumentException("The tag for fragment_program_preview is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPROGRAMRESETOPTION: {
          if ("layout/fragment_program_reset_option_0".equals(tag)) {
            return new ProgramResetBinding(view);
          }
          throw new IllegalArgumentException("The tag for fragment_program_reset_option is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPROGRAMVIDEO: {
          if ("layout/fragment_program_video_0".equals(tag)) {
            return new ProgramVideoBinding(view);
          }
          throw new IllegalArgumentException("The tag for fragment_program_video is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTRUNSUMMARY: {
          if ("layout/fragment_run_summary_0".equals(tag)) {
            return new RunSummaryBinding(view);
          }
          throw new IllegalArgumentException("The tag for fragment_run_summary is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTRUNTRACKER: {
          if ("layout/fragment_run_tracker_0".equals(tag)) {
            return new RunTrackerBinding(view);
          }
          throw new IllegalArgumentException("The tag for fragment_run_tracker is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTRUNTRACKERCHOOSEMODE: {
          if ("layout/fragment_run_tracker_choose_mode_0".equals(tag)) {
            return new RunTrackerChooseModeBindingImpl(view);
          }
          throw new IllegalArgumentException("The tag for fragment_run_tracker_choose_mode is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTRUNTRACKERTREADMILL: {
          if ("layout/fragment_run_tracker_treadmill_0".equals(tag)) {
            return new RunTrackerTreadmillBinding(view);
          }
          throw new IllegalArgumentException("The tag for fragment_run_tracker_treadmill is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTRUNTRACKERV2: {
          if ("layout/fragment_run_tracker_v2_0".equals(tag)) {
            return new RunTrackerV2Binding(view);
          }
          throw new IllegalArgumentException("The tag for fragment_run_tracker_v2 is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTRUNTREADMILLINPUT: {
          if ("layout/fragment_run_treadmill_input_0".equals(tag)) {
            return new RunTreadmillInputBinding(view);
          }
          throw new IllegalArgumentException("The tag for fragment_run_treadmill_input is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSESSIONACTIVITYINFO: {
          if ("layout/fragment_session_activity_info_0".equals(tag)) {
            return new SessionActivityInfoBinding(view);
          }
          throw new IllegalArgumentException("The tag for fragment_session_activity_info is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSESSIONAUDIOELEMENT: {
          if ("layout/fragment_session_audio_element_0".equals(tag)) {
            // Last case of the first switch, number 50. A number of 51 or more passes this switch
            // unmatched and continues to the block test below.
            return new SessionAudioBindingImpl(view);
          }
          throw new IllegalArgumentException("The tag for fragment_session_audio_element is invalid. Received: " + tag);
        }
      }
      // Only numbers above 50 can get here, because the switch above returns or throws for every
      // number from 1 to 50. This test keeps sourceId at 1 or more.
      if(localizedLayoutId > (50 *1)) {
        // Groups the numbers into blocks of 50 by integer division. For example, 51 and 100 give
        // 1, 101 and 126 give 2, and 151 would give 3, for which no case exists.
        int sourceId = (localizedLayoutId - 1) / 50;
        // Case 1 is handled inline and case 2 is handed to getThirdBlockDataBinder. Any other
        // sourceId leaves the switch and ends at the final null.
        switch(sourceId) {
          case  1: {
            switch(localizedLayoutId) {
              case  LAYOUT_FRAGMENTSESSIONCHECKLISTELEMENT: {
                if ("layout/fragment_session_checklist_element_0".equals(tag)) {
                  return new SessionChecklistElementBindingImpl(view);
                }
                throw new IllegalArgumentException("The tag for fragment_session_checklist_element is invalid. Received: " + tag);
              }
              case  LAYOUT_FRAGMENTSESSIONCOMPLETE: {
                if ("layout/fragment_session_complete_0".equals(tag)) {
                  return new SessionCompleteBindingImpl(view);
                }
                throw new IllegalArgumentException("The tag for fragment_session_complete is invalid. Received: " + tag);
              }
              case  LAYOUT_FRAGMENTSESSIONCOUNTDOWNELEMENT: {
                if ("layout/fragment_session_countdown_element_0".equals(tag)) {
                  return new SessionCountdownBinding(view);
                }
                throw new IllegalArgumentException("The tag for fragment_session_countdown_element is invalid. Received: " + tag);
              }
              case  LAYOUT_FRAGMENTSESSIONCOUNTERELEMENT: {
                if ("layout/fragment_session_counter_element_0".equals(tag)) {
                  return new SessionCounterBinding(view);
                }
                throw new IllegalArgumentException("The tag for fragment_session_counter_element is invalid. Received: " + tag);
              }
              case  LAYOUT_FRAGMENTSESSIONLINKELEMENT: {
                if ("layout/fragment_session_link_element_0".equals(tag)) {
                  return new SessionLinkElementBinding(view);
                }
                throw new IllegalArgumentException("The tag for fragment_session_link_element is invalid. Received: " + tag);
              }
              case  LAYOUT_FRAGMENTSESSIONMULTIPLECHOICEELEMENT: {
                if ("layout/fragment_session_multiple_choice_element_0".equals(tag)) {
                  return new SessionMultipleChoiceBinding(view);
                }
                throw new IllegalArgumentException("The tag for fragment_session_multiple_choice_element is invalid. Received: " + tag);
              }
              case  LAYOUT_FRAGMENTSESSIONPAGER: {
                if ("layout/fragment_session_pager_0".equals(tag)) {
                  // fragment_session_pager is built with SessionBinding, while fragment_session_v2
                  // (69) uses SessionV2Binding and its media variant (70) uses
                  // MediaSessionV2Binding.
                  return new SessionBinding(view);
                }
                throw new IllegalArgumentException("The tag for fragment_session_pager is invalid. Received: " + tag);
              }
              case  LAYOUT_FRAGMENTSESSIONPREVIEWV2: {
                if ("layout/fragment_session_preview_v2_0".equals(tag)) {
                  return new SessionPreviewBindingImpl(view);
                }
                throw new IllegalArgumentException("The tag for fragment_session_preview_v2 is invalid. Received: " + tag);
              }
              case  LAYOUT_FRAGMENTSESSIONPREVIEWVIDEO: {
                if ("layout/fragment_session_preview_video_0".equals(tag)) {
                  return new SessionPreviewVideoBinding(view);
                }
                throw new IllegalArgumentException("The tag for fragment_session_preview_video is invalid. Received: " + tag);
              }
              case  LAYOUT_FRAGMENTSESSIONQUOTEELEMENT: {
                if ("layout/fragment_session_quote_element_0".equals(tag)) {
                  // The quote element is bound by ScrollTextBinding. Its class is named for what
                  // it displays rather than after the layout.
                  return new ScrollTextBinding(view);
                }
                throw new IllegalArgumentException("The tag for fragment_session_quote_element is invalid. Received: " + tag);
              }
              case  LAYOUT_FRAGMENTSESSIONRUNTRACKERELEMENT: {
                if ("layout/fragment_session_run_tracker_element_0".equals(tag)) {
                  return new SessionRunTrackerBinding(view);
                }
                throw new IllegalArgumentException("The tag for fragment_session_run_tracker_element is invalid. Received: " + tag);
              }
              case  LAYOUT_FRAGMENTSESSIONSTOPWATCHELEMENT: {
                if ("layout/fragment_session_stopwatch_element_0".equals(tag)) {
                  return new SessionStopwatchElementBinding(view);
                }
                throw new IllegalArgumentException("The tag for fragment_session_stopwatch_element is invalid. Received: " + tag);
              }
              case  LAYOUT_FRAGMENTSESSIONSTRENGTHELEMENT: {
                if ("layout/fragment_session_strength_element_0".equals(tag)) {
                  return new SessionStrengthBindingImpl(view);
                }
                throw new IllegalArgumentException("The tag for fragment_session_strength_element is invalid. Received: " + tag);
              }
              case  LAYOUT_FRAGMENTSESSIONSUMMARY: {
                if ("layout/fragment_session_summary_0".equals(tag)) {
                  return new SessionSummaryBindingImpl(view);
                }
                throw new IllegalArgumentException("The tag for fragment_session_summary is invalid. Received: " + tag);
              }
              case  LAYOUT_FRAGMENTSESSIONSUMMARYMEASUREMENTS: {
                if ("layout/fragment_session_summary_measurements_0".equals(tag)) {
                  return new SessionSummaryMeasurementsBindingImpl(view);
                }
                throw new IllegalArgumentException("The tag for fragment_session_summary_measurements is invalid. Received: " + tag);
              }
              case  LAYOUT_FRAGMENTSESSIONSUMMARYNOTES: {
                if ("layout/fragment_session_summary_notes_0".equals(tag)) {
                  return new SessionNotesBinding(view);
                }
                throw new IllegalArgumentException("The tag for fragment_session_summary_notes is invalid. Received: " + tag);
              }
              case  LAYOUT_FRAGMENTSESSIONSUMMARYPROGRESSMEDIA: {
                if ("layout/fragment_session_summary_progress_media_0".equals(tag)) {
                  return new SessionSummaryProgressMediaBinding(view);
                }
                throw new IllegalArgumentException("The tag for fragment_session_summary_progress_media is invalid. Received: " + tag);
              }
              case  LAYOUT_FRAGMENTSESSIONTEXTCHECKLISTELEMENT: {
                if ("layout/fragment_session_text_checklist_element_0".equals(tag)) {
                  return new SessionTextChecklistElementBinding(view);
                }
                throw new IllegalArgumentException("The tag for fragment_session_text_checklist_element is invalid. Received: " + tag);
              }
              case  LAYOUT_FRAGMENTSESSIONV2: {
                if ("layout/fragment_session_v2_0".equals(tag)) {
                  return new SessionV2Binding(view);
                }
                throw new IllegalArgumentException("The tag for fragment_session_v2 is invalid. Received: " + tag);
              }
              case  LAYOUT_FRAGMENTSESSIONV2MEDIA: {
                if ("layout/fragment_session_v2_media_0".equals(tag)) {
                  return new MediaSessionV2Binding(view);
                }
                throw new IllegalArgumentException("The tag for fragment_session_v2_media is invalid. Received: " + tag);
              }
              case  LAYOUT_FRAGMENTSESSIONYESNOELEMENT: {
                if ("layout/fragment_session_yesno_element_0".equals(tag)) {
                  return new SessionYesNoBindingImpl(view);
                }
                throw new IllegalArgumentException("The tag for fragment_session_yesno_element is invalid. Received: " + tag);
              }
              case  LAYOUT_FRAGMENTSETTINGSPROFILE: {
                if ("layout/fragment_settings_profile_0".equals(tag)) {
                  return new SettingsProfileBinding(view);
                }
                throw new IllegalArgumentException("The tag for fragment_settings_profile is invalid. Received: " + tag);
              }
              case  LAYOUT_FRAGMENTSUBSCRIPTIONCANCELLATIONSURVEY: {
                if ("layout/fragment_subscription_cancellation_survey_0".equals(tag)) {
                  return new SubscriptionCancellationSurveyBinding(view);
                }
                throw new IllegalArgumentException("The tag for fragment_subscription_cancellation_survey is invalid. Received: " + tag);
              }
              case  LAYOUT_FRAGMENTSUBSCRIPTIONCONFIRMATION: {
                if ("layout/fragment_subscription_confirmation_0".equals(tag)) {
                  // fragment_subscription_confirmation maps to
                  // SubscriptionCancelConfirmationBinding, and fragment_subscription_settings (75)
                  // maps to SettingsSubscriptionBinding.
                  return new SubscriptionCancelConfirmationBinding(view);
                }
                throw new IllegalArgumentException("The tag for fragment_subscription_confirmation is invalid. Received: " + tag);
              }
              case  LAYOUT_FRAGMENTSUBSCRIPTIONSETTINGS: {
                if ("layout/fragment_subscription_settings_0".equals(tag)) {
                  return new SettingsSubscriptionBinding(view);
                }
                throw new IllegalArgumentException("The tag for fragment_subscription_settings is invalid. Received: " + tag);
              }
              case  LAYOUT_FRAGMENTSYSTEMMAINTENANCE: {
                if ("layout/fragment_system_maintenance_0".equals(tag)) {
                  return new SystemMaintenanceBindingImpl(view);
                }
                throw new IllegalArgumentException("The tag for fragment_system_maintenance is invalid. Received: " + tag);
              }
              case  LAYOUT_INCLUDEAUDIORUNNER: {
                if ("layout/include_audio_runner_0".equals(tag)) {
                  return new AudioRunnerBindingImpl(view);
                }
                throw new IllegalArgumentException("The tag for include_audio_runner is invalid. Received: " + tag);
              }
              case  LAYOUT_ITEMPAYMENTPLAN: {
                if ("layout/item_payment_plan_0".equals(tag)) {
                  return new PaymentPlanItemBindingImpl(view);
                }
                throw new IllegalArgumentException("The tag for item_payment_plan is invalid. Received: " + tag);
              }
              case  LAYOUT_VIEWACTIONSCOMMUNITY: {
                if ("layout/view_actions_community_0".equals(tag)) {
                  // view_actions_community is built with ActionsListBinding, and
                  // view_option_community (94) with CommunityItemBinding.
                  return new ActionsListBinding(view);
                }
                throw new IllegalArgumentException("The tag for view_actions_community is invalid. Received: " + tag);
              }
              case  LAYOUT_VIEWACTIVITYDATE: {
                if ("layout/view_activity_date_0".equals(tag)) {
                  return new ActivityDateLabelBinding(view);
                }
                throw new IllegalArgumentException("The tag for view_activity_date is invalid. Received: " + tag);
              }
              case  LAYOUT_VIEWACTIVITYLOG: {
                if ("layout/view_activity_log_0".equals(tag)) {
                  return new ActivityHistoryItemBindingImpl(view);
                }
                throw new IllegalArgumentException("The tag for view_activity_log is invalid. Received: " + tag);
              }
              case  LAYOUT_VIEWACTIVITYPLACEHOLDER: {
                if ("layout/view_activity_placeholder_0".equals(tag)) {
                  // The activity placeholder layout is bound by ShimmerLoadingBinding.
                  return new ShimmerLoadingBinding(view);
                }
                throw new IllegalArgumentException("The tag for view_activity_placeholder is invalid. Received: " + tag);
              }
              case  LAYOUT_VIEWCATALOGTAGSELECTOR: {
                if ("layout/view_catalog_tag_selector_0".equals(tag)) {
                  return new CatalogTagSelectorBinding(view);
                }
                throw new IllegalArgumentException("The tag for view_catalog_tag_selector is invalid. Received: " + tag);
              }
              case  LAYOUT_VIEWCATALOGTOOLBAR: {
                if ("layout/view_catalog_toolbar_0".equals(tag)) {
                  return new CatalogToolbarBindingImpl(view);
                }
                throw new IllegalArgumentException("The tag for view_catalog_toolbar is invalid. Received: " + tag);
              }
              case  LAYOUT_VIEWCOMMUNITYPOST: {
                if ("layout/view_community_post_0".equals(tag)) {
                  return new CommunityPostBinding(view);
                }
                throw new IllegalArgumentException("The tag for view_community_post is invalid. Received: " + tag);
              }
              case  LAYOUT_VIEWCOMMUNITYQUESTION: {
                if ("layout/view_community_question_0".equals(tag)) {
                  return new CommunityQuestionBinding(view);
                }
                throw new IllegalArgumentException("The tag for view_community_question is invalid. Received: " + tag);
              }
              case  LAYOUT_VIEWCOMMUNITYRESPONSE: {
                if ("layout/view_community_response_0".equals(tag)) {
                  return new CommunityResponseItemBinding(view);
                }
                throw new IllegalArgumentException("The tag for view_community_response is invalid. Received: " + tag);
              }
              case  LAYOUT_VIEWCOMMUNITYSEARCHRESULT: {
                if ("layout/view_community_search_result_0".equals(tag)) {
                  return new CommunitySearchResultBinding(view);
                }
                throw new IllegalArgumentException("The tag for view_community_search_result is invalid. Received: " + tag);
              }
              case  LAYOUT_VIEWHOMECARD: {
                if ("layout/view_home_card_0".equals(tag)) {
                  return new HomeCardBindingImpl(view);
                }
                throw new IllegalArgumentException("The tag for view_home_card is invalid. Received: " + tag);
              }
              case  LAYOUT_VIEWHOMENOTIFICATION: {
                if ("layout/view_home_notification_0".equals(tag)) {
                  return new HomeNotificationItemBindingImpl(view);
                }
                throw new IllegalArgumentException("The tag for view_home_notification is invalid. Received: " + tag);
              }
              case  LAYOUT_VIEWHOMEPROGRAMCAROUSEL: {
                if ("layout/view_home_program_carousel_0".equals(tag)) {
                  return new HomeProgramCarouselBindingImpl(view);
                }
                throw new IllegalArgumentException("The tag for view_home_program_carousel is invalid. Received: " + tag);
              }
              case  LAYOUT_VIEWHOMEPROGRAMCAROUSELSESSION: {
                if ("layout/view_home_program_carousel_session_0".equals(tag)) {
                  return new HomeProgramCarouselSessionBinding(view);
                }
                throw new IllegalArgumentException("The tag for view_home_program_carousel_session is invalid. Received: " + tag);
              }
              case  LAYOUT_VIEWMYCOMMUNITY: {
                if ("layout/view_my_community_0".equals(tag)) {
                  return new CommunityInfoBinding(view);
                }
                throw new IllegalArgumentException("The tag for view_my_community is invalid. Received: " + tag);
              }
              case  LAYOUT_VIEWOPTIONCOMMUNITY: {
                if ("layout/view_option_community_0".equals(tag)) {
                  return new CommunityItemBinding(view);
                }
                throw new IllegalArgumentException("The tag for view_option_community is invalid. Received: " + tag);
              }
              case  LAYOUT_VIEWPAYMENTPLAN: {
                if ("layout/view_payment_plan_0".equals(tag)) {
                  // view_payment_plan gets PaymentPlanBindingImpl, and the item_payment_plan
                  // layout (78) gets PaymentPlanItemBindingImpl. These are two layouts with two
                  // classes.
                  return new PaymentPlanBindingImpl(view);
                }
                throw new IllegalArgumentException("The tag for view_payment_plan is invalid. Received: " + tag);
              }
              case  LAYOUT_VIEWPROFILEDATE: {
                if ("layout/view_profile_date_0".equals(tag)) {
                  return new ProfileTimelineDateBinding(view);
                }
                throw new IllegalArgumentException("The tag for view_profile_date is invalid. Received: " + tag);
              }
              case  LAYOUT_VIEWPROFILEGOAL: {
                if ("layout/view_profile_goal_0".equals(tag)) {
                  return new ProfileGoalBinding(view);
                }
                throw new IllegalArgumentException("The tag for view_profile_goal is invalid. Received: " + tag);
              }
              case  LAYOUT_VIEWPROFILEHEADER: {
                if ("layout/view_profile_header_0".equals(tag)) {
                  return new ProfileBinding(view);
                }
                throw new IllegalArgumentException("The tag for view_profile_header is invalid. Received: " + tag);
              }
              case  LAYOUT_VIEWPROFILETIMELINECOMPLETE: {
                if ("layout/view_profile_timeline_complete_0".equals(tag)) {
                  return new ProfileCompleteCardBinding(view);
                }
                throw new IllegalArgumentException("The tag for view_profile_timeline_complete is invalid. Received: " + tag);
              }
              case  LAYOUT_VIEWPROFILETIMELINEDATAWORKOUTRUN: {
                if ("layout/view_profile_timeline_data_workout_run_0".equals(tag)) {
                  // The workout and run timeline entry is built with ProfileWorkoutBinding. At
                  // number 100 it is the last case that sourceId 1 can reach.
                  return new ProfileWorkoutBinding(view);
                }
                throw new IllegalArgumentException("The tag for view_profile_timeline_data_workout_run is invalid. Received: " + tag);
              }
            }
            // Reached only if no case matched. Every number from 51 to 100 has a case that returns
            // or throws, so in practice control never gets here with a number from the table.
            break;
          }
          case  2: {
            // The tag has already passed the null check above, so inside the third block only a
            // mismatched tag can cause a throw.
            return getThirdBlockDataBinder(view, localizedLayoutId, tag);
          }
        }
      }
    }
    // Returned for layouts missing from INTERNAL_LAYOUT_ID_LOOKUP, and for any number whose
    // sourceId has no case.
    return null;
  }

  /**
   * The length test comes first so that views[0] is read only when the array has an element. An
   * empty array, or a layout not in the table, returns null without touching any view.
   */
  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // No layout here binds several root views; only the tag is checked.
    if(views.length != 0 && INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId) > 0 && views[0].getTag() == null) {
      throw new RuntimeException("view must have a tag");
    }
    // Also returned when the layout is known and the first view is tagged, so no multi-view
    // binding is ever produced by this mapper.
    return null;
  }

  // No caller binds an already inflated view by its tag (DataBindingUtil.bind), so no tag is looked up.
  @Override
  public final int getLayoutId(String tag) {
    // Android never assigns 0 as a resource id, so callers receive a value that can only mean "no
    // layout" for every tag.
    return 0;
  }

  // The tree has no BR class (the bindings pass their BR ids as numbers), so no id has a name.
  @Override
  public final String convertBrIdToString(int localId) {
    // Callers get null for every local id, so any BR id name shows up as null in their output.
    return null;
  }
}
