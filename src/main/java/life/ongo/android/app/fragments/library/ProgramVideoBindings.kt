package life.ongo.android.app.fragments.library

import app.ui.databinding.ProgramVideoBaseBinding

/*
 * The trailer layout's views under their ids' names (ProgramVideoBinding says which view goes
 * where in its base, which holds them under general names).
 */
val ProgramVideoBaseBinding.programVideoImage get() = videoImage
val ProgramVideoBaseBinding.programVideoPlayer get() = videoPlayer
val ProgramVideoBaseBinding.programVideoProgressBar get() = progressBar
