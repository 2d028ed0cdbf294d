package life.ongo.android.app.fragments.sessionv2

import app.ui.databinding.AbstractMediaSessionV2Binding

/*
 * The views of fragment_session_v2_media under their layout ids, as the media-only player names them;
 * MediaSessionV2Binding hands them to AbstractMediaSessionV2Binding's fields.
 */
val AbstractMediaSessionV2Binding.mediaSessionV2ViewPager get() = viewPager
val AbstractMediaSessionV2Binding.mediaSessionV2Overlay get() = overlay
val AbstractMediaSessionV2Binding.mediaSessionV2Error get() = errorText
val AbstractMediaSessionV2Binding.mediaSessionV2ProgressBar get() = progressBar

/*
 * The media-only player's view models, and the session's path, in the form its observer reads them.
 */
fun MediaSessionV2Fragment.getImmersiveSessionViewModel() = immersiveSessionViewModel
fun MediaSessionV2Fragment.getSessionViewModel() = sessionViewModel
fun MediaSessionV2Fragment.getMediaSessionViewModel() = mediaSessionViewModel
val com.telvora.session.features.immersive_session.ImmersiveSessionViewModel.session get() = sessionViewModel
val com.telvora.session.viewmodel.SessionViewModel.nodes get() = conditionedPath
