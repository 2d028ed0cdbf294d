package life.ongo.android.app.fragments.sessionv2

import app.ui.databinding.SessionPagerBinding

/*
 * The views of fragment_session_v2 under their layout ids, as the session player v2 names them;
 * SessionV2Binding hands them to SessionPagerBinding's fields.
 */
val SessionPagerBinding.sessionV2ViewPagerContainer get() = pager
val SessionPagerBinding.sessionV2ProgressBar get() = sessionProgress
val SessionPagerBinding.sessionV2LeftButton get() = previousButton
val SessionPagerBinding.sessionV2RightButton get() = nextButton
val SessionPagerBinding.sessionV2SetTitle get() = counterText
val SessionPagerBinding.sessionV2ElementTitle get() = titleText
val SessionPagerBinding.sessionV2LoadingIndicator get() = progressBar
